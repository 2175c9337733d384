/*
 * Runs the title menu: it draws the start image and a set of MenuButtons, and each update turns a
 * button tap into an action. The actions are showing game.levels, switching to another screen,
 * exiting, or toggling music and sound. The constructor reloads Settings and keeps local copies of
 * the sound, music and hd flags. Toggles change those copies, and saveSettings writes them back
 * and persists them. Taps are ignored while a screen transition is active.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.ui.Backdrop;
import com.lanbevio.game.ui.InputFlags;
import com.lanbevio.game.ui.MenuButton;
import com.lanbevio.game.ui.ScreenHost;

public final class MainMenuScreen extends BaseScreen {
    float pulse = 0.0f;
    boolean pulsingUp = false;
    boolean soundEnabled, hdEnabled, musicEnabled;

    Settings settings = Settings.INSTANCE;
    private TextureRegion stopRegion;

    private Backdrop background;
    private MenuButton playButton;
    private MenuButton musicButton;
    private MenuButton soundButton;
    private MenuButton moreGamesButton;
    private MenuButton storyButton;
    private MenuButton levelsButton;
    private MenuButton exitButton;

    public MainMenuScreen(ScreenHost host) {
        super(host);

        stopRegion = assets.stopRegion;
        background = new Backdrop(assets.startScreen, camera, 1f, 1f, 480);
        background.reset();
        playButton = new MenuButton(assets.playOffRegion, assets.playOnRegion,
                400, 220, 170, 170, camera);
        musicButton = new MenuButton(assets.musicOffRegion, assets.musicOnRegion, 40,
                40, 70, 70, camera);
        soundButton = new MenuButton(assets.soundOffRegion, assets.soundOnRegion, 117,
                40, 70, 70, camera);
        moreGamesButton = new MenuButton(assets.moreOffRegion,
                assets.moreOnRegion, 760, 40, 70, 70, camera);
        storyButton = new MenuButton(assets.storyOffRegion, assets.storyOnRegion, 685, 40,
                70, 70, camera);
        levelsButton = new MenuButton(assets.levelsOffRegion, assets.levelsOnRegion,
                765, 445, 70, 70, camera);
        exitButton = new MenuButton(assets.mainScreen.closeUp, assets.mainScreen.closeDown,
                35, 445, 70, 70, camera);
        camera.setToOrtho(false, 800, 480);

        // Reloads from preferences each time the menu is built, so the local flags start from the
        // stored values.
        settings.load();
        soundEnabled = settings.soundOn;
        hdEnabled = settings.hdOn;
        musicEnabled = settings.musicOn;
        // refreshVolume first applies the loaded settings to any track still kept. stopMusic and
        // playMusic then switch to the menu track, which plays only if music is on.
        AudioManager.INSTANCE.refreshVolume();
        AudioManager.INSTANCE.stopMusic();
        AudioManager.INSTANCE.playMusic(assets.menuMusic);
    }

    private void saveSettings() {
        settings.soundOn = soundEnabled;
        settings.hdOn = hdEnabled;
        settings.musicOn = musicEnabled;
        settings.save();
        // Makes a music toggle take effect at once: the current track pauses or resumes.
        AudioManager.INSTANCE.refreshVolume();
    }

    @Override
    public final void render() {
        batch.setProjectionMatrix(camera.combined);
        background.draw(batch);
        batch.begin();
        // The start image covers the full 800 by 480 view after the backdrop has drawn.
        batch.draw(assets.startScreen, 0, 0, 800, 480);
        batch.end();
        skeletonBatch.setProjectionMatrix(camera.combined);
        skeletonBatch.begin();
        skeletonBatch.end();
        // The buttons are drawn outside this batch's begin and end pair.
        playButton.draw(batch);
        musicButton.draw(batch);
        soundButton.draw(batch);
        moreGamesButton.draw(batch);
        storyButton.draw(batch);
        levelsButton.draw(batch);
        exitButton.draw(batch);
        batch.begin();
        // mark the switched-off options
        if (!musicEnabled) {
            batch.draw(stopRegion, 5, 5, 70, 70);
        }
        if (!soundEnabled) {
            batch.draw(stopRegion, 85, 5, 70, 70);
        }
        if (!hdEnabled) {
            batch.draw(stopRegion, 365, -7, 70, 70);
        }
        batch.end();
    }

    @Override
    public final void update(float delta) {

        // Every button check requires no active transition, and each handled button is reset so
        // that one tap acts only once.
        if (exitButton.isTapped() && !transition.isActive()) {
            Gdx.app.exit();
            exitButton.reset();
        }

        if (playButton.isTapped() && !transition.isActive()) {
            // noTime only picks the transition colours here; both branches show the level list.
            if (settings.noTime == 1) {
                transition.setFillColor(9927716);
                transition.setOutlineColor(7952679);
                playButton.reset();

            } else {
                transition.setFillColor(9947551);
                playButton.reset();
            }
            game.levels.show();
        }

        if (moreGamesButton.isTapped() && !transition.isActive()) {
            transition.setOutlineColor(9955719);
            moreGamesButton.reset();
            game.setScreen(new MoreGamesScreen(game));
        }

        if (storyButton.isTapped() && !transition.isActive()) {
            transition.setFillColor(9927716);
            transition.setOutlineColor(7952679);
            storyButton.reset();
            game.setScreen(new StoryScreen(game));
        }

        if (levelsButton.isTapped() && !transition.isActive()) {
            game.levels.show();
            levelsButton.reset();
        }

        if (musicButton.isTapped() && !transition.isActive()) {
            // Toggles flip the local copy and are persisted immediately through saveSettings.
            musicEnabled = !musicEnabled;
            saveSettings();
            musicButton.reset();
        }

        if (soundButton.isTapped() && !transition.isActive()) {
            soundEnabled = !soundEnabled;
            saveSettings();
            soundButton.reset();
        }

        if (InputFlags.tapped && !transition.isActive()) {
            transition.setOutlineColor(3561675);
            // The shared tap flag is cleared here once consumed.
            InputFlags.tapped = false;
        }
        background.update(delta);
        // Buttons are not updated during a transition, so their state stays as it was until the
        // transition ends.
        if (!transition.isActive()) {
            playButton.update();
            musicButton.update();
            soundButton.update();
            moreGamesButton.update();
            storyButton.update();
            levelsButton.update();
            exitButton.update();
        }

        // pulse climbs by 0.5 per update while pulsingUp and falls otherwise, turning down once
        // above 20 and up once below 1. From 0 it goes 0.5, 1.0 … 20.5, then 20.0 … 0.5, then back
        // up, so it cycles between 0.5 and 20.5.
        if (pulse < 1 && !pulsingUp) {
            pulsingUp = true;
        }

        if (pulsingUp) {
            pulse += 0.5f;
        } else {
            pulse -= 0.5f;
        }

        if (pulse > 20 && pulsingUp) {
            pulsingUp = false;
        }
    }

    @Override
    public final void release() {
    }
}
