// Adapter to the Spine runtime: spine-libgdx's Bone, as ab.e() gives the root bone.
package com.a.a;

import com.esotericsoftware.spine.Bone;

public class ah {
	private final Bone bone;

	ah(Bone bone) {
		this.bone = bone;
	}

	public ai b() {
		return new ai(bone.getData());
	}
}
