/*
 * Fades a coloured wash over the whole view. A 1 x 1 white texture is stretched over the 800 x 480
 * view and tinted with the chosen colour. Its alpha is set to 1 on the first draw after a colour
 * is chosen and falls each draw until it is no longer above zero.
 */
package com.lanbevio.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A full-screen colour wash that fades out. A colour set during a frame shows from the next draw,
 * so isActive() turns true only once the wash is on screen.
 */
public final class Transition {
    /**
     * Alpha goes from 1 to 0 over this much frame time; at 60 fps that is 30 draws.
     */
    private static final float FADE_SECONDS = 0.5f;

    public int mode;

    private final Color color = new Color();
    private final Texture white;
    /**
     * Set by start() and consumed by the next draw, which is where alpha becomes 1.
     */
    private boolean pending;
    private float alpha;

    public Transition() {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        white = new Texture(pixmap);
        pixmap.dispose();
    }

    /** Starts the wash in the colour given as RGB888. */
    public void setFillColor(int rgb) {
        start(rgb);
    }

    /** Starts the wash in the colour given as RGB888. */
    public void setOutlineColor(int rgb) {
        start(rgb);
    }

    private void start(int rgb) {
        Color.rgb888ToColor(color, rgb);
        pending = true;
    }

    public boolean isActive() {
        return alpha > 0;
    }

    public void draw(SpriteBatch batch, float delta) {
        if (pending) {
            alpha = 1;
            pending = false;
        }
        if (alpha <= 0)
            return;
        // Resets the shared batch's projection to a fixed 800 x 480 view on every visible draw,
        // whatever the window size.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, 800, 480);
        batch.begin();
        batch.setColor(color.r, color.g, color.b, alpha);
        batch.draw(white, 0, 0, 800, 480);
        // Puts the tint back to white so later users of the shared batch draw untinted.
        batch.setColor(Color.WHITE);
        batch.end();
        // With delta 1/60 each draw removes 1/30, so the wash is gone after 30 draws; alpha may
        // end below zero, which isActive() already counts as finished.
        alpha -= delta / FADE_SECONDS;
    }

    public void dispose() {
        white.dispose();
    }
}
