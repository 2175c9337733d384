/*
 * Drives one enemy by pairing a Box2D body, which supplies position, angle and velocity, with a
 * Spine skeleton and animation state that show it on screen. render only draws what update last
 * placed and posed, so update must run at least once first; until then the skeleton sits where the
 * constructor parked it. attack, kill, takeHit, playSpecialAttack and startEating switch
 * animations and set flags and timers, and update reads those flags to choose movement, facing and
 * the return to the run loop. Two listeners on the animation state react to the "dead" and "throw"
 * events, and the first sets deathFinished, which ends drawing.
 */
package com.lanbevio.game.actor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.GameWorld;

public final class Enemy2 {
	boolean active;
	boolean alive;
	boolean attacking;
	boolean attackingNow;
	boolean chasing;
	/**
	 * Set by kill and cleared by attack; while true, update holds the body still and skips
	 * turning, the run reset and walking.
	 */
	public boolean dying;
	boolean eatingStarted;
	/**
	 * Drives the skeleton's flipX at the top of update; update's direction check sets it true for
	 * positive x velocity, and attack can point it at the hero.
	 */
	boolean facingLeft;
	/**
	 * Chooses the sign of the walking velocity, separately from facingLeft; after construction
	 * only turnAround changes it.
	 */
	boolean facingRight;
	boolean forceFlip;
	boolean frozen;
	boolean hasCharged;
	/**
	 * When true, attack leaves facingLeft unchanged.
	 */
	boolean locked;
	GameWorld world;
	boolean passive;
	boolean pendingAttack;
	boolean rangedType;
	/**
	 * Keeps the looping run animation from restarting every frame; attack and kill clear it so the
	 * next eligible update starts the run again.
	 */
	boolean runAnimActive;
	boolean specialAnim;
	boolean stationary;
	boolean stationaryType;
	int type;
	boolean visible;
	Body body;
	Skeleton skeleton;
	float baseRotation;
	private AnimationStateData animationData;
	private SkeletonRenderer renderer;
	private AnimationState animState;
	int spawnIndex;
	/**
	 * Counted down by one each update with no floor; while it is zero or more the walking velocity
	 * is zero and turning is held off, and once it is below zero attackingNow is cleared.
	 */
	int attackCooldown;
	/**
	 * Counts down each update; facing is re-read from x velocity only once it is below zero, then
	 * reset to 5, so at most every sixth update.
	 */
	int directionTimer;
	/**
	 * Set by DeathListener when the "dead" event fires; render draws nothing once it is true.
	 */
	boolean deathFinished;
	float leftRotation;
	float leftRotationAlt;
	float rightRotation;
	float rightRotationAlt;
	float startY;
	int health;
	Skater hero;
	/**
	 * Started at 50 by a hit that leaves health above zero and counted down in update, which turns
	 * visible off on each multiple of 5.
	 */
	int hitFlashTimer;
	/**
	 * Used only by passive stationary enemies, which attack each time it drops below zero.
	 */
	int respawnTimer;
	int frames;
	float startX;
	float moveSpeed;
	int idleTimer;
	/**
	 * Offset added to the scaled body y when placing the skeleton: -35 for every listed type, 10
	 * for the default case.
	 */
	int yOffset;
	/**
	 * Minimum gap between facingRight flips: turnAround resets it to 200 and update counts it down
	 * to zero.
	 */
	int turnTimer;

