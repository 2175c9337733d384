/*
 * Holds one spawn point: a position, an enemy count and type, and flags for flip, blocking, hidden
 * and locked, all fixed at construction. Only two flags change afterwards: enabled through
 * setEnabled, and finished, which markFinished sets and nothing here clears.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.math.Vector2;

public final class SpawnData {
	boolean blocking;
	boolean enabled;
	boolean finished;
	boolean flipped;
	boolean hidden;
	boolean locked;
	Vector2 position;
	int enemyCount;
	int enemyType;

	/**
	 * origin is stored by reference, so getPosition returns that same object.
	 */
	public SpawnData(Vector2 origin, int enemyCount, int enemyType,
			boolean isFlipped, boolean isBlocking, boolean isHidden,
			boolean isLocked) {
		// The arguments below overwrite these defaults, so only finished keeps its value.
		this.finished = false;
		this.flipped = false;
		this.blocking = false;
		this.hidden = false;
		this.locked = false;

		this.position = origin;
		this.enemyCount = enemyCount;
		this.enemyType = enemyType;
		this.flipped = isFlipped;
		this.blocking = isBlocking;
		this.hidden = isHidden;
		this.locked = isLocked;
	}

	public final Vector2 getPosition() {
		return this.position;
	}

	public final void setEnabled(Boolean en) {
		// A null Boolean throws NullPointerException when unboxed here; enabled stays false until
		// this is first called.
		this.enabled = en.booleanValue();
	}

	public final int getEnemyCount() {
		return this.enemyCount;
	}

	public final int getEnemyType() {
		return this.enemyType;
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
