/*
 * Drives the menus with taps in the 800 x 480 view, with y counted up from the bottom, as a hand
 * would press. Each tap renders seven frames; the test then renders 40 or more so the screen
 * change and its wash are over before host.getScreen() is checked. Settings are saved to and
 * reloaded from the harness's temporary preferences, so a test that depends on them sets and saves
 * them itself.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.GameHarness.frames;
import static com.lanbevio.game.GameHarness.host;
import static com.lanbevio.game.GameHarness.run;
import static com.lanbevio.game.GameHarness.tap;
import static com.lanbevio.game.GameHarness.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.lanbevio.game.GameHarness;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class MenuScreensTest extends GameHarness {
    /** Back on the main menu, with no transition running. */
    private static void menu() {
        host.setScreen(new MainMenuScreen(host));
        // At 60 fps the 0.5 s wash lasts 30 frames, so 40 leave it finished.
        frames(40);
    }

    @Test
    void theGameStartsOnTheMainMenu() throws Exception {
        run(() -> assertInstanceOf(MainMenuScreen.class, host.getScreen()));
    }

    @Test
    void musicAndSoundTogglesAreSavedAndKeptAfterARestart() throws Exception {
        run(() -> {
            menu();
            assertTrue(Settings.INSTANCE.musicOn && Settings.INSTANCE.soundOn);
            // (40, 40) toggles music and (117, 40) toggles sound.
            tap(40, 40);
            frames(40);
            tap(117, 40);
            frames(40);
            assertFalse(Settings.INSTANCE.musicOn);
            assertFalse(Settings.INSTANCE.soundOn);
            // the menu's track keeps its looping flag here, as the tests run without audio
            boolean[] looping = { false };
            Music menuMusic = GameAssets.assets.menuMusic;
            // The proxy records the argument of setLooping and forwards every other call to the
            // real track.
            GameAssets.assets.menuMusic = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(),
                    new Class<?>[] { Music.class }, (proxy, method, args) -> method.getName().equals("setLooping")
                            ? looping[0] = (Boolean) args[0] : method.invoke(menuMusic, args));
            // a new menu reads the settings back from the preferences, as a restart does
            menu();
            MainMenuScreen restarted = (MainMenuScreen) host.getScreen();
            // The new menu's own flags read both off from what was saved.
            assertFalse(restarted.musicEnabled || restarted.soundEnabled);
            tap(40, 40);
            frames(40);
            // The real track is restored so later tests use it.
            GameAssets.assets.menuMusic = menuMusic;
            // the track set while music was off loops once it is switched on
            assertTrue(looping[0]);
            // Reloaded to check what was saved: music back on, sound still off.
            Settings.INSTANCE.load();
            assertTrue(Settings.INSTANCE.musicOn);
            assertFalse(Settings.INSTANCE.soundOn);
        });
    }

    @Test
    void playAndLevelsShowTheLevelMap() throws Exception {
        run(() -> {
            menu();
            // (400, 220) is Play and (765, 445) is the level map button; both lead to the map.
            tap(400, 220);
            frames(40);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
            menu();
            tap(765, 445);
            frames(40);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
        });
    }

    @Test
    void aMoreGamesPickStartsThatLevel() throws Exception {
        run(() -> {
            menu();
            // (760, 40) opens the panel; 30 more frames pass before the pick at (310, 250).
            tap(760, 40);
            frames(40);
            MoreGamesScreen panel = (MoreGamesScreen) host.getScreen();
            frames(30);
            tap(310, 250);
            frames(60);
            GameWorld world = (GameWorld) host.getScreen();
            // The level started is the panel's pickA.
            assertEquals(panel.pickA, world.level);
        });
    }

    @Test
    void moreGamesBackReturnsToTheMenu() throws Exception {
        run(() -> {
            menu();
            tap(760, 40);
            frames(70);
            // (640, 330) is the panel's back button.
            tap(640, 330);
            frames(60);
            assertInstanceOf(MainMenuScreen.class, host.getScreen());
        });
    }

    @Test
    void theStoryPlaysThenReturnsToTheMenu() throws Exception {
        run(() -> {
            menu();
            tap(685, 40);
            frames(40);
            StoryScreen story = (StoryScreen) host.getScreen();
            // Waits up to 3000 frames for the story to be ready.
            until(() -> story.ready, 3000);
            frames(150);
            // 150 frames after it is ready, the story has started and is counting down; 150 more
            // return to the menu.
            assertTrue(story.started && story.countingDown);
            assertFalse(story.isEnding);
            frames(150);
            assertInstanceOf(MainMenuScreen.class, host.getScreen());
        });
    }

    @Test
    void theLevelMapKeepsLockedLevelsShutAndStartsOpenOnes() throws Exception {
        run(() -> {
            menu();
            Settings.INSTANCE.maxLevel = 1;
            // Saved so the map reads maxLevel 1 from the preferences.
            Settings.INSTANCE.save();
            host.levels.show();
            frames(40);
            // (400, 320) is a locked level: the map stays current.
            tap(400, 320);
            frames(5);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
            // (45, 435) goes back to the menu.
            tap(45, 435);
            frames(5);
            assertInstanceOf(MainMenuScreen.class, host.getScreen());
            host.levels.show();
            tap(280, 320);
            frames(5);
            // (280, 320) starts level 2, which is open with maxLevel 1.
            assertEquals(2, ((GameWorld) host.getScreen()).level);
        });
    }
}
