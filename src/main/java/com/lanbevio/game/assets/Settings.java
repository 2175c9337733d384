/*
 * Holds the player's options and progress in public fields and copies them to and from one libGDX
 * Preferences store. load reads every key with a default, so a first run gets sound and music on,
 * half volume and zero progress. save writes the same keys back and flushes them. load must run
 * before save, because save walks levelStars and only load creates that array.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.lanbevio.game.screens.GameWorld;

/**
 * User-defined settings (read/write to preferences)
 */
public class Settings {
    public static final String TAG = Settings.class.getName();
    /**
     * Created when the class is first used, and its constructor calls Gdx.app, so the class must
     * not be touched before the libGDX application exists.
     */
    public static final Settings INSTANCE = new Settings();

    public boolean soundOn;
    public boolean hdOn;
    public boolean musicOn;
    public boolean rated;
    public float soundVolume, musicVolume;
    public int coins, noTime, maxLevel, lastPlayed, nextLevelToPlay;
    public int[] levelStars;

    private Preferences
            preferences;

    private Settings() {
        preferences = Gdx.app
                .getPreferences("stemninjarun.prefs");
    }

    public final void load() {
        // Holds one star entry per level plus one, stored under keys level0 up to levelN. With
        // levelCount 10, for example, there are 11 keys.
        levelStars = new int[GameWorld.levelCount + 1];

        soundOn = preferences.getBoolean("sound", true);
        musicOn = preferences.getBoolean("music", true);
        rated = preferences.getBoolean("rated", false);
        hdOn = preferences.getBoolean("hd", true);
        // Only negative stored volumes are corrected, and they are raised to 0.
        soundVolume = Math.max(preferences.getFloat("volSound", .5f), 0);
        musicVolume = Math.max(preferences.getFloat("volMusic", .5f), 0);
        nextLevelToPlay = preferences.getInteger("nextleveltoplay", 0);
        lastPlayed = preferences.getInteger("lastplayed", 0);
        noTime = preferences.getInteger("notime", 0);
        maxLevel = preferences.getInteger("maxlvl", 0);
        coins = preferences.getInteger("coin", 0);

        for (int i = 0; i < levelStars.length; i++) {
            levelStars[i] = preferences.getInteger("level" + i, 0);
        }
    }

    public final void save() {
        preferences.putBoolean("hd", hdOn);
        preferences.putBoolean("sound", soundOn);
        preferences.putBoolean("music", musicOn);
        preferences.putFloat("volSound", soundVolume);
        preferences.putFloat("volMusic", musicVolume);
        preferences.putInteger("notime", noTime);
        preferences.putInteger("maxlvl", maxLevel);
        preferences.putInteger("coin", coins);
        preferences.putBoolean("rated", rated);
        preferences.putInteger("lastplayed", lastPlayed);
        preferences.putInteger("nextleveltoplay", nextLevelToPlay);
        for (int i = 0; i < levelStars.length; i++) {
            preferences.putInteger("level" + i, levelStars[i]);
        }
        preferences.flush();
    }
}
