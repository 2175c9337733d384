package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.lanbevio.game.screens.GameWorld;

final class ThrowListener extends AnimationStateAdapter {
	final Enemy2 enemy;
	private final EventData throwEvent;
	private final GameWorld world;

	ThrowListener(Enemy2 enemy, EventData throwEvent, GameWorld world) {
		this.enemy = enemy;
		this.throwEvent = throwEvent;
		this.world = world;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		// Only the "throw" event, matched by reference, fires a projectile from the unscaled
		// body position with the skeleton's flipX.
		if (event.getData() == this.throwEvent)
			this.world.throwProjectile(this.enemy.getPosition(), this.enemy.skeleton.getFlipX());
	}
}
