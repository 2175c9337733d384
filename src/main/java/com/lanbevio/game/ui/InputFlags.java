/*
 * Holds a static flag only; the private constructor stops anyone making an instance.
 */
package com.lanbevio.game.ui;

/**
 * Input state shared with the menu screens.
 */
public final class InputFlags {
    /** True for the frame in which a touch was released on a menu screen; ScreenHost clears it. */
    public static boolean tapped;

    private InputFlags() {
    }
}
