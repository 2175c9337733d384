/*
 * Listens on an enemy's Spine animation state and marks that Enemy2's death as finished when the
 * event passed in at construction fires, after which its render draws nothing; Enemy2 registers
 * one per instance.
 */
package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class DeathListener extends AnimationStateAdapter {
	final Enemy2 enemy;
	private final EventData deathEvent;

	DeathListener(Enemy2 enemy, EventData deathEvent) {
		this.enemy = enemy;
		this.deathEvent = deathEvent;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		// Only the "dead" event, matched by reference, sets deathFinished; render then stops
		// drawing.
		if (event.getData() == this.deathEvent)
			this.enemy.deathFinished = true;
	}
}
