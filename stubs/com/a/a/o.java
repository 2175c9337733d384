// Adapter to the Spine runtime: spine-libgdx's AnimationState, track 0, under the short name the game calls.
package com.a.a;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

public class o {
	private final AnimationState state;

	public o(t data) {
		this.state = new AnimationState(data.data);
	}

	public void a(String name, boolean loop) {
		state.setAnimation(0, name, loop);
	}

	/** Queued after the current clip; on an empty track it plays at once. */
	public void a(String name, boolean loop, float delay) {
		if (state.getCurrent(0) == null)
			state.setAnimation(0, name, loop);
		else
			state.addAnimation(0, name, loop, delay);
	}

	public void b(float timeScale) {
		state.setTimeScale(timeScale);
	}

	public void a() {
		state.clearTracks();
	}

	public void a(float delta) {
		state.update(delta);
	}

	public void a(ab skeleton) {
		state.apply(skeleton.skeleton);
	}

	public void a(final q listener) {
		state.addListener(new AnimationStateAdapter() {
			@Override
			public void event(TrackEntry entry, Event event) {
				listener.a(new x(event));
			}
		});
	}
}
