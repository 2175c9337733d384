/*
 * Fetches the shared click sound from an AssetManager that must already have finished loading
 * sounds/click.ogg, since get throws for assets not yet loaded.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public final class SoundAssets {
    final GameAssets game;

    public final Sound clickSound;

    public SoundAssets(GameAssets game, AssetManager assetManager) {
        this.game = game;

        clickSound = assetManager.get("sounds/click.ogg", Sound.class);
    }
}
