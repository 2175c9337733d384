/*
 * Spawns one enemy with a randomly chosen Spine skeleton and moves it left with its Box2D body.
 * Call the constructor once, then update each frame and then render. update copies the body
 * position to the skeleton and sets offscreen when the enemy falls more than 6 body units behind
 * the player, drops below y -2, or sinks below y -100 pixels while dying. die plays the dead clip
 * once, deactivates the body and plays a sound. render draws only when the body is near
 * GameWorld.viewBounds. The player reference and the static GameWorld values are shared state.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.GameWorld;

/**
 * Represents a regular enemy in the game, handling animation, movement, and collision logic.
 */
public final class Enemy {
    /**
     * Box2D body that drives the enemy. Its coordinates are multiplied by GameWorld.PPM to get
     * skeleton pixels.
     */
    Body body;

    private Skeleton skeleton;
	private AnimationStateData animationData;
	private SkeletonRenderer renderer;
	private AnimationState animation;

	/**
	 * Used as a horizontal speed, not a position: every velocity set on the body uses -xOffset, so
	 * a positive value moves the enemy left.
	 */
	float xOffset;
	
	/**
	 * Read in update to decide when the enemy has fallen far enough behind the player.
	 */
	Skater player;
	/**
	 * Set by update and never cleared in this class, so once true the enemy stays reported as
	 * offscreen.
	 */
	boolean offscreen;
	/**
	 * Once true, update lowers the skeleton by hand instead of copying the body's y.
	 */
	boolean dying;

	/**
	 * Constructs an Enemy at the given x offset and body, linked to the player.
	 * @param xOffset the x position offset for the enemy
	 * @param body the Box2D body representing the enemy
	 * @param player the player instance
	 */
    public Enemy(float xOffset, Body body, Skater player) {
        this.xOffset = xOffset;
        this.body = body;
        this.player = player;

		// MathUtils.random(int, int) includes both ends, so each of the 19 data sets is equally
		// likely. Each case builds the skeleton and its animation data from the same set and
		// applies that set's first skin.
		switch (MathUtils.random(1, 19)) {
			case 1:
				skeleton = new Skeleton(GameAssets.Assets.enemy1Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy1Data);
				skeleton.setSkin(GameAssets.Assets.enemy1Data.getSkins().first());
				break;
			case 2:
				skeleton = new Skeleton(GameAssets.Assets.enemy2Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy2Data);
				skeleton.setSkin(GameAssets.Assets.enemy2Data.getSkins().first());
				break;
			case 3:
				skeleton = new Skeleton(GameAssets.Assets.enemy3Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy3Data);
				skeleton.setSkin(GameAssets.Assets.enemy3Data.getSkins().first());
				break;

			case 4:
				skeleton = new Skeleton(GameAssets.Assets.enemy4Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy4Data);
				skeleton.setSkin(GameAssets.Assets.enemy4Data.getSkins().first());
				break;
					
			case 5:
				skeleton = new Skeleton(GameAssets.Assets.enemy5Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy5Data);
				skeleton.setSkin(GameAssets.Assets.enemy5Data.getSkins().first());
				break;

			case 6:
				skeleton = new Skeleton(GameAssets.Assets.enemy6Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy6Data);
				skeleton.setSkin(GameAssets.Assets.enemy6Data.getSkins().first());
				break;

			case 7:
				skeleton = new Skeleton(GameAssets.Assets.enemy7Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy7Data);
				skeleton.setSkin(GameAssets.Assets.enemy7Data.getSkins().first());
				break;

			case 8:
				skeleton = new Skeleton(GameAssets.Assets.enemy8Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy8Data);
				skeleton.setSkin(GameAssets.Assets.enemy8Data.getSkins().first());
				break;

			case 9:
				skeleton = new Skeleton(GameAssets.Assets.enemy9Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy9Data);
				skeleton.setSkin(GameAssets.Assets.enemy9Data.getSkins().first());
				break;
					
			case 10:
				skeleton = new Skeleton(GameAssets.Assets.enemy10Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy10Data);
				skeleton.setSkin(GameAssets.Assets.enemy10Data.getSkins().first());
				break;

			case 11:
				skeleton = new Skeleton(GameAssets.Assets.enemy11Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy11Data);
				skeleton.setSkin(GameAssets.Assets.enemy11Data.getSkins().first());
				break;

			case 12:
				skeleton = new Skeleton(GameAssets.Assets.enemy12Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy12Data);
				skeleton.setSkin(GameAssets.Assets.enemy12Data.getSkins().first());
				break;

			case 13:
				skeleton = new Skeleton(GameAssets.Assets.enemy13Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy13Data);
				skeleton.setSkin(GameAssets.Assets.enemy13Data.getSkins().first());
				break;

			case 14:
				skeleton = new Skeleton(GameAssets.Assets.enemy14Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy14Data);
				skeleton.setSkin(GameAssets.Assets.enemy14Data.getSkins().first());
				break;

			case 15:
				skeleton = new Skeleton(GameAssets.Assets.enemy15Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy15Data);
				skeleton.setSkin(GameAssets.Assets.enemy15Data.getSkins().first());
				break;

			case 16:
				skeleton = new Skeleton(GameAssets.Assets.enemy16Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy16Data);
				skeleton.setSkin(GameAssets.Assets.enemy16Data.getSkins().first());
				break;

			case 17:
				skeleton = new Skeleton(GameAssets.Assets.enemy17Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy17Data);
				skeleton.setSkin(GameAssets.Assets.enemy17Data.getSkins().first());
				break;

			case 18:
				skeleton = new Skeleton(GameAssets.Assets.enemy18Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy18Data);
				skeleton.setSkin(GameAssets.Assets.enemy18Data.getSkins().first());
				break;

			case 19:
				skeleton = new Skeleton(GameAssets.Assets.enemy19Data);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy19Data);
				skeleton.setSkin(GameAssets.Assets.enemy19Data.getSkins().first());
				break;

            default:
                skeleton = new Skeleton(GameAssets.Assets.enemy1Data);
                this.animationData = new AnimationStateData(GameAssets.Assets.enemy1Data);
                skeleton.setSkin(GameAssets.Assets.enemy1Data.getSkins().first());
                break;
		}
        this.renderer = new SkeletonRenderer();
        // resets position when new enemy is created
        skeleton.setX(0);
        skeleton.setY(-200f);
        skeleton.updateWorldTransform();
        
