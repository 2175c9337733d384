package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Listener for tracking animation events related to the Skater's state,
 * such as reset and death animations.
 */
final class SkaterStateListener extends q {
	/** Reference to the Skater instance. */
	final Skater player;
    /** Animation event for reset. */
    private final y reset;
    /** Animation event for death. */
    private final y deadkill;

    /**
     * Constructs a SkaterStateListener.
     * @param player the Skater instance
     * @param deadkill the death animation event
     * @param reset the reset animation event
     */
	SkaterStateListener(final Skater player, final y deadkill, final y reset) {
		super();
		this.player = player;
		this.reset = reset;
		this.deadkill = deadkill;
	}

    /**
     * Sets fireDone on the death event and clears the movement flags on the reset event.
     */
    @Override
    public final void a(final x event) {
		// Events are matched by reference to the instances passed in. The dead event sets
		// fireDone, which isFireReady() requires.
		if (event.a() == this.deadkill) {
            this.player.fireDone = true;
        }
		// Clearing these flags lets the next state call pass its guard and start its animation
		// again.
		if (event.a() == this.reset) {
            this.player.jumping = false;
            this.player.skating = false;
            this.player.idling = false;
            this.player.dead = false;
            this.player.doubleJumping = false;
        }
    }
}
