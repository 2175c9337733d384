/*
 * Looks up the close button's two states and the logo by name in a loaded atlas, once, at
 * construction, and keeps a reference to the owning GameAssets.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class GuiAssets {
    final GameAssets game;

    public final AtlasRegion closeUp;
    public final AtlasRegion closeDown;
    public final AtlasRegion logo;

    public GuiAssets(GameAssets game, TextureAtlas atlas) {
        this.game = game;

        // findRegion returns null for a name the atlas lacks, so any of these fields can be null.
        closeUp = atlas.findRegion("closeoff");
        closeDown = atlas.findRegion("closeon");
        logo = atlas.findRegion("logo");
    }
}