		// Built only after the switch, because it needs the animation data the switch chose.
		this.animation = new AnimationState(animationData);

		this.animation.setAnimation(0, "run", true);
		this.animation.setTimeScale(1.2f);

        // Starts moving at once. For example, xOffset 3 gives velocity (-3, 0), which stays
        // horizontal until update picks a vertical speed.
        this.body.setLinearVelocity(-this.xOffset, 0);
    }

	/**
	 * Triggers enemy death animation and disables its body.
	 */
	public final void die() {
		// The guard stops repeated calls from restarting the dead clip or replaying the sound;
		// dying is set either way.
		if (!dying) {
            this.animation.clearTracks();
		// The velocity is set just before the body is deactivated. An inactive body takes no part
		// in the simulation, so from here update sinks the skeleton itself.
		this.body.setLinearVelocity(-this.xOffset, -10f);
            skeleton.setToSetupPose();
            this.animation.setAnimation(0, "dead", false);
            this.animation.setTimeScale(1.2f);
			this.body.setActive(false);

            AudioManager.playSound(GameAssets.Assets.enemyDeathSound);
		}
		this.dying = true;
	}

	/**
	 * Advances the animation, updates position and offscreen status.
	 * @param deltaTime time since last frame
	 */
	public final void update(final float deltaTime) {
        // The order matters: advance animation time, pose the skeleton from it, then compute bone
        // world transforms for drawing.
        this.animation.update(deltaTime);
        this.animation.apply(skeleton);
        skeleton.updateWorldTransform();

        if (skeleton != null) {

			// This test uses body units while the skeleton uses pixels. For example, with the
			// player at x 10, an enemy at x 3.9 is flagged, as is any enemy below y -2.
			if (this.body.getPosition().x < player.body.getPosition().x - 6
					|| this.body.getPosition().y < -2) {
                offscreen = true;
            }
            // Converts body units to pixels. The 20-pixel drop on y below lines the skeleton up
            // with the body.
            skeleton.setX(this.body.getPosition().x * GameWorld.PPM);
			if (!dying) {
                skeleton.setY((this.body.getPosition().y * GameWorld.PPM) - 20);
            } else {
				// A dying skeleton sinks 2 pixels per update. Starting at y 300, it reaches -102
				// after 201 updates and is flagged offscreen.
				skeleton.setY(skeleton.getY() - 2);
				if (skeleton.getY() < -100) {
                    offscreen = true;
                }
            }

			// occasionally pick a new random vertical speed
			int move = MathUtils.random(1, 50);
			
			// 5 is one of 50 equally likely values, so about one update in 50 picks a new vertical
			// speed in [-1, 1]. The horizontal speed stays -xOffset.
			if (move == 5) {
                this.body.setLinearVelocity(-this.xOffset, MathUtils.random(-1f, 1f));
            }
        }
    }

	/** Renders the enemy animation in world-space. */
	public final void render(final PolygonSpriteBatch spriteBatch) {
		// Opens and closes its own batch, so the caller must not have begun the batch; libGDX
		// throws if begin is called while already drawing.
		spriteBatch.begin();

		// pos check
		if (this.body.getPosition().x * GameWorld.PPM + 30 > GameWorld.viewBounds.x
				&& this.body.getPosition().x * GameWorld.PPM - 30 <= GameWorld.viewBounds.x
					+ GameWorld.viewBounds.width
				&& this.body.getPosition().y * GameWorld.PPM + 30 > GameWorld.viewBounds.y
				&& this.body.getPosition().y * GameWorld.PPM - 30 <= GameWorld.viewBounds.y
					+ GameWorld.viewBounds.height) {
            // The culling test keeps a 30-pixel margin on each side. With viewBounds x 0 and width
            // 800, an enemy at pixel x -25 is drawn (5 > 0) but one at -35 is not.
            this.renderer.draw(spriteBatch, skeleton);
        }

		spriteBatch.end();
	}

	/** Returns the Box2D body for this enemy. */
	public final Body getBody() {
        return this.body;
    }

	/** Returns whether the enemy is currently offscreen. */
	public final boolean isOffscreen() {
        return this.offscreen;
    }
}
