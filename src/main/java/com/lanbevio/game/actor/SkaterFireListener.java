package com.lanbevio.game.actor;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Listener for tracking fire animation events for the Skater,
 * triggering level fire logic when the animation occurs.
 */
final class SkaterFireListener extends AnimationStateAdapter {
	/** Reference to the Skater instance. */
	final Skater player;
    
    /** Animation event for firing. */
    private final EventData fire;
    
    /**
     * Constructs a SkaterFireListener.
     * @param player the Skater instance
     * @param fire the fire animation event
     */
    SkaterFireListener(final Skater player, final EventData fire) {
        this.fire = fire;
        this.player = player;
    }
    
    /**
     * Called when the fire animation event occurs. Triggers the level's fire() method.
     */
    @Override
    public final void event(TrackEntry entry, Event event) {
        // Events are matched by reference. level.fire() runs once for each occurrence of the fire
        // event, not once per frame.
        if (event.getData() == this.fire) {
            this.player.level.fire();
        }
    }
}
