// Adapter to the Spine runtime: the event callback that o.a(q) registers on an AnimationState.
package com.a.a;

public abstract class q {
	public abstract void a(x event);
}
