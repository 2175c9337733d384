package com.lanbevio.game.actor;

final class DeathListener extends com.a.a.q {
	final Enemy2 enemy;
	private final com.a.a.y deathAnim;

	DeathListener(Enemy2 enemy2, com.a.a.y deathAnim2) {
		this.enemy = enemy2;
		this.deathAnim = deathAnim2;
	}

	@Override
	public final void a(com.a.a.x entry) {
		// Only the "dead" animation, matched by reference, sets deathFinished; render then stops
		// drawing.
		if (entry.a() == this.deathAnim)
			this.enemy.deathFinished = true;
	}
}
