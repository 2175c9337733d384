package com.lanbevio.game.screens;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Starts the story screen's countdown when the "end" event, matched by reference, fires.
 */
final class StoryEndListener extends q {
	final StoryScreen screen;
	private final y end;

	StoryEndListener(StoryScreen screen, y end) {
		this.screen = screen;
		this.end = end;
	}

	@Override
	public final void a(x event) {
		if (event.a() == this.end)
			this.screen.countingDown = true;
	}
}
