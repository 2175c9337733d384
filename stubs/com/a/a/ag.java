// Adapter to the Spine runtime: the list of a SkeletonData's skins, as ac.a() gives it.
package com.a.a;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Skin;

public class ag {
	private final Array<Skin> skins;

	ag(Array<Skin> skins) {
		this.skins = skins;
	}

	public af c() {
		return new af(skins.first());
	}

	public af a(int index) {
		return new af(skins.get(index));
	}
}
