/*
 * Turns keyboard and touch input into actions on the GameWorld screen it wraps, reading and
 * writing that screen's fields directly. Gameplay actions fire only while the overlay is hidden
 * and input is enabled, and touches are ignored during a screen transition. Every handler returns
 * false, so the event is reported as unhandled and can still reach later processors.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.InputAdapter;
import com.lanbevio.game.assets.AudioManager;

final class GameInputListener extends InputAdapter {
    final GameWorld screen;

    GameInputListener(GameWorld screen) {
        this.screen = screen;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Stored before any checks, so the last key is recorded even while the overlay is shown or
        // input is off.
        screen.lastKey = keycode;
        if (!screen.overlay.isVisible() && screen.inputEnabled) {
            if (keycode == Input.Keys.Z) {
                screen.jump();
                AudioManager.playSound(assets.jumpSound);
            }
            if (keycode == Input.Keys.X) {
                screen.launch(new Vector2(1000, 400), false);
            }
            if (keycode == Input.Keys.R) {
                screen.moveLeft();
            }
            if (keycode == Input.Keys.C) {
                screen.onKeyC();
            }
            // Unlike Z, this jump path is skipped while the screen is busy, and it plays no sound.
            if ((keycode == Input.Keys.DPAD_CENTER || keycode == Input.Keys.BUTTON_L2) && !screen.busy) {
                screen.jump();
            }
        }
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!screen.transition.isActive()) {
            // unproject turns window pixels, where y grows downward, into UI-camera coordinates
            // with y growing upward; the regions below are in those units.
            screen.touchPoint.set(screenX, screenY, 0);
            screen.uiCamera.unproject(screen.touchPoint);
            if (!screen.overlay.isVisible() && screen.inputEnabled) {
                // Touches left of x 600 jump, and touches right of it and below y 350 slide; a
                // touch at exactly x 600 does neither. The pressed button's scale drops to 0.95.
                if (screen.touchPoint.x < 600 && screen.touchPoint.y > 0) {
                    screen.jump();
                    screen.jumpButtonScale = 0.95f;
                    screen.slideButtonScale = 1;
                    screen.cursor = assets.tapTexture;

                } else if (screen.touchPoint.x > 600 && screen.touchPoint.y < 350) {
                    // With no shots left, the player attacks as well as sliding.
                    if (screen.shotsLeft <= 0) {
                        screen.player.attack();
                    }
                    screen.slide();
                    screen.slideButtonScale = 0.95f;
                    screen.cursor = assets.tapTexture;
                }

            }
        }
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!screen.transition.isActive()) {
            screen.touchPoint.set(screenX, screenY, 0);
            screen.uiCamera.unproject(screen.touchPoint);

            // Releasing over the jump area restores only the jump scale, over the slide area only
            // the slide scale, and anywhere else both. Unlike touchDown, this runs even while the
            // overlay is visible or input is off.
            if (screen.touchPoint.x > 480 && screen.touchPoint.x < 700 && screen.touchPoint.y > 0
                    && screen.touchPoint.y < 200) {
                screen.jumpButtonScale = 1;
            } else if (screen.touchPoint.x > 700 && screen.touchPoint.x < 850 && screen.touchPoint.y > 0
                    && screen.touchPoint.y < 220) {
                screen.slideButtonScale = 1;
            } else {
                screen.slideButtonScale = 1;
                screen.jumpButtonScale = 1;
            }
        }
        return false;
    }

}
