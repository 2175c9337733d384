package com.lanbevio.game.actor;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.screens.GameWorld;

/**
 * Represents a regular enemy in the game, handling animation, movement, and collision logic.
 */
public final class Enemy {
    Body body;

    private ab skeleton;
	private t animationData;
	private ae renderer;
	private o animation;

	float xOffset;
	
	Skater player;
	boolean offscreen;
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

        // MathUtils.random(1, 19) is inclusive, giving each of the 19 enemy data sets a 1-in-19
        // chance. The default case is reached only if the range changes.
        int rv = MathUtils.random(1, 19);

		switch (rv) {
			case 1:
				// Each case builds the skeleton and the animation data from the same enemy data,
				// so the two always match.
				skeleton = new ab(GameAssets.Assets.enemy1Data);
				this.animationData = new t(GameAssets.Assets.enemy1Data);
				skeleton.a((af) GameAssets.Assets.enemy1Data.a().c());
				break;
			case 2:
				skeleton = new ab(GameAssets.Assets.enemy2Data);
				this.animationData = new t(GameAssets.Assets.enemy2Data);
				skeleton.a((af) GameAssets.Assets.enemy2Data.a().c());
				break;
			case 3:
				skeleton = new ab(GameAssets.Assets.enemy3Data);
				this.animationData = new t(GameAssets.Assets.enemy3Data);
				skeleton.a((af) GameAssets.Assets.enemy3Data.a().c());
				break;

			case 4:
				skeleton = new ab(GameAssets.Assets.enemy4Data);
				this.animationData = new t(GameAssets.Assets.enemy4Data);
				skeleton.a((af) GameAssets.Assets.enemy4Data.a().c());
				break;
					
			case 5:
				skeleton = new ab(GameAssets.Assets.enemy5Data);
				this.animationData = new t(GameAssets.Assets.enemy5Data);
				skeleton.a((af) GameAssets.Assets.enemy5Data.a().c());
				break;

			case 6:
				skeleton = new ab(GameAssets.Assets.enemy6Data);
				this.animationData = new t(GameAssets.Assets.enemy6Data);
				skeleton.a((af) GameAssets.Assets.enemy6Data.a().c());
				break;

			case 7:
				skeleton = new ab(GameAssets.Assets.enemy7Data);
				this.animationData = new t(GameAssets.Assets.enemy7Data);
				skeleton.a((af) GameAssets.Assets.enemy7Data.a().c());
				break;

			case 8:
				skeleton = new ab(GameAssets.Assets.enemy8Data);
				this.animationData = new t(GameAssets.Assets.enemy8Data);
				skeleton.a((af) GameAssets.Assets.enemy8Data.a().c());
				break;

			case 9:
				skeleton = new ab(GameAssets.Assets.enemy9Data);
				this.animationData = new t(GameAssets.Assets.enemy9Data);
				skeleton.a((af) GameAssets.Assets.enemy9Data.a().c());
				break;
					
			case 10:
				skeleton = new ab(GameAssets.Assets.enemy10Data);
				this.animationData = new t(GameAssets.Assets.enemy10Data);
				skeleton.a((af) GameAssets.Assets.enemy10Data.a().c());
				break;

			case 11:
				skeleton = new ab(GameAssets.Assets.enemy11Data);
				this.animationData = new t(GameAssets.Assets.enemy11Data);
				skeleton.a((af) GameAssets.Assets.enemy11Data.a().c());
				break;

			case 12:
				skeleton = new ab(GameAssets.Assets.enemy12Data);
				this.animationData = new t(GameAssets.Assets.enemy12Data);
				skeleton.a((af) GameAssets.Assets.enemy12Data.a().c());
				break;

			case 13:
				skeleton = new ab(GameAssets.Assets.enemy13Data);
				this.animationData = new t(GameAssets.Assets.enemy13Data);
				skeleton.a((af) GameAssets.Assets.enemy13Data.a().c());
				break;

			case 14:
				skeleton = new ab(GameAssets.Assets.enemy14Data);
				this.animationData = new t(GameAssets.Assets.enemy14Data);
				skeleton.a((af) GameAssets.Assets.enemy14Data.a().c());
				break;

			case 15:
				skeleton = new ab(GameAssets.Assets.enemy15Data);
				this.animationData = new t(GameAssets.Assets.enemy15Data);
				skeleton.a((af) GameAssets.Assets.enemy15Data.a().c());
				break;

			case 16:
				skeleton = new ab(GameAssets.Assets.enemy16Data);
				this.animationData = new t(GameAssets.Assets.enemy16Data);
				skeleton.a((af) GameAssets.Assets.enemy16Data.a().c());
				break;

			case 17:
				skeleton = new ab(GameAssets.Assets.enemy17Data);
				this.animationData = new t(GameAssets.Assets.enemy17Data);
				skeleton.a((af) GameAssets.Assets.enemy17Data.a().c());
				break;

			case 18:
				skeleton = new ab(GameAssets.Assets.enemy18Data);
				this.animationData = new t(GameAssets.Assets.enemy18Data);
				skeleton.a((af) GameAssets.Assets.enemy18Data.a().c());
				break;

			case 19:
				skeleton = new ab(GameAssets.Assets.enemy19Data);
				this.animationData = new t(GameAssets.Assets.enemy19Data);
				skeleton.a((af) GameAssets.Assets.enemy19Data.a().c());
				break;

            default:
                skeleton = new ab(GameAssets.Assets.enemy1Data);
                this.animationData = new t(GameAssets.Assets.enemy1Data);
                skeleton.a((af) GameAssets.Assets.enemy1Data.a().c());
                break;
		}
        this.renderer = new ae();
        // resets position when new enemy is created
        skeleton.a(0);
        skeleton.b(-200f);
        skeleton.a();
        
