// Adapter to the Spine runtime: spine-libgdx's SkeletonJson under the short name the game calls.
package com.a.a;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.SkeletonJson;

public class ad {
	private final SkeletonJson json;

	public ad(TextureAtlas atlas) {
		this.json = new SkeletonJson(atlas);
	}

	public void a(float scale) {
		json.setScale(scale);
	}

	public ac a(FileHandle file) {
		return new ac(json.readSkeletonData(file));
	}
}
