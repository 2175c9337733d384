/*
 * Shows the level map and starts levels. show loads the map assets before returning, builds ten
 * level buttons and a back button on the map camera, and makes this the current screen. Each
 * update polls the buttons, and a tap on an unlocked level opens a GameWorld for that level.
 * render draws the map and the buttons, then a lock, or the level's number and stars, over each
 * button.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.ui.MenuButton;
import com.lanbevio.game.ui.ScreenHost;

/**
 * The level map: one button per level, the levels above maxLevel + 1 locked, and the stars each
 * level has earned. The map assets are loaded by show() and released with the screen.
 */
public final class LevelsScreen extends BaseScreen {
    /**
     * The array has one extra slot so that the index equals the level number; index 0 stays
     * unused.
     */
    private final MenuButton[] levelButtons = new MenuButton[GameWorld.levelCount + 1];
    private MenuButton backButton;
    Settings settings = Settings.INSTANCE;

    public LevelsScreen(ScreenHost host) {
        super(host);
    }

    /** Loads the map assets and makes the map the current screen. */
    public void show() {
        assets.loadMapAssets();
        // finishLoading blocks until every queued asset is in, so the regions are ready when the
        // buttons read them.
        assets.getAssetManager().finishLoading();
        assets.finishLoadingMap();
        for (int level = 1; level <= GameWorld.levelCount; level++) {
            levelButtons[level] = new MenuButton(assets.offLevelRegion, assets.onLevelRegion, levelX(level),
                    levelY(level), 90, 90, camera);
        }
        backButton = new MenuButton(assets.backOffRegion, assets.backOnRegion, 45, 435, 70, 70, camera);
        game.setScreen(this);
    }

    /** Starts the level screen on the given level. */
    public void select(int level) {
        game.setScreen(new GameWorld(game, level));
    }

    boolean isLocked(int level) {
        // For example, with maxLevel 3, levels 1 to 4 are open and 5 and above are locked; with
        // maxLevel 0 only level 1 is open.
        return level > settings.maxLevel + 1;
    }

    @Override
    public void update(float delta) {
        // Buttons are not polled while a transition runs.
        if (transition.isActive())
            return;
        backButton.update();
        if (backButton.isTapped()) {
            backButton.reset();
            game.setScreen(new MainMenuScreen(game));
            return;
        }
        for (int level = 1; level <= GameWorld.levelCount; level++) {
            levelButtons[level].update();
            if (levelButtons[level].isTapped()) {
                levelButtons[level].reset();
                // A tap on a locked level is cleared and otherwise ignored.
                if (!isLocked(level)) {
                    select(level);
                    return;
                }
            }
        }
    }

    @Override
    public void render() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(assets.map1Region, 0, 0, 800, 480);
        batch.end();
        backButton.draw(batch);
        for (int level = 1; level <= GameWorld.levelCount; level++) {
            levelButtons[level].draw(batch);
        }
        batch.begin();
        for (int level = 1; level <= GameWorld.levelCount; level++) {
            float x = levelX(level), y = levelY(level);
            if (isLocked(level)) {
                batch.draw(assets.lockOffLevelRegion, x - 45, y - 45, 90, 90);
            } else {
                assets.fonts.mediumFont.draw(batch, String.valueOf(level), x - 8, y + 10);
                TextureRegion stars = starsRegion(settings.levelStars[level]);
                if (stars != null)
                    batch.draw(stars, x - 45, y - 75, 90, 24);
            }
        }
        batch.end();
    }

    /** The centre of a level's button, in two rows of five. */
    private static float levelX(int level) {
        // For example, level 7 is at x = 160 + 1 × 120 = 280 and y = 320 - 1 × 150 = 170.
        return 160 + ((level - 1) % 5) * 120;
    }

    private static float levelY(int level) {
        return 320 - ((level - 1) / 5) * 150;
    }

    private static TextureRegion starsRegion(int stars) {
        if (stars >= 3)
            return assets.levelThreeStarRegion;
        if (stars == 2)
            return assets.levelTwoStarRegion;
        if (stars == 1)
            return assets.levelOneStarRegion;
        // Zero or negative stars give null, so nothing is drawn under that level.
        return null;
    }

    @Override
    public void release() {
        assets.disposeMap();
    }
}
