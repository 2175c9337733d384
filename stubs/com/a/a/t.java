// Adapter to the Spine runtime: spine-libgdx's AnimationStateData under the short name the game calls.
package com.a.a;

import com.esotericsoftware.spine.AnimationStateData;

public class t {
	final AnimationStateData data;

	public t(ac skeletonData) {
		this.data = new AnimationStateData(skeletonData.data);
	}
}
