// Adapter to the Spine runtime: spine-libgdx's Skin under the short name the game calls.
package com.a.a;

import com.esotericsoftware.spine.Skin;

public class af {
	final Skin skin;

	af(Skin skin) {
		this.skin = skin;
	}
}
