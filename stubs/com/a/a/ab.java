// Adapter to the Spine runtime: spine-libgdx's Skeleton under the short name the game calls.
package com.a.a;

import com.esotericsoftware.spine.Skeleton;

public class ab {
	final Skeleton skeleton;
	private final ac data;

	public ab(ac data) {
		this.data = data;
		this.skeleton = new Skeleton(data.data);
	}

	public void a(float x) {
		skeleton.setX(x);
	}

	public void b(float y) {
		skeleton.setY(y);
	}

	public void a() {
		skeleton.updateWorldTransform();
	}

	public void a(boolean flipX) {
		skeleton.setFlipX(flipX);
	}

	public void b() {
		skeleton.setToSetupPose();
	}

	public ac c() {
		return data;
	}

	public ah e() {
		return new ah(skeleton.getRootBone());
	}

	public boolean g() {
		return skeleton.getFlipX();
	}

	public float i() {
		return skeleton.getY();
	}

	public void a(af skin) {
		skeleton.setSkin(skin.skin);
	}
}
