/*
 * Holds static state read across screens; the private constructor stops anyone making an instance.
 */
package com.lanbevio.game.config;

/**
 * Flags shared between screens.
 */
public final class Config {
    /** Set once the last level is won; the story screen then plays the ending. */
    public static boolean storyEnding;

    private Config() {
    }
}
