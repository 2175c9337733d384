// Adapter to the Spine runtime: spine-libgdx's EventData, one y for each, so callers compare by reference.
package com.a.a;

import com.esotericsoftware.spine.EventData;
import java.util.Map;
import java.util.WeakHashMap;

public class y {
	private static final Map<EventData, y> ALL = new WeakHashMap<>();

	private y() {
	}

	static synchronized y of(EventData data) {
		return ALL.computeIfAbsent(data, d -> new y());
	}
}
