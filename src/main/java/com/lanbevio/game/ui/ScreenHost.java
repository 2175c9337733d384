/*
 * Starts the game and runs it one frame at a time. create() loads the saved settings and the menu
 * assets, builds the shared batches, the transition and the level map, then makes the main menu
 * current. Each render() updates and draws the current screen, draws the transition on top and
 * then clears InputFlags.tapped. So a release that menuInput records while input is polled is seen
 * by exactly one update. setScreen swaps screens and always puts menuInput back, and the one
 * LevelsScreen built here is reused by every screen that shows the map.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.screens.BaseScreen;
import com.lanbevio.game.screens.LevelsScreen;
import com.lanbevio.game.screens.MainMenuScreen;

/**
 * The application: loads the settings and the start-up assets, owns the batches, the transition
 * and the level map, and runs the current screen each frame.
 */
public class ScreenHost extends ApplicationAdapter {
    public SpriteBatch batch;
    public PolygonSpriteBatch skeletonBatch;
    public Transition transition;
    public LevelsScreen levels;

    /**
     * Set by create() through setScreen before the first frame, and render() uses it without a
     * null check.
     */
    private BaseScreen screen;

    /** The menu screens' input: a touch being released sets InputFlags.tapped for that frame. */
    private final InputAdapter menuInput = new InputAdapter() {
        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            InputFlags.tapped = true;
            // Returning false reports the release as unhandled; the only effect is the flag.
            return false;
        }
    };

    @Override
    public void create() {
        Settings.INSTANCE.load();
        GameAssets assets = GameAssets.instance;
        assets.setAssetManager(new AssetManager());
        assets.getAssetManager().finishLoading();
        assets.initLoaders();
        assets.loadMenuAssets();

        batch = new SpriteBatch();
        skeletonBatch = new PolygonSpriteBatch();
        transition = new Transition();
        // Built once and kept for the whole run, so the map's state survives screen changes.
        levels = new LevelsScreen(this);
        setScreen(new MainMenuScreen(this));
    }

    /** Releases the current screen and makes next current, with the menu screens' input. */
    public void setScreen(BaseScreen next) {
        if (screen != null)
            screen.release();
        screen = next;
        // Every change of screen reinstalls menuInput, so a screen that wants its own processor
        // has to set it after this call.
        Gdx.input.setInputProcessor(menuInput);
    }

    public BaseScreen getScreen() {
        return screen;
    }

    @Override
    public void render() {
        // The frame time is capped at 1/30 s, so a stall such as a load advances the game by at
        // most about 33 ms; at 60 fps the 1/60 s delta passes unchanged.
        float delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        screen.update(delta);
        screen.render();
        // Drawn after the screen, so the wash covers it.
        transition.draw(batch, delta);
        // Cleared only after the update and render have seen it, so a tap lasts exactly one frame.
        InputFlags.tapped = false;
    }

    @Override
    public void dispose() {
        batch.dispose();
        skeletonBatch.dispose();
        transition.dispose();
    }
}
