package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.GameWorld;

/**
 * Represents a collectible pickup (heart, life, or rock) in the game.
 */
public final class Pickup {
	// Pickup state
	boolean collected;
	/**
	 * active stays false until initAnimation() runs. Before that, update() and render() do
	 * nothing.
	 */
	boolean active = false;
    boolean pickupTriggered = false;

    GameWorld level;
    private Skeleton skeleton;
    private AnimationStateData animationData;
    private AnimationState animation;
	private SkeletonRenderer renderer;

    Vector2 position;
	Rectangle bounds;
	Rectangle playerBounds;
	SkeletonData skeletonData;
	int kind;

	/**
	 * Constructs a pickup at the given position.
	 * @param position the world position of the pickup
	 * @param playerBounds the player's bounding rectangle
	 * @param level the current game world instance
	 */
	public Pickup(final Vector2 position, final Rectangle playerBounds, final GameWorld level) {
		this.level = level;
		this.position = position;
		this.playerBounds = playerBounds;
		// kind always starts as 1 here, the heart. The life and rock branches need kind to be
		// changed before initAnimation().
		this.kind = 1;
		// The 60×60 box spans x from position.x - 30 to + 30, and y from position.y - 15 to + 45.
		this.bounds = new Rectangle(this.position.x - 30, this.position.y - 15, 60f, 60f);
		this.skeletonData = GameAssets.Assets.pickupData;
	}

	/**
	 * Initializes the animation and skeleton for this pickup.
	 */
	public final void initAnimation() {
		this.active = true;
		this.renderer = new SkeletonRenderer();
		this.skeleton = new Skeleton(this.skeletonData);
		skeleton.setX(this.position.x);
		skeleton.setY(this.position.y - 10);
		skeleton.updateWorldTransform();
		this.animationData = new AnimationStateData(this.skeletonData);
		this.animation = new AnimationState(this.animationData);
		skeleton.setSkin(this.skeletonData.getSkins().first());
		
		if (this.kind == 1) {
            this.animation.setAnimation(0, "heart", true);
        } else if (this.kind == 2) {
            this.animation.setAnimation(0, "life", true);
        } else if (this.kind == 3) {
            this.animation.setAnimation(0, "rock", true);
        }

		this.animation.setTimeScale(1.2f);
		EventData overEvent = skeleton.getData().findEvent("over");
		
		animation.addListener(new PickupOverListener(this, overEvent));
	}
	
	/**
	 * Updates the animation and checks for player overlap/collection.
	 * @param deltaTime time since last frame
	 */
	public final void update(final float deltaTime) {
		if (this.active) {		
			animation.update(deltaTime);
			animation.apply(skeleton);
			skeleton.updateWorldTransform();

			// check for overlap with player rect
			if (this.playerBounds.overlaps(this.bounds) && !this.pickupTriggered) {
                this.pickupTriggered = true;
                if (this.kind == 1) {
                    this.collected = true;
                    // A heart at 5 of 5 lives adds nothing but still counts as collected.
                    if (level.getSkater().lives < level.getSkater().maxLives) {
                        level.getSkater().lives++;
                    }
                } else if (this.kind == 2) {
                    this.collected = true;
					// The shared extraLives count is capped by the level's getMaxExtraLives(). At
					// the cap the pickup is still marked collected.
					if (GameWorld.extraLives < level.getMaxExtraLives()) {
                        GameWorld.extraLives++;
                    }
                } else if (this.kind == 3) {
                    this.collected = true;
                }
			}
		}
	}
	
	/** Renders the pickup animation in world-space. */
	public final void render(final PolygonSpriteBatch spriteBatch) {
		if (this.active) {
            spriteBatch.begin();
        this.renderer.draw(spriteBatch, skeleton);
			spriteBatch.end();
		}
	}
	
	/**
	 * Deactivates the pickup and frees animation resources.
	 */
	public final void deactivate() {
		// This runs only when both animation and skeleton are present, so a second call changes
		// nothing. active is cleared only in that case.
		if (animation != null) {
            if (skeleton != null) {
                this.active = false;
                skeleton = null;
                this.animation.clearTracks();
                this.renderer = null;
                this.animationData = null;
            }
        }
	}
	
    /** Returns the current world position of the pickup. */
	public final Vector2 getPosition() {
        return this.position;
    }
	
    /** Returns true when the player collected this pickup. */
	public final boolean isCollected() {
        return this.collected;
    }
    
    /** Returns whether the pickup is active. */
    public final boolean isActive() {
		return this.active;
	}

	/**
	 * Clears references owned by this pickup to help GC.
	 */
	public final void releaseResources() {
		// active is left unchanged, so call this after deactivate(). While active is still true,
		// update() would reach the cleared animation.
		this.skeleton = null;
		this.renderer = null;
		this.animation = null;
		this.animationData = null;
	}

}
