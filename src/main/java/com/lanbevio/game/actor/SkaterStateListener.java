package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Listener for tracking animation events related to the Skater's state,
 * such as reset and death animations.
 */
final class SkaterStateListener extends AnimationStateAdapter {
	/** Reference to the Skater instance. */
	final Skater player;
    /** Animation event for reset. */
    private final EventData reset;
    /** Animation event for death. */
    private final EventData death;

    /**
     * Constructs a SkaterStateListener.
     * @param player the Skater instance
     * @param death the death animation event
     * @param reset the reset animation event
     */
	SkaterStateListener(final Skater player, final EventData death, final EventData reset) {
		super();
		this.player = player;
		this.reset = reset;
		this.death = death;
	}

    /**
     * Sets fireDone on the death event and clears the movement flags on the reset event.
     */
    @Override
    public final void event(TrackEntry entry, final Event event) {
		// Events are matched by reference to the instances passed in. The dead event sets
		// fireDone, which isFireReady() requires.
		if (event.getData() == this.death) {
            this.player.fireDone = true;
        }
		// Clearing these flags lets the next state call pass its guard and start its animation
		// again.
		if (event.getData() == this.reset) {
            this.player.jumping = false;
            this.player.skating = false;
            this.player.idling = false;
            this.player.dead = false;
            this.player.doubleJumping = false;
        }
    }
}
