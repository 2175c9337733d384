/*
 * Plays audio according to the shared Settings: sound effects play at the configured volume only
 * while sound is on. One looping music track is kept so that it can later be stopped or brought in
 * line with changed music settings.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class AudioManager {
    public static final AudioManager INSTANCE = new AudioManager();

    private Music music;

    private AudioManager() {
    }

    public static void playSound(Sound sound) {
        if (Settings.INSTANCE.soundOn)
            sound.play(Settings.INSTANCE.soundVolume, 1, 0);
    }

    public final void stopMusic() {
        if (music != null) music.stop();
    }

    public final void playMusic(Music music) {
        // The track is kept even when music is off, so a later refreshVolume can start it.
        this.music = music;
        music.setLooping(true);
        if (Settings.INSTANCE.musicOn) {
            music.setVolume(Settings.INSTANCE.musicVolume);
            if (!music.isPlaying()) {
                music.play();
            }
        }
    }

    public final Music getMusic() {
        return music;
    }

    public final void refreshVolume() {
        if (music != null) {
            music.setVolume(Settings.INSTANCE.musicVolume);
            if (Settings.INSTANCE.musicOn) {
                if (!music.isPlaying())
                    music.play();
            } else {
                music.pause();
            }
        }
    }
}
