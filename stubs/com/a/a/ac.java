// Adapter to the Spine runtime: spine-libgdx's SkeletonData under the short name the game calls.
package com.a.a;

import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.SkeletonData;

public class ac {
	final SkeletonData data;

	ac(SkeletonData data) {
		this.data = data;
	}

	/** The skins, in the order the skeleton file lists them. */
	public ag a() {
		return new ag(data.getSkins());
	}

	/** The same y on every call for one event; null where the skeleton has no such event. */
	public y e(String name) {
		EventData event = data.findEvent(name);
		return event == null ? null : y.of(event);
	}
}
