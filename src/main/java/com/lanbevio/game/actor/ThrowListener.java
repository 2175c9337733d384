package com.lanbevio.game.actor;

import com.lanbevio.game.screens.GameWorld;

final class ThrowListener extends com.a.a.q {
	final Enemy2 enemy;
	private final com.a.a.y throwAnim;
	private final GameWorld world;

	ThrowListener(Enemy2 enemy2, com.a.a.y throwAnim2, GameWorld w) {
		this.enemy = enemy2;
		this.throwAnim = throwAnim2;
		this.world = w;
	}

	@Override
	public final void a(com.a.a.x entry) {
		// Only the "throw" animation, matched by reference, fires a projectile from the unscaled
		// body position with the skeleton's g() flag.
		if (entry.a() == this.throwAnim)
			this.world.throwProjectile(this.enemy.getPosition(), this.enemy.skeleton.g());
	}
}
