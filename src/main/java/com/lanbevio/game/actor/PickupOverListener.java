package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Listener for handling animation completion events for pickups,
 * marking the pickup as collected when the animation ends.
 */
final class PickupOverListener extends AnimationStateAdapter {
	/** Reference to the Pickup instance. */
	final Pickup pickup;
    
    /** Animation event for pickup completion. */
    private final EventData over;

    /**
     * Constructs a PickupOverListener.
     * @param pickup the Pickup instance
     * @param over the animation completion event
     */
    PickupOverListener(final Pickup pickup, final EventData over) {
		super();
		this.pickup = pickup;
		this.over = over;
	}
	
    /**
     * Called when the pickup's animation completes. Marks the pickup as collected.
     */
    @Override
    public final void event(TrackEntry entry, Event event) {
		// The over event marks the pickup collected on its own, whether or not the player
		// overlapped it.
		if (event.getData() == this.over) {
            this.pickup.collected = true;
        }
	}
}
