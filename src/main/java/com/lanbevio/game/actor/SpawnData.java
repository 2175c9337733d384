package com.lanbevio.game.actor;

public final class SpawnData {
	boolean blocking;
	boolean enabled;
	boolean finished;
	boolean flipped;
	boolean hidden;
	boolean locked;
	com.badlogic.gdx.math.Vector2 position;
	int tileX;
	int tileY;

	/**
	 * Parameter names differ from storage: totalEnemies is kept as tileX and animationType as
	 * tileY. borigin is stored by reference, so getPosition returns that same object.
	 */
	public SpawnData(com.badlogic.gdx.math.Vector2 borigin, int totalEnemies, int animationType,
			boolean isFlipped, boolean isBlocking, boolean isHidden,
			boolean bisLocked) {
		this.finished = false;
		this.flipped = false;
		this.blocking = false;
		this.hidden = false;
		this.locked = false;

		this.position = borigin;
		this.tileX = totalEnemies;
		this.tileY = animationType;
		this.flipped = isFlipped;
		this.blocking = isBlocking;
		this.hidden = isHidden;
		this.locked = bisLocked;
	}

	public final com.badlogic.gdx.math.Vector2 getPosition() {
		return this.position;
	}

	/**
	 * enabled stays false until this is called; a null argument throws NullPointerException on
	 * unboxing.
	 */
	public final void setEnabled(Boolean en) {
		this.enabled = en.booleanValue();
	}

	public final int getTileX() {
		return this.tileX;
	}

	public final int getTileY() {
		return this.tileY;
	}

	public final boolean isFlipped() {
		return this.flipped;
	}

	public final boolean isBlocking() {
		return this.blocking;
	}

	public final boolean isHidden() {
		return this.hidden;
	}

	public final boolean isLocked() {
		return this.locked;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void markFinished() {
		this.finished = true;
	}

	public final boolean isFinished() {
		return this.finished;
	}
}
