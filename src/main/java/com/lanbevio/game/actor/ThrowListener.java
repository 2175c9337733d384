package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.lanbevio.game.screens.GameWorld;

final class ThrowListener extends AnimationStateAdapter {
	final Enemy2 enemy;
	private final EventData throwAnim;
	private final GameWorld world;

	ThrowListener(Enemy2 enemy2, EventData throwAnim2, GameWorld w) {
		this.enemy = enemy2;
		this.throwAnim = throwAnim2;
		this.world = w;
	}

	@Override
	public final void event(TrackEntry entry, Event event) {
		// Only the "throw" animation, matched by reference, fires a projectile from the unscaled
		// body position with the skeleton's flipX.
		if (event.getData() == this.throwAnim)
			this.world.throwProjectile(this.enemy.getPosition(), this.enemy.skeleton.getFlipX());
	}
}
