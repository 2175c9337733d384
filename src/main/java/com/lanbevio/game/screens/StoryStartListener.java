package com.lanbevio.game.screens;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Marks the story as started when the "start" event, matched by reference, fires.
 */
final class StoryStartListener extends q {
	final StoryScreen screen;
	private final y start;

	StoryStartListener(StoryScreen screen, y start) {
		this.screen = screen;
		this.start = start;
	}

	@Override
	public final void a(x event) {
		if (event.a() == this.start)
			this.screen.started = true;
	}
}
