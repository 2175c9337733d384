// Adapter to the Spine runtime: spine-libgdx's SkeletonRenderer under the short name the game calls.
package com.a.a;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.SkeletonRenderer;

public class ae {
	private final SkeletonRenderer renderer = new SkeletonRenderer();

	public void a(PolygonSpriteBatch batch, ab skeleton) {
		renderer.draw(batch, skeleton.skeleton);
	}
}
