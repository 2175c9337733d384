/*
 * Runs the player character by pairing a Box2D body with a Spine skeleton and a set of state
 * flags. Each action method (jump, attack, idle, die and the others) clears tracks, resets to the
 * setup pose and starts its clip only when its own flag is not already set, so calling it every
 * frame does not restart the clip. It then sets its own flag and clears most of the others. update
 * runs once per frame: it handles the invulnerability blink, counts down the timers, moves the
 * skeleton to the body, finishes hurt recovery and advances the animation. Spine events feed back
 * in through SkaterStateListener (fireDone and flag resets) and SkaterFireListener (level.fire()).
 * The optional SkaterListener is called only when hasListener is true.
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
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.screens.GameWorld;

/**
 * The Skater class represents the main player character (the skater) in the game.
 * Handles animation states, physics, and interaction with game logic.
 */
public final class Skater {
	/**
	 * When true, update stops counting down cooldown; other timers still run.
	 */
	public boolean frozen;
    Body body;
	boolean skatingRight;
	boolean skatingLeft;
	boolean skating;
	boolean jumping;
	boolean idling;
	boolean dead;
	boolean stateLocked;
	boolean running;
	boolean attacking;
	boolean fireDone;
	boolean doubleJumping;
	boolean hurtPending;
    /**
     * Decremented on every update. isFireReady needs it below zero, so from 100 it takes 101
     * updates. setRenderable sets it back to 100.
     */
    int fireCooldown;
    /**
     * Lowered by hurt only when invulnerableTimer is below 10. Pickup raises it up to maxLives.
     */
    int lives;
    int maxLives;
    /**
     * Guards every listener call, and the constructor sets it false.
     */
    boolean hasListener;
	SkaterListener listener;
	/**
	 * Set by hurt whenever lives remain after a hit.
	 */
	boolean revived;
	/** Cooldown timers used for animation and gameplay effects */
	int idleTimer = 0;
    /**
     * update decrements it only while it is positive, so the starting -1 stays put until something
     * raises it.
     */
    int cooldown = -1;
    /**
     * Set to 20 by the stop branch of updateSkate and decremented on every update.
     */
    int stopTimer;
    /**
     * Counts down only while not skating right. updateSkate allows a switch to skating left only
     * after it goes negative.
     */
    int turnTimer;
    int spawnDelay = -2;
    /**
     * Together with visible, decides whether render draws anything.
     */
    boolean drawable = true;
    boolean idleStarted;
    /**
     * Decremented by update on each frame while idling.
     */
    int idleLeft;

    private Skeleton skeleton;
    private SkeletonRenderer renderer;
    private AnimationStateData animationData;
    private AnimationState animation;
    GameWorld level;

    /** Rendering and debugging state */
    boolean debug = false;
	float speed = 0;
	/**
	 * The skater starts invulnerable for 100 updates and blinks during that time, just as after a
	 * hit.
	 */
	int invulnerableTimer = 100;
	/**
	 * Grows by one per update while trailing, which lowers the skeleton 2 pixels more each update.
	 */
	int trailOffset;
	boolean visible;
	boolean trailing = false;
	Settings settings = Settings.INSTANCE;
	
	// Collision and body dimensions
	float bodyWidth = 100f;

	/**
	 * Also sets the skeleton's offset below the body: 200 / 3.2 = 62.5 pixels.
	 */
	float bodyHeight = 200f;

	public Skater(final Body body, final GameWorld level) {
		this.body = body;
        this.trailing = false;
        this.visible = true;
        this.lives = 5;
        this.idleLeft = 200;
        this.fireCooldown = 100;
        this.trailOffset = 0;
        this.maxLives = 5;
		this.hasListener = false;
		this.renderer = new SkeletonRenderer();
		this.level = level;
// Create the skeleton and animation, add event listeners etc
this.skeleton = new Skeleton(GameAssets.Assets.skaterData);
		// Kept far away until the first update moves the skeleton onto the body.
		this.skeleton.setX(-400f);
		this.skeleton.setY(-400f);
        this.skeleton.setFlipX(GameWorld.skaterFlip);
        this.skeleton.updateWorldTransform();
		this.animationData = new AnimationStateData(GameAssets.Assets.skaterData);
		this.animation = new AnimationState(animationData);

		// Chooses skin index 1 or 2 with equal chance; this code never picks index 0.
		if (MathUtils.randomBoolean()) {
			skeleton.setSkin(GameAssets.Assets.skaterData.getSkins().get(1));
		} else {
			skeleton.setSkin(GameAssets.Assets.skaterData.getSkins().get(2));
		}
        
		if (!GameWorld.skatingMode) {
            this.animation.setAnimation(0, "run", true);
        } else {
            this.animation.setAnimation(0, "run", true);
        }
        this.animation.setTimeScale(1.2f);
        
		// The reset and dead events go to SkaterStateListener and the fire event to
		// SkaterFireListener. Each listener compares event data by identity.
		EventData reset = GameAssets.Assets.skaterData.findEvent("reset");
		final EventData death = GameAssets.Assets.skaterData.findEvent("dead");

		animation.addListener(new SkaterStateListener(this, death, reset));

		final EventData fire = GameAssets.Assets.skaterData.findEvent("fire");
		
		animation.addListener(new SkaterFireListener(this, fire));
	}

