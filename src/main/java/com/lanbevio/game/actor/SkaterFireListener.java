package com.lanbevio.game.actor;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Listener for tracking fire animation events for the Skater,
 * triggering level fire logic when the animation occurs.
 */
final class SkaterFireListener extends q {
	/** Reference to the Skater instance. */
	final Skater player;
    
    /** Animation event for firing. */
    private final y fire;
    
    /**
     * Constructs a SkaterFireListener.
     * @param player the Skater instance
     * @param fire the fire animation event
     */
    SkaterFireListener(final Skater player, final y fire) {
        this.fire = fire;
        this.player = player;
    }
    
    /**
     * Called when the fire animation event occurs. Triggers the level's fire() method.
     */
    @Override
    public final void a(x entry) {
        // Events are matched by reference. level.fire() runs once for each occurrence of the fire
        // event, not once per frame.
        if (entry.a() == this.fire) {
            this.player.level.fire();
        }
    }
}
