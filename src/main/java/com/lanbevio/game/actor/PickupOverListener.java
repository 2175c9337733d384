package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Listener for handling animation completion events for pickups,
 * marking the pickup as collected when the animation ends.
 */
final class PickupOverListener extends q {
	/** Reference to the Pickup instance. */
	final Pickup pickup;
    
    /** Animation event for pickup completion. */
    private final y over;

    /**
     * Constructs a PickupOverListener.
     * @param pickup the Pickup instance
     * @param over the animation completion event
     */
    PickupOverListener(final Pickup pickup, final y over) {
		super();
		this.pickup = pickup;
		this.over = over;
	}
	
    /**
     * Called when the pickup's animation completes. Marks the pickup as collected.
     */
    @Override
    public final void a(x entry) {
		// The over event marks the pickup collected on its own, whether or not the player
		// overlapped it.
		if (entry.a() == this.over) {
            this.pickup.collected = true;
        }
	}
}
