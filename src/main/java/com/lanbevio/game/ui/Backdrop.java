/*
 * Draws one region from the origin, as wide as the camera's viewport times scaleX and as tall as
 * height times scaleY, in its own begin and end pair. reset sets alpha to 0 and each update adds
 * delta, so the fade-in takes one second; for example, alpha is 0.5 half a second after reset.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A region filling the camera's width at the given height, scaled, that fades in after reset().
 */
public final class Backdrop {
    private final TextureRegion region;
    private final Camera camera;
    private final float scaleX, scaleY, height;
    private float alpha = 1;

    public Backdrop(TextureRegion region, Camera camera, float scaleX, float scaleY, float height) {
        this.region = region;
        this.camera = camera;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.height = height;
    }

    public void reset() {
        alpha = 0;
    }

    public void update(float delta) {
        alpha = Math.min(1, alpha + delta);
    }

    public void draw(SpriteBatch batch) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.setColor(1, 1, 1, alpha);
        batch.draw(region, 0, 0, camera.viewportWidth * scaleX, height * scaleY);
        // Setting the colour back to white keeps later draws on the shared batch from being faded.
        batch.setColor(Color.WHITE);
        batch.end();
    }
}
