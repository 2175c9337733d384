package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class DeathListener extends AnimationStateAdapter {
	final Enemy2 enemy;
	private final EventData deathAnim;

	DeathListener(Enemy2 enemy2, EventData deathAnim2) {
		this.enemy = enemy2;
		this.deathAnim = deathAnim2;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		// Only the "dead" animation, matched by reference, sets deathFinished; render then stops
		// drawing.
		if (event.getData() == this.deathAnim)
			this.enemy.deathFinished = true;
	}
}
