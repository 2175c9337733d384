// Adapter to the Spine runtime: spine-libgdx's Event, as a q receives it.
package com.a.a;

import com.esotericsoftware.spine.Event;

public class x {
	private final Event event;

	x(Event event) {
		this.event = event;
	}

	/** The very y that ac.e(name) gives for this event's data. */
	public y a() {
		return y.of(event.getData());
	}
}