	/**
	 * Picks the skating clip from the body's vertical velocity. It must run after any method that
	 * cleared skating, because a false skating flag on entry sends it down the stop branch.
	 */
	public final void updateSkate() {
		// check for change in movement / idle 
		if (this.body.getLinearVelocity().y > 0.5 && !skatingRight) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();
			if (!GameWorld.skatingMode) {
                this.animation.setAnimation(0, "run", true);
            } else {
                this.animation.setAnimation(0, "sc skating", true);
            }
            this.animation.setTimeScale(2);
			skatingRight = true;
			skatingLeft = false;
			skating = true;
			turnTimer = 20;
			if (hasListener) {
                listener.onSkateRight();
            }
		}

		// Falling faster than 0.5 switches to the left state only after turnTimer has gone
		// negative, which keeps the state from flipping straight back.
		if (this.body.getLinearVelocity().y < -0.5 && (!skatingLeft) && turnTimer < 0) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			if (!GameWorld.skatingMode) {
                this.animation.setAnimation(0, "run", true);
            } else {
                this.animation.setAnimation(0, "sc skating", true);
            }
            this.animation.setTimeScale(1.7f);
			skatingLeft = true;
			skatingRight = false;
			skating = true;
			if (hasListener) {
                listener.onSkateLeft();
            }
		}

		// An exact zero vertical speed while in a direction state clears skating, so the branch
		// below restarts the loop and clears both direction flags.
		if (this.body.getLinearVelocity().y == 0 && (skatingLeft || skatingRight)) {
            this.skating = false;
        }

		// Also taken when skating was false on entry, for example after jump(). Then a zero
		// velocity with no direction flags still restarts the loop, calls onStop and sets
		// stopTimer to 20.
		if (!this.skating) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			if (!GameWorld.skatingMode) {
                this.animation.setAnimation(0, "run", true);
            } else {
                this.animation.setAnimation(0, "sc skating", true);
            }
            this.animation.setTimeScale(1.7f);
			stopTimer = 20;
			if (hasListener) {
                listener.onStop();
            }
			skatingLeft = false;
			skatingRight = false;
		}

		// Forces the skating state at the end of every call, so the stop branch runs again only
		// after something clears skating.
		skating = true;
		jumping = false;
		idling = false;
		dead = false;
		doubleJumping = false;
		running = false;
		stateLocked = false;
		attacking = false;

	}

	public final void update(final float deltaTime) {
		// blink while invulnerable

		if (this.invulnerableTimer > 0) {
			this.invulnerableTimer--;
			// Hides the skater on every fifth tick. Counting down from 100 it is hidden at 95, 90
			// and so on down to 0, then visible from the next update.
			if (this.invulnerableTimer % 5 == 0) {
                this.visible = false;
            } else {
                this.visible = true;
            }
		} else {
            this.visible = true;
        }

		
		if (!frozen && cooldown > 0) {
            cooldown--;
        }

		// move skeleton to body
		if (this.skeleton != null) {
            skeleton.setX(this.body.getPosition().x * GameWorld.PPM);
			skeleton.setY(this.body.getPosition().y * GameWorld.PPM - bodyHeight / 3.2f);
			// Flips only when GameWorld.direction is negative. The ±1 dead zone keeps a small x
			// speed from flipping the skeleton back and forth.
			if (GameWorld.direction < 0) {
				if (this.body.getLinearVelocity().x > 1) {
                    skeleton.setFlipX(false);
                }

				if (body.getLinearVelocity().x < -1) {
                    skeleton.setFlipX(true);
                }
			}
			if (trailing) {
                trailOffset++;
                skeleton.setY(this.body.getPosition().y * GameWorld.PPM - bodyHeight / 3.2f - (trailOffset * 2));
            }
		}
		
		// goes back to run after hurt
		if (this.hurtPending) {
		// Recovery waits until invulnerableTimer drops below 50, which is about 51 updates after
		// hurt() set it to 100. Clearing skating makes updateSkate() take its stop branch and
		// restart the loop. An idling skater is left idle, and a dead one keeps its death clip.
		if (invulnerableTimer < 50) {
			if (!this.idling && !this.dead) {
                this.skating = false;
                updateSkate();
			}
			this.hurtPending = false;
		}
		}

        // These counters run down on every update without a floor, so they go negative and stay
        // usable as "expired" tests.
        this.fireCooldown--;
        this.stopTimer--;
		if (!skatingRight) {
            turnTimer--;
        }
		// Advance time, pose the skeleton, then compute world transforms, in that order.
		animation.update(deltaTime);
		animation.apply(skeleton);
		skeleton.updateWorldTransform();

		if (idling) {
            idleLeft--;
        }
	}

	public final void render(final PolygonSpriteBatch spriteBatch) {
		// Opens and closes the batch even when nothing is drawn, so the caller must not have begun
		// it.
		spriteBatch.begin();
		if (drawable && visible) {
            this.renderer.draw(spriteBatch, skeleton);
        }
		spriteBatch.end();
	}
	
    public final void setFlipped(final boolean flipped) {
    	skeleton.setFlipX(flipped);
    }

    /**
     * Sets the skater's animation and state to a running animation.
     */
    public final void enterRunning() {
        // Only switches the clip when not already running. attacking is left as it is.
        if (!running) {
            animation.clearTracks();
            skeleton.setToSetupPose();
            animation.setAnimation(0, "run", true);
            animation.setTimeScale(1.2f);
        }
        this.skating = false;
        this.jumping = false;
        this.idling = false;
        this.dead = false;
        this.doubleJumping = false;
        this.running = true;
        this.stateLocked = false;
    }
    
    /**
     * Also resets fireCooldown to 100, so firing stays blocked for 101 more updates.
     */
    public final void setRenderable(final boolean r) {
    	this.fireCooldown = 100;
    	this.drawable = r;
    }

    /**
     * Sets the skater's animation and state to a jumping animation.
     */
    public final void jump() {
        // Clears both direction flags and skating, so the next updateSkate call takes its stop
        // branch.
        if (!jumping) {
            animation.clearTracks();
            skeleton.setToSetupPose();

            // The random value runs from 1 to 9 inclusive, each choosing the matching jump clip,
            // played once at time scale 1.
            switch (MathUtils.random(1, 9)) {
                case 1:
                    animation.setAnimation(0, "jump1", false);
                    break;
                case 2:
                    animation.setAnimation(0, "jump2", false);
                    break;
                case 3:
                    animation.setAnimation(0, "jump3", false);
                    break;
                case 4:
                    animation.setAnimation(0, "jump4", false);
                    break;
                case 5:
                    animation.setAnimation(0, "jump5", false);
                    break;
                case 6:
                    animation.setAnimation(0, "jump6", false);
                    break;
                case 7:
                    animation.setAnimation(0, "jump7", false);
                    break;
                case 8:
                    animation.setAnimation(0, "jump8", false);
                    break;
                case 9:
                    animation.setAnimation(0, "jump9", false);
                    break;
                default:
                    break;
            }

            animation.setTimeScale(1f);
            if (hasListener) {
            	this.listener.onJump();
            }
        }
        this.skatingLeft = false;
        this.skatingRight = false;
        this.jumping = true;
        this.skating = false;
        this.idling = false;
        this.dead = false;
        this.doubleJumping = false;
        this.running = false;
        this.stateLocked = false;
        this.attacking = false;
    }

    /**
     * Sets the skater's animation and state to an attacking animation.
     */
    public final void attack() {
        if (!attacking) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			// Sets the level's attackCooldown to 40 whenever a new attack starts.
			this.level.attackCooldown = 40;
			// Values 0 to 9 map to attack1 through attack10. The run loop is queued to follow the
			// chosen clip, so the skater goes back to running on its own.
			int attackIndex = MathUtils.random(0, 9);
            switch (attackIndex) {
				case 0:
					this.animation.setAnimation(0, "attack1", false);
					break;
				case 1:
					this.animation.setAnimation(0, "attack2", false);
					break;
				case 2:
					this.animation.setAnimation(0, "attack3", false);
					break;
				case 3:
					this.animation.setAnimation(0, "attack4", false);
					break;
				case 4:
					this.animation.setAnimation(0, "attack5", false);
					break;
				case 5:
					this.animation.setAnimation(0, "attack6", false);
					break;
				case 6:
					this.animation.setAnimation(0, "attack7", false);
					break;
				case 7:
					this.animation.setAnimation(0, "attack8", false);
					break;
				case 8:
					this.animation.setAnimation(0, "attack9", false);
					break;
				case 9:
					this.animation.setAnimation(0, "attack10", false);
					break;
				default:
					break;
			}
            AudioManager.playSound(GameAssets.Assets.attackSound);
            this.animation.setTimeScale(2f);
            this.animation.addAnimation(0, "run", true, 0f);
            this.animation.setTimeScale(1f);
        }

        this.attacking = true;
        this.skating = false;
        this.jumping = false;
        this.idling = false;
        this.dead = false;
        this.doubleJumping = false;
        this.running = false;
        this.stateLocked = false;
    }

    /**
     * Performs a double jump animation, only if not already double jumping.
     */
    public final void doubleJump() {
        if (!doubleJumping) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			if (!GameWorld.skatingMode) {
                this.animation.setAnimation(0, "djmp", false);
            } else {
                this.animation.setAnimation(0, "sc skating djmp", false);
            }
            this.animation.setTimeScale(1.5f);
            if (hasListener) {
            	listener.onDoubleJump();
            }
        }

        this.jumping = false;
        this.skating = false;
        this.idling = false;
        this.dead = false;
        this.doubleJumping = true;
        this.running = false;
        this.stateLocked = false;
        this.attacking = false;
    }

    /**
     * Handles idle animations and timers for the skater.
     */
    public final void idle() {
        // On first entry it starts the idle loop at time scale 0.5 and sets idleTimer to 100.
        // Every call then takes one off idleTimer.
        if (!idling) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			if (!GameWorld.skatingMode) {
				this.animation.setAnimation(0, "idle", true);
            } else {
                this.animation.setAnimation(0, "sc skating idle", true);
            }
			this.animation.setTimeScale(0.5f);
			this.idleTimer = 100;
			if (hasListener) {
				this.listener.onIdle();
			}
			this.idleStarted = false;
        }

        this.idleTimer--;
        this.idling = true;
        this.jumping = false;
        this.skating = false;
        this.dead = false;
        this.doubleJumping = false;
        this.running = false;
        this.stateLocked = false;
        this.attacking = false;

        // Randomize idle animation playback
        // check for taunt
		if (this.idleTimer == 0 && (!GameWorld.idleLocked)) {
            int rand = MathUtils.random(1, 2);
            this.animation.clearTracks();
            skeleton.setToSetupPose();
			if (!GameWorld.skatingMode) {
                if (rand == 1) {
                    this.animation.setAnimation(0, "idle", false);
                    this.animation.setTimeScale(1);
                    this.animation.addAnimation(0, "idle", true, 0);
                    this.animation.setTimeScale(1);
                } else if (rand == 2) {
                    this.animation.setAnimation(0, "idle", false);
                    this.animation.setTimeScale(1);
                    this.animation.addAnimation(0, "idle", true, 0);
                    this.animation.setTimeScale(1);
                }
            } else {
                this.animation.setAnimation(0, "sc skating idle", false);
            }
        }
    }

    /**
     * Sets the skater's animation and state to a dead animation.
     */
    public final void die() {
        // Runs only the first time. The dead clip plays once, or loops in skating mode, and the
        // dead event it fires sets fireDone through SkaterStateListener. running, attacking and
        // stateLocked are left as they are.
        if (!dead) {
            this.animation.clearTracks();
            skeleton.setToSetupPose();

			final boolean lowDie = MathUtils.randomBoolean();

			if (!GameWorld.skatingMode) {
                if (lowDie) {
                    this.animation.setAnimation(0, "dead", false);
                } else {
                    this.animation.setAnimation(0, "dead", false);
                }
                this.animation.setTimeScale(0.5f);
            } else {
                this.animation.setAnimation(0, "sc skating dead", true); // looping death animation in skating mode
            }
            this.animation.setTimeScale(0.5f);

            AudioManager.playSound(GameAssets.Assets.deathSound);
            // Plays the death sound, then stops the music through the AudioManager instance.
            AudioManager.INSTANCE.stopMusic();
            if (hasListener) {
            	this.listener.onDeath();
            }
			this.idling = false;
			this.jumping = false;
			this.skating = false;
			this.dead = true;
			this.doubleJumping = false;
		}
	}

    /**
     * Changes only the clip; no state flags are touched.
     */
    public final void fall() {
        animation.clearTracks();
        skeleton.setToSetupPose();
        this.animation.setAnimation(0, "fall", false);
        this.animation.setTimeScale(1f);
	}

    public final void powerUp() {
        animation.clearTracks();
        skeleton.setToSetupPose();

		// Chooses the clip by GameWorld.currentWorld values 1, 3 and 4.
		if (GameWorld.currentWorld == 1) {
			this.animation.setAnimation(0, "powerup w1", false);
		}
		if (GameWorld.currentWorld == 3) {
			this.animation.setAnimation(0, "powerup w3", false);
		}
		if (GameWorld.currentWorld == 4) {
			this.animation.setAnimation(0, "powerup w4", false);
		}

		this.animation.setTimeScale(1f);
	}

	public final boolean isFlipped() {
		return this.skeleton.getFlipX();
	}
	
    /**
     * Triggers hurt animation and logic when the skater is damaged.
     */
    public final void hurt() {
		// A hit costs a life only near the end of invulnerability. For example, a hit while
		// invulnerableTimer is 100 leaves lives unchanged but still resets the timer below.
		if (this.invulnerableTimer < 10) {
            lives--;
        }
        if (!this.dead) {
            AudioManager.playSound(GameAssets.Assets.hurtSound);
        }
        // With lives left, invulnerability restarts at 100 and the hurt clip plays only while the
        // level state is active. hurtPending then lets update switch back to skating about 51
        // updates later.
        if (lives > 0) {
            this.invulnerableTimer = 100;
            this.revived = true;
            if (this.level.getState().isActive()) {		
            	this.animation.clearTracks();
            	skeleton.setToSetupPose();
            	if (!GameWorld.skatingMode) {
                    this.animation.setAnimation(0, "hurt2", false);
                } else {
                    this.animation.setAnimation(0, "hurt", false);
                }
            	this.animation.setTimeScale(1f);
            	this.hurtPending = true;
            }
        }
    }

	public final boolean isFireReady() {
        // Needs both the death event (fireDone) and an expired fireCooldown.
        return this.fireDone && this.fireCooldown < 0;
    }

	public final boolean isInvulnerable() {
        return this.invulnerableTimer > 0;
    }

	public final Body getBody() {
        return this.body;
    }

	public final Vector2 getPosition() {
        return this.body.getPosition();
    }
	
    public final float getWidth() {
    	return this.bodyWidth;
    }
    
    public final float getHeight() {
    	return this.bodyHeight;
    }

	public final float getLives() {
		// The int lives count is returned widened to float.
		return this.lives;
	}

	/**
	 * Releases references to the skeleton and animation objects. Safe to call multiple times.
	 */
	public final void dispose() {
		// Drops the references; the skater must not be updated or drawn after this.
		skeleton = null;
		renderer = null;
		animation = null;
		animationData = null;
	}

	public final SkaterListener getListener() {
		return this.listener;
	}

	/**
	 * Plays a spring‑jump animation and notifies listener.
	 */
	public final void springBounce() {
        // Plays the spring clip once, or loops the skating double-jump clip in skating mode.
        // running, attacking and the direction flags are left as they are.
        this.animation.clearTracks();
        skeleton.setToSetupPose();

		if (!GameWorld.skatingMode) {
				this.animation.setAnimation(0, "spring", false);
        } else {
            this.animation.setAnimation(0, "sc skating djmp", true);
        }

        this.animation.setTimeScale(1.5f);

		if (hasListener) {
            listener.onBounce();
        }

		this.skating = false;
		this.idling = false;
		this.jumping = false;
		this.dead = false;
		this.doubleJumping = false;
	}

    /**
     * Enable the player's trail effect.
     */
    public final void enableTrail() {
        // Nothing in this class clears trailing, so the skeleton keeps sinking below the body from
        // here on.
        this.trailing = true;
	}

    /**
     * Plays the double-jump bounce animation and notifies listener.
     */
    public final void djumpBounce() {
        // Same as springBounce except for the clip used outside skating mode; it also reports
        // onBounce.
        this.animation.clearTracks();
        skeleton.setToSetupPose();

		if (!GameWorld.skatingMode) {
            this.animation.setAnimation(0, "djmp", false);
        } else {
            this.animation.setAnimation(0, "sc skating djmp", true);
        }
        this.animation.setTimeScale(1.5f);

		if (hasListener) {
            listener.onBounce();
        }

		this.skating = false;
		this.idling = false;
		this.jumping = false;
		this.dead = false;
		this.doubleJumping = false;
	}
}
