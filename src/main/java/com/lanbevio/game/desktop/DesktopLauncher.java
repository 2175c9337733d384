/*
 * Builds an LWJGL3 window configuration and hands a new ScreenHost to the application, which then
 * runs the game loop on main's thread.
 */
package com.lanbevio.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lanbevio.game.ui.ScreenHost;

/**
 * Starts the game in an 800 x 480 desktop window.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Runner");
        config.setWindowedMode(800, 480);
        // the game counts its timers in frames, so it runs at a steady 60 of them a second
        config.setForegroundFPS(60);
        // The Lwjgl3Application constructor does not return until the window closes.
        new Lwjgl3Application(new ScreenHost(), config);
    }
}
