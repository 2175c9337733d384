/*
 * Lets a Spine animation set StoryScreen.started. The event's data is compared by identity with
 * the EventData given at construction, so the two must be the same object.
 */
package com.lanbevio.game.screens;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Marks the story as started when the "start" event, matched by reference, fires.
 */
final class StoryStartListener extends AnimationStateAdapter {
	final StoryScreen screen;
	private final EventData start;

	StoryStartListener(StoryScreen screen, EventData start) {
		this.screen = screen;
		this.start = start;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		if (event.getData() == this.start)
			this.screen.started = true;
	}
}
