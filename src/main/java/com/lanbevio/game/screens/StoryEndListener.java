/*
 * Lets a Spine animation set StoryScreen.countingDown. The event's data is compared by identity
 * with the EventData given at construction, so the two must be the same object.
 */
package com.lanbevio.game.screens;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Starts the story screen's countdown when the "end" event, matched by reference, fires.
 */
final class StoryEndListener extends AnimationStateAdapter {
	final StoryScreen screen;
	private final EventData end;

	StoryEndListener(StoryScreen screen, EventData end) {
		this.screen = screen;
		this.end = end;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		if (event.getData() == this.end)
			this.screen.countingDown = true;
	}
}