	public Enemy2(Body body, Skater player, int type, boolean stationary, boolean passive, int spawnIndex,
			GameWorld world) {
		this.facingRight = true;
		this.active = true;
		this.alive = true;
		this.visible = true;
		this.yOffset = 10;
		this.forceFlip = false;
		this.directionTimer = 5;
		this.respawnTimer = 100;
		this.specialAnim = false;
		this.eatingStarted = false;
		this.baseRotation = 0.0F;
		this.leftRotationAlt = 0.0F;
		this.leftRotation = 0.0F;
		this.rightRotation = 0.0F;
		this.rightRotationAlt = 0.0F;
		this.frames = 100;

		this.frozen = false;
		// In mirror mode facingRight starts false, so the walking velocity later comes out
		// positive in x.
		if (GameWorld.mirrorMode) {
			this.facingRight = false;
			this.frozen = true;
			this.active = false;
		}

		// specialAnim selects animation names built from type minus 40 and keeps the enemy out of
		// random attacks, kill's death animation, attack's facing and the stationary flip.
		if ((type == GameWorld.specialEnemyType1) || (type == GameWorld.specialEnemyType2)
				|| (type == GameWorld.specialEnemyType3)) {
			this.specialAnim = true;
		}

		this.world = world;
		// Starting health for types not in the switch; every listed type overwrites it with a
		// value from 1 to 7.
		this.health = 50;
		this.idleTimer = 100;
		this.turnTimer = 50;
		this.attackCooldown = 50;

		this.type = type;
		this.passive = passive;

			// Each listed type gets its own Skeleton and AnimationStateData from the matching
			// asset and uses that asset's first skin; 41, 42 and 43 share one asset.
			switch (this.type) {
			case 1:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy1Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy1Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy1Skeleton
						.getSkins().first());
				this.health = 1;
				this.yOffset = -35;
				break;

			case 2:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy2Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy2Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy2Skeleton
						.getSkins().first());
				this.health = 1;
				this.yOffset = -35;
				break;