		this.animation = new o(animationData);

		this.animation.a("run", true);
		this.animation.b(1.2f);

        // The same -xOffset x value is passed again in die() and update(), so xOffset stays fixed
        // for the enemy's life.
        this.body.setLinearVelocity(-this.xOffset, 0);
    }

	/**
	 * Triggers enemy death animation and disables its body.
	 */
	public final void die() {
		// The dying guard makes the death clip, sound and body change happen once. dying is set
		// even on repeat calls.
		if (!dying) {
            this.animation.a();
		this.body.setLinearVelocity(-this.xOffset, -10f);
            skeleton.b();
            this.animation.a("dead", false);
            this.animation.b(1.2f);
			this.body.setActive(false);

            com.lanbevio.game.assets.AudioManager.INSTANCE.playSound(GameAssets.Assets.enemyDeathSound);
		}
		this.dying = true;
	}

	/**
	 * Advances the animation, updates position and offscreen status.
	 * @param deltaTime time since last frame
	 */
	public final void update(final float deltaTime) {
        this.animation.a(deltaTime);
        this.animation.a(skeleton);
        skeleton.a();

        if (skeleton != null) {

			// offscreen is set once the body is more than 6 body units behind the player in x, or
			// below -2 in y. Nothing here clears it again.
			if (this.body.getPosition().x < player.body.getPosition().x - 6
					|| this.body.getPosition().y < -2) {
                offscreen = true;
            }
            skeleton.a(this.body.getPosition().x * 100);
			if (!dying) {
                // While alive, the skeleton follows the body at y * 100 minus 20.
                skeleton.b((this.body.getPosition().y * 100) - 20);
            } else {
				// While dying, the skeleton ignores the body and drops 2 units per update. From y
				// = 300 it takes 200 updates to pass -100 and count as offscreen.
				skeleton.b(skeleton.i() - 2);
				if (skeleton.i() < -100) {
                    offscreen = true;
                }
            }

			// occasionally pick a new random vertical speed
			int move = MathUtils.random(1, 50);
			
			if (move == 5) {
                float holder = MathUtils.random(-1f, 1f);
                this.body.setLinearVelocity(-this.xOffset, holder);
            }
        }
    }

	/** Renders the enemy animation in world-space. */
	public final void render(final PolygonSpriteBatch spriteBatch) {
		spriteBatch.begin();

		// pos check
		if (this.body.getPosition().x * 100 + 30 > GameWorld.viewBounds.x
				&& this.body.getPosition().x * 100 - 30 <= GameWorld.viewBounds.x
					+ GameWorld.viewBounds.width
				&& this.body.getPosition().y * 100 + 30 > GameWorld.viewBounds.y
				&& this.body.getPosition().y * 100 - 30 <= GameWorld.viewBounds.y
					+ GameWorld.viewBounds.height) {
            this.renderer.a(spriteBatch, skeleton);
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
