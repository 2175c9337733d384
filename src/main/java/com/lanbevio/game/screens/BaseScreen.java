/*
 * Holds what every screen shares with ScreenHost. The sprite batch, the Spine polygon batch and
 * the transition all come from the host and are not created here. Each screen owns its two
 * cameras, so a subclass can move camera while uiCamera stays fixed for the HUD.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanbevio.game.ui.ScreenHost;
import com.lanbevio.game.ui.Transition;

/**
 * A screen of the game. ScreenHost calls update then render each frame, and release when it
 * switches to another screen. Both cameras show the 800 x 480 view.
 */
public abstract class BaseScreen {
    protected final ScreenHost game;
    protected final OrthographicCamera camera = new OrthographicCamera();
    protected final OrthographicCamera uiCamera = new OrthographicCamera();
    protected final SpriteBatch batch;
    protected final PolygonSpriteBatch skeletonBatch;
    protected final Transition transition;

    protected BaseScreen(ScreenHost game) {
        this.game = game;
        this.batch = game.batch;
        this.skeletonBatch = game.skeletonBatch;
        this.transition = game.transition;
        // With yDown false the origin is the bottom-left corner and y grows upward, so (0, 0) to
        // (800, 480) fills the view.
        camera.setToOrtho(false, 800, 480);
        uiCamera.setToOrtho(false, 800, 480);
    }

    public abstract void update(float delta);

    public abstract void render();

    public abstract void release();
}