			case 3:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy3Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy3Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy3Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 4:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy4Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy4Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy4Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 5:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy5Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy5Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy5Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 6:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy6Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy6Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy6Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 7:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy7Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy7Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy7Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 8:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy8Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy8Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy8Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 9:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy9Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy9Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy9Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 10:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy10Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy10Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy10Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 11:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy11Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy11Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy11Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 12:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy12Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy12Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy12Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 13:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy13Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy13Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy13Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 14:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy14Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy14Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy14Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 15:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy15Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy15Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy15Skeleton
						.getSkins().first());
				this.health = 5;
				this.yOffset = -35;
				break;

			case 16:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy16Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy16Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy16Skeleton
						.getSkins().first());
				this.health = 3;
				this.yOffset = -35;
				break;

			case 17:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy17Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy17Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy17Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 18:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy18Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy18Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy18Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 19:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy19Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy19Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy19Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 20:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy20Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy20Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy20Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 21:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy21Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy21Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy21Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 22:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy22Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy22Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy22Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 23:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy23Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy23Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy23Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 24:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy24Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy24Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy24Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 25:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy25Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy25Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy25Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 26:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy26Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy26Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy26Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 27:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy27Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy27Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy27Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 28:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy28Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy28Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy28Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			case 41:
				this.skeleton = new Skeleton(GameAssets.Assets.specialEnemySkeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.specialEnemySkeleton);
				this.skeleton.setSkin(GameAssets.Assets.specialEnemySkeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;
			case 42:
				this.skeleton = new Skeleton(GameAssets.Assets.specialEnemySkeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.specialEnemySkeleton);
				this.skeleton.setSkin(GameAssets.Assets.specialEnemySkeleton
						.getSkins().first());

				this.health = 7;
				this.yOffset = -35;
				break;
			case 43:
				this.skeleton = new Skeleton(GameAssets.Assets.specialEnemySkeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.specialEnemySkeleton);
				this.skeleton.setSkin(GameAssets.Assets.specialEnemySkeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;
			case 50:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy50Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy50Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy50Skeleton
						.getSkins().first());
				this.health = 7;
				this.yOffset = -35;
				break;

			// Any other type falls back to the enemy13 asset and keeps health 50 and yOffset 10
			// from the defaults above.
			default:
				this.skeleton = new Skeleton(GameAssets.Assets.enemy13Skeleton);
				this.animationData = new AnimationStateData(GameAssets.Assets.enemy13Skeleton);
				this.skeleton.setSkin(GameAssets.Assets.enemy13Skeleton
						.getSkins().first());
			}

		// Both flags come from comparing type with values held in GameWorld; stationaryType also
		// makes takeHit ignore damage and blocks random attacks and the run reset.
		if (this.type == GameWorld.stationaryEnemyType) {
			this.stationaryType = true;
		}

		if (this.type == GameWorld.rangedEnemyType) {
			this.rangedType = true;
		}

		this.body = body;
		this.hero = player;
		this.startX = 100.0F;
		this.startY = 200.0F;
		this.stationary = stationary;
		this.moveSpeed = 1.2F;
		this.spawnIndex = spawnIndex;
		this.renderer = new SkeletonRenderer();
		// Parks the skeleton until the first update moves it to the body; updateWorldTransform
		// makes its bones valid before anything is drawn.
		this.skeleton.setX(0.0F);
		this.skeleton.setY(-200.0F);
		this.skeleton.updateWorldTransform();
		this.animState = new AnimationState(this.animationData);

		if (!this.specialAnim) {
			this.animState.setAnimation(0, "run", true);
		} else {
			// A special type plays "run" followed by type minus 40, so type 42 plays "run2";
			// setAnimation throws if the skeleton data lacks that name.
			this.animState.setAnimation(0, "run" + String.valueOf(this.type - 40), true);
		}

		// Both listeners match events by the EventData looked up here, so the skeleton data must
		// name its events exactly "dead" and "throw".
		EventData deathEvent = this.skeleton.getData().findEvent("dead");
		this.animState.addListener(new DeathListener(this, deathEvent));

		EventData throwEvent = this.skeleton.getData().findEvent("throw");
		this.animState.addListener(new ThrowListener(this, throwEvent, world));
	}

	/**
	 * Flips facingRight only after turnTimer has run out and restarts it at 200, so requests
	 * inside that window are dropped.
	 */
	private void turnAround() {
		if (this.turnTimer <= 0) {
			this.facingRight = !this.facingRight;
			this.turnTimer = 200;
		}
	}

	/**
	 * Plays "attack" followed by type minus 40 at triple speed, so type 41 plays "attack1"; the
	 * attackingNow guard stops a second call from restarting it, and no run is queued after it.
	 */
	public final void playSpecialAttack() {
		if (!this.attackingNow) {
			this.animState.clearTracks();
			this.skeleton.setToSetupPose();
			this.animState.setAnimation(0, "attack"
					+ String.valueOf(this.type - 40), false);
			this.animState.setTimeScale(3.0F);
			this.attackingNow = true;
		}
	}

	/**
	 * Each call rolls for a random attack, runs the flash and cooldown timers, places and tilts
	 * the skeleton from the body, updates facing and advances the animation; unless dying, it then
	 * handles turning, the run reset and horizontal velocity.
	 */
	public final void update(float deltaTime) {
		// Read only by the stationary branch, where it becomes the skeleton's flipX when the hero
		// is to the right or level.
		boolean flipX = true;
		// MathUtils.random(1, 100) includes both ends, so each update has a 1 in 100 chance of an
		// attack that keeps the current facing.
		if ((MathUtils.random(1, 100) == 10) && (!this.dying)
				&& (!this.stationaryType) && (!this.specialAnim)) {
			attack(true);
		}

		if (this.hitFlashTimer > 0) {
			this.hitFlashTimer -= 1;

			// Counting down from 50 hides the enemy on 45, 40 and so on down to 0, one update in
			// five; render only switches its culling test on this flag.
			if (this.hitFlashTimer % 5 == 0) {
				this.visible = false;
			} else {
				this.visible = true;
			}
		} else {
			this.visible = true;
		}

		// Runs every update, including while dying; attack sets it to 70, so the attack state and
		// the standstill last until it passes below zero about 71 updates later.
		this.attackCooldown -= 1;
		if ((this.attackCooldown < 0) && (this.attackingNow)) {
			this.attackingNow = false;
		}

		if ((this.skeleton != null) && (this.body != null)) {
			// Body coordinates are scaled by PPM into skeleton coordinates; flipX is reapplied
			// from facingLeft every frame, replacing whatever the stationary branch set in the
			// previous update.
			this.skeleton.setX(this.body.getPosition().x * GameWorld.PPM);
			this.skeleton.setY(this.body.getPosition().y * GameWorld.PPM
					+ this.yOffset);
			this.skeleton.setFlipX(this.facingLeft);
			createSlopes:
			{
				// Truncated to whole degrees; the open bands below leave gaps such as 40 to 45 and
				// 125 to 135, and their negatives, and no band matches beyond 215 either way, so
				// those angles keep the previous offsets.
				int angleDegrees = (int) Math.toDegrees(this.body.getAngle());

				// Rotation offsets depend on which way the body is tilted
				if ((angleDegrees > -40) && (angleDegrees < 40)) {
					this.baseRotation = 0.0F;
					this.leftRotation = -45.0F;
					this.leftRotationAlt = 0.0F;
					this.rightRotation = 45.0F;
					this.rightRotationAlt = 0.0F;
				}

				if ((angleDegrees > 45) && (angleDegrees < 125)) {
					this.baseRotation = 90.0F;
					this.leftRotation = 0.0F;
					this.leftRotationAlt = 0.0F;
					this.rightRotation = 0.0F;
					this.rightRotationAlt = 0.0F;
				}

				if ((angleDegrees > 135) && (angleDegrees < 215)) {
					this.baseRotation = 180.0F;
					this.leftRotationAlt = 0.0F;
					this.rightRotation = 0.0F;
					this.rightRotationAlt = 0.0F;
					this.leftRotation = 0.0F;
				}

				if ((angleDegrees > -125) && (angleDegrees < -45)) {
					this.baseRotation = 90.0F;
					this.leftRotation = -45.0F;
					this.leftRotationAlt = -45.0F;
					this.rightRotation = 45.0F;
					this.rightRotationAlt = 45.0F;
				}

				if ((angleDegrees > -215) && (angleDegrees < -135)) {
					this.baseRotation = -180.0F;
					this.leftRotation = 0.0F;
					this.leftRotationAlt = -45.0F;
					this.rightRotation = 0.0F;
					this.rightRotationAlt = 45.0F;
				}

				// The tilt left after removing the band's base: 100 degrees gives 100 - 90 = 10,
				// and -100 degrees also gives 10 because the absolute value is taken first.
				float angleDelta = Math.abs(
						(float) Math.toDegrees(this.body.getAngle()))
						- this.baseRotation;
				// The bone angle is written only while the angular velocity is within 0.01 of zero and no
				// cooldown is running; otherwise the last value stays.
				if (!((Math.abs(this.body.getAngularVelocity()) < 0.01D)
						&& (this.attackCooldown < 0)))
					break createSlopes;
				// Rising, falling and level motion pick different offsets; at 20 degrees (base 0),
				// rising while not facing left gives 20 + -45 = -25.
				if (this.body.getLinearVelocity().y > 0.1D) {
					// The value goes into the root bone's BoneData, the setup value owned by the
					// skeleton data, so it is shared by all skeletons built from the same asset
					// and persists until written again.
					if (this.facingLeft)
						this.skeleton.getRootBone().getData()
								.setRotation(-angleDelta + this.leftRotationAlt);
					else {
						this.skeleton.getRootBone().getData()
								.setRotation(angleDelta + this.leftRotation);
					}
				} else if (this.body.getLinearVelocity().y < -0.1D)
					if (this.facingLeft)
						this.skeleton.getRootBone().getData()
								.setRotation(-angleDelta + this.rightRotation);
					else {
						this.skeleton.getRootBone().getData()
								.setRotation(angleDelta + this.rightRotationAlt);
					}
				else {
					// Level motion uses the bare delta without a left or right offset.
					this.skeleton.getRootBone().getData().setRotation(angleDelta);
				}
			}
		}

		// turnTimer stops at zero, so turnAround can act on any later request.
		if (this.turnTimer > 0) {
			this.turnTimer -= 1;
		}

		this.directionTimer -= 1;

		if ((!this.stationary) && (!this.attackingNow)
				&& (!this.stationaryType) && (!this.dying)) {
			// Positive x velocity sets facingLeft true, and zero or negative sets it false; the
			// timer is reset only here, so while the guards block this it keeps falling and the
			// check fires as soon as they allow it.
			if ((this.body.getLinearVelocity().x <= 0.0F) && (this.directionTimer < 0)) {
				this.facingLeft = false;
				this.directionTimer = 5;
			}

			if ((this.body.getLinearVelocity().x > 0.0F) && (this.directionTimer < 0)) {
				this.facingLeft = true;
				this.directionTimer = 5;
			}
		}

		// The animation is advanced and applied after the skeleton has been moved and flipped,
		// then updateWorldTransform recomputes the bones that render draws; the "dead" and "throw"
		// listeners are called from these calls.
		this.animState.update(deltaTime);
		this.animState.apply(this.skeleton);
		this.skeleton.updateWorldTransform();
		this.frames += 1;

		// A dying enemy skips turning, the run reset and walking; the else at the end zeroes both
		// velocity components every frame instead.
		if (!this.dying) {
			// Turning is requested when the x velocity is almost zero or the y velocity is large;
			// turnTimer limits how often it takes effect.
			if ((Math.abs(this.body.getLinearVelocity().x) < 0.1F)
					&& (!this.attackingNow) && (!this.dying)
					&& (this.attackCooldown < 0)) {
				turnAround();
			}

			if ((Math.abs(this.body.getLinearVelocity().y) > 0.2F)
					&& (!this.attackingNow) && (!this.dying)
					&& (this.attackCooldown < 0)) {
				turnAround();
			}

			// Return to the run animation unless moving vertically
			resetRun:
			if ((!this.attackingNow) && (!this.stationaryType)
					&& (!this.passive)) {
				// Outside simple mode the run is not restored while vertical speed exceeds 0.03 or
				// for ranged enemies; in simple mode only the outer guards apply.
				if (!GameWorld.simpleMode) {
					if (this.body.getLinearVelocity().y < -0.03D) {
						break resetRun;
					}
					if (this.body.getLinearVelocity().y > 0.03D) {
						break resetRun;
					}
					if (this.stationaryType) {
						break resetRun;
					}
					if (this.rangedType) {
						break resetRun;
					}
				}

				// runAnimActive makes the restart happen once; later frames only reassert the
				// flags and leave the looping run playing.
				if (!this.runAnimActive) {
					this.animState.clearTracks();
					this.skeleton.setToSetupPose();

					if (!this.specialAnim) {
						this.animState.setAnimation(0, "run", true);
					} else {
						this.animState.setAnimation(0, "run"
								+ String.valueOf(this.type - 40), true);
					}

					this.animState.setTimeScale(1.2F);
					this.idleTimer = 100;
				}

				this.runAnimActive = true;
				this.attackingNow = false;
				this.pendingAttack = false;
				this.dying = false;
				this.attacking = false;
				this.chasing = false;
			}

			if (this.body != null)
				if (!this.stationary) {
					// hasCharged latches true the first time the body moves right faster than 1
					// while facingRight is false; nothing in this class clears it.
					if ((this.body.getLinearVelocity().x > 1.0F)
							&& (!this.facingRight)
							&& (!this.hasCharged)) {
						this.hasCharged = true;
					}

					// Only the x velocity is replaced and y is passed back unchanged. facingRight
					// true gives -moveSpeed, that is, motion toward negative x.
					if (this.attackCooldown < 0) {
						if (this.facingRight)
							this.body.setLinearVelocity(-this.moveSpeed, this.body.getLinearVelocity().y);
						else
							this.body.setLinearVelocity(this.moveSpeed, this.body.getLinearVelocity().y);
					} else
						this.body.setLinearVelocity(0.0F, this.body.getLinearVelocity().y);
				} else {
					// A stationary enemy has its horizontal velocity zeroed every update but keeps
					// its y velocity.
					this.body.setLinearVelocity(0.0F, this.body.getLinearVelocity().y);

					if ((!this.stationaryType) && (!this.specialAnim)) {
						Skeleton skel;
						// With forceFlip false, a hero to the left gives flipX false and a hero to
						// the right or at the same x gives true; forceFlip true gives true and
						// false respectively.
						if (this.body.getPosition().x > this.hero.body.getPosition().x) {
							skel = this.skeleton;
							flipX = this.forceFlip;
						} else {
							skel = this.skeleton;
							if (this.forceFlip) {
								flipX = false;
							}
						}
						skel.setFlipX(flipX);
					}

					// A passive stationary enemy attacks toward the hero every 101 updates,
					// because the timer falls from 100 and is reset when it reaches -1.
					if (this.passive) {
						this.respawnTimer -= 1;

						if (this.respawnTimer < 0) {
							this.respawnTimer = 100;
							attack(false);
						}
					}
				}
		} else
			this.body.setLinearVelocity(0.0F, 0.0F);
	}

	/**
	 * Culling uses a 60-unit horizontal margin in scaled coordinates. batch.begin() and batch.end()
	 * are paired on every path, even when nothing is drawn.
	 */
	public final void render(PolygonSpriteBatch batch) {
		batch.begin();
		if (!this.deathFinished) {
			// A flash frame with visible false, or a special enemy, is still drawn but culled on x
			// only; otherwise the body must also be within 200 vertically. With viewBounds.x 0 and
			// width 800, scaled x must be above -60 and at most 860.
			if ((!this.visible) || (this.specialAnim)) {
				if ((this.body.getPosition().x * GameWorld.PPM + 60.0F > GameWorld.viewBounds.x)
						&& (this.body.getPosition().x * GameWorld.PPM - 60.0F <= GameWorld.viewBounds.x
								+ GameWorld.viewBounds.width)) {
					this.renderer.draw(batch, this.skeleton);
				}
			} else if ((this.body.getPosition().x * GameWorld.PPM + 60.0F > GameWorld.viewBounds.x)
					&& (this.body.getPosition().x * GameWorld.PPM - 60.0F <= GameWorld.viewBounds.x
							+ GameWorld.viewBounds.width)
					&& (this.body.getPosition().y * GameWorld.PPM + 200.0F > GameWorld.viewBounds.y)
					&& (this.body.getPosition().y * GameWorld.PPM - 200.0F <= GameWorld.viewBounds.y
							+ GameWorld.viewBounds.height)) {
				this.renderer.draw(batch, this.skeleton);
			}
		}

		batch.end();
	}

	/**
	 * Starts a non-looping attack followed by the looping run unless an attack is already running;
	 * keepFacing true, as in random attacks, leaves facingLeft alone, while false turns it toward
	 * the hero.
	 */
	public final void attack(boolean keepFacing) {
		if (!this.attackingNow) {
			this.animState.clearTracks();

			this.animState.setAnimation(0, "attack", false);
			// AnimationState keeps a single time scale, so the 1.2 set two lines down is also the
			// speed of the attack.
			this.animState.setTimeScale(1.0F);

			this.animState.addAnimation(0, "run", true, 0.0F);
			this.animState.setTimeScale(1.2F);

			// 70 updates of cooldown hold the body still and keep attackingNow set until update
			// sees the cooldown below zero.
			this.attackCooldown = 70;
		}

		// These run even when an attack is already playing, so a repeat call refreshes the flags
		// without restarting the animation or cooldown; clearing runAnimActive lets the run reset
		// start the loop afresh later.
		this.runAnimActive = false;
		this.attackingNow = true;
		this.pendingAttack = false;
		this.dying = false;

		// Whatever skeleton.getFlipX() returns, facingLeft ends true with the hero to the right and
		// false with the hero to the left; equal x leaves it unchanged.
		if ((!this.specialAnim) && (!this.stationaryType) && (!keepFacing)
				&& (!this.locked)) {
			if ((this.hero.body.getPosition().x < this.body.getPosition().x)
					&& (this.skeleton.getFlipX() == false))
				this.facingLeft = false;
			else if ((this.hero.body.getPosition().x < this.body.getPosition().x)
					&& (this.skeleton.getFlipX() == true))
				this.facingLeft = false;
			else if ((this.hero.body.getPosition().x > this.body.getPosition().x)
					&& (this.skeleton.getFlipX() == true))
				this.facingLeft = true;
			else if ((this.hero.body.getPosition().x > this.body.getPosition().x)
					&& (this.skeleton.getFlipX() == false))
				this.facingLeft = true;
		}
	}

	/**
	 * Stationary-type enemies ignore hits; others lose 20 health, and only a hit that leaves
	 * health above zero starts the 50-update blink. This method does not call kill.
	 */
	public final void takeHit() {
		if (!this.stationaryType) {
			this.health -= 20;

			if (this.health > 0)
				this.hitFlashTimer = 50;
		}
	}

	/**
	 * Plays the one-shot "dead" animation at 0.7 speed, deactivates the body so Box2D stops
	 * simulating it and plays the death sound; the dying guard limits this to the first call, and
	 * special enemies skip it, so no "dead" event comes from this call for them.
	 */
	public final void kill(boolean knockback) {
		if ((!this.specialAnim) && (!this.dying)) {
			// Knockback is skipped in simple mode; the hero's y velocity is zeroed before
			// applyLinearImpulse(0, 7, ...) is called on it.
			if ((knockback) && (!GameWorld.simpleMode)) {
				hero.body.setLinearVelocity(hero.body.getLinearVelocity().x, 0.0F);
				hero.body.applyLinearImpulse(0.0F, 7.0F, hero.body.getWorldCenter().x, hero.body.getWorldCenter()
						.y, true);
			}

			this.alive = false;
			this.animState.clearTracks();
			this.skeleton.setToSetupPose();
			this.animState.setAnimation(0, "dead", false);
			this.animState.setTimeScale(0.7F);
			this.body.setActive(false);
			AudioManager.playSound(GameAssets.Assets.enemyDeathSound);
		}

		// These flags are set on every call, so even a special enemy becomes dying, which makes
		// update zero its velocity.
		this.pendingAttack = false;
		this.attackingNow = false;
		this.runAnimActive = false;
		this.dying = true;
	}

	public final Body getBody() {
		return this.body;
	}

	/**
	 * Returns a new vector in unscaled body units; ThrowListener passes it on as the projectile's
	 * origin.
	 */
	public final Vector2 getPosition() {
		return new Vector2(this.body.getPosition().x,
				this.body.getPosition().y);
	}

	public final boolean isDeathFinished() {
		return this.deathFinished;
	}

	public final boolean isAlive() {
		return this.alive;
	}

	public final int getHealth() {
		return this.health;
	}

	public final int getSpawnIndex() {
		return this.spawnIndex;
	}

	public final int getType() {
		return this.type;
	}

	/**
	 * Drops the Spine objects while body stays set; update, render, attack, kill and startEating
	 * use these without checks, so none of them may be called afterwards.
	 */
	public final void dispose() {
		this.skeleton = null;
		this.renderer = null;
		this.animState = null;
		this.animationData = null;
	}

	/**
	 * Plays the non-looping "eating" animation at half speed on the first call only; every call
	 * returns false.
	 */
	public final boolean startEating() {
		if (!this.eatingStarted) {
			this.animState.clearTracks();
			this.skeleton.setToSetupPose();
			this.animState.setAnimation(0, "eating", false);
			this.animState.setTimeScale(0.5F);
			this.eatingStarted = true;
		}

		return false;
	}
}
