// Adapter to the Spine runtime: spine-libgdx's BoneData, as ah.b() gives it.
package com.a.a;

import com.esotericsoftware.spine.BoneData;

public class ai {
	private final BoneData data;

	ai(BoneData data) {
		this.data = data;
	}

	public void a(float rotation) {
		data.setRotation(rotation);
	}
}
