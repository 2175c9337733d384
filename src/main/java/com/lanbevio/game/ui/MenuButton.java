/*
 * Turns polled touches into taps. While the screen is touched, update unprojects the pointer
 * through the camera and records whether it is inside the bounds. On the first untouched frame
 * after a press inside, update sets tapped. Callers read isTapped and then call reset, so one
 * release counts only once.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * A button placed by its centre. update() polls the touch through the camera; a press that is
 * released while still inside makes isTapped() true until reset().
 */
public final class MenuButton {
    private final TextureRegion up, down;
    private final Camera camera;
    private final Rectangle bounds = new Rectangle();
    private final Vector3 touch = new Vector3();
    private boolean pressed, tapped;

    public MenuButton(TextureRegion up, TextureRegion down, float x, float y, float width, float height,
            Camera camera) {
        this.up = up;
        this.down = down;
        this.camera = camera;
        bounds.setSize(width, height);
        // The size must be set before the centre, or setCenter would place a box of zero size.
        setPosition(x, y);
    }

    /** A button drawn at its region's size, with one region for both states. */
    public MenuButton(TextureRegion region, float x, Camera camera) {
        // This constructor centres the button at (x, 0).
        this(region, region, x, 0, region.getRegionWidth(), region.getRegionHeight(), camera);
    }

    public void update() {
        // justTouched also catches a press that was released within the same frame
        if (Gdx.input.isTouched() || Gdx.input.justTouched()) {
            camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // Dragging out of the bounds clears pressed, so a release outside never becomes a tap.
            pressed = bounds.contains(touch.x, touch.y);
        } else if (pressed) {
            pressed = false;
            tapped = true;
        }
    }

    public boolean isTapped() {
        return tapped;
    }

    public void reset() {
        tapped = false;
        pressed = false;
    }

    public void setPosition(float x, float y) {
        bounds.setCenter(x, y);
    }

    public void draw(SpriteBatch batch) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The down region is drawn while the button is pressed.
        batch.draw(pressed ? down : up, bounds.x, bounds.y, bounds.width, bounds.height);
        batch.end();
    }
}
