/*
 * Builds the game's four bitmap fonts once, loading them straight from internal files rather than
 * through an AssetManager.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class Fonts {
    final GameAssets game;

    public final BitmapFont smallFont;
    public final BitmapFont mediumFont;
    public final BitmapFont largeFont;
    public final BitmapFont hugeFont;

    public Fonts(GameAssets game) {
        this.game = game;

        // Three separate fonts are built from one font file so that each can keep its own scale,
        // since setScale on a shared BitmapFont would change it for every user. The false flag
        // keeps the y axis pointing up.
        smallFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        mediumFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        largeFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        hugeFont = new BitmapFont(Gdx.files.internal("images/hugefont.fnt"), false);
        smallFont.getData().setScale(0.8f);
        mediumFont.getData().setScale(1f);
        largeFont.getData().setScale(1.2f);
        hugeFont.getData().setScale(1f);
        // Linear filtering smooths glyph edges when the fonts are drawn at the 0.8 and 1.2 scales.
        smallFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        mediumFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        largeFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        hugeFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
}
