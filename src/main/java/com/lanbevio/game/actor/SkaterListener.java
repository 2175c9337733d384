/*
 * Callbacks for the skater's moves, jumps, stops, idling, bouncing and death, with one method for
 * each event.
 */
package com.lanbevio.game.actor;

/**
 * Told of the skater's state changes while Skater.hasListener is set.
 */
public interface SkaterListener {
	void onSkateRight();

	void onSkateLeft();

	void onStop();

	void onJump();

	void onDoubleJump();

	void onIdle();

	void onDeath();

	void onBounce();
}
