/*
 * Plays real levels on the GL thread through the shared host. play() shows the menu, picks a level
 * from the shared map and renders until the level leaves LOADING. Each test then places the player
 * by setting the body's transform, renders a counted number of frames and checks the world's
 * state, lives, enemies and pickups. A move never passes through what lies between, so a jump to
 * 25.2 m skips the whole level. Frame counts are the timings the assertions rely on. Settings a
 * test checks are reset first, as they persist in the harness's preferences across tests.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.GameHarness.frames;
import static com.lanbevio.game.GameHarness.host;
import static com.lanbevio.game.GameHarness.run;
import static com.lanbevio.game.GameHarness.tap;
import static com.lanbevio.game.GameHarness.until;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.lanbevio.game.GameHarness;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.Enemy2;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.config.Config;
import org.junit.jupiter.api.Test;

/**
 * Level 1's map: walkers of type 3 at 7 m, a ranged one at 10 m, the stationary type at 14.5 m, a
 * passive one at 17.5 m, a blocking one at 20 m, hearts at 6 m and 16.6 m, the finish at 25.6 m.
 */
class GameWorldTest extends GameHarness {
    /** Starts the level from the map, as a click there does, and waits until it is played. */
    private static GameWorld play(int level) throws InterruptedException {
        // Releases whatever screen an earlier test left current and reinstalls the menu input.
        host.setScreen(new MainMenuScreen(host));
        host.levels.select(level);
        // The cast requires select() to have made the level's GameWorld current already, with no
        // tap or transition.
        GameWorld world = (GameWorld) host.getScreen();
        // Up to 5000 frames, each followed by a 2 ms sleep, while the level loads; any state but
        // PLAYING afterwards fails.
        until(() -> world.getState() != GameWorld.State.LOADING, 5000);
        assertEquals(GameWorld.State.PLAYING, world.getState());
        // One frame so the playing state has had an update before the test acts.
        frames(1);
        return world;
    }

    private static void moveTo(GameWorld world, float x, float y) {
        // Teleports the body with zero angle; Box2D keeps its velocity.
        world.player.getBody().setTransform(x, y, 0);
    }

    private static Enemy2 enemyOfType(GameWorld world, int type) {
        for (Enemy2 enemy : world.enemies)
            if (enemy.getType() == type)
                return enemy;
        // Thrown as an AssertionError so JUnit reports a missing type as a test failure.
        throw new AssertionError("no enemy of type " + type);
    }

    @Test
    void aLevelIsPlayedToTheFinishWhichSavesItAndShowsTheMap() throws Exception {
        run(() -> {
            // Reset so the win must raise it to exactly 1.
            Settings.INSTANCE.maxLevel = 0;
            GameWorld world = play(1);
            float start = world.player.getPosition().x;
            frames(60);
            // Left alone for 60 frames, the player runs more than 2 m forward by itself.
            assertTrue(world.player.getPosition().x > start + 2);
            // Just short of the finish at 25.6 m, at y 1.85, the ground height every move in these
            // tests uses.
            moveTo(world, 25.2f, 1.85f);
            frames(10);
            assertEquals(GameWorld.State.WON, world.getState());
            assertTrue(world.overlay.isVisible());
            // 130 frames for the win overlay to hand over to the map.
            frames(130);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
            // Reloaded so the checks read what was saved, not what is in memory.
            Settings.INSTANCE.load();
            assertEquals(1, Settings.INSTANCE.maxLevel);
            assertEquals(3, Settings.INSTANCE.levelStars[1]);
            assertEquals(2, Settings.INSTANCE.nextLevelToPlay);
        });
    }

    @Test
    void theLastLevelEndsWithTheStoryEnding() throws Exception {
        run(() -> {
            GameWorld world = play(10);
            assertEquals(4, GameWorld.currentWorld);
            // 0.4 before mapWidth / 100, the same distance as 25.2 m is from level 1's finish at
            // 25.6 m.
            moveTo(world, world.mapWidth / 100 - 0.4f, 1.85f);
            frames(140);
            StoryScreen story = (StoryScreen) host.getScreen();
            until(() -> story.ready, 3000);
            assertTrue(Config.storyEnding && story.isEnding);
            // The ending flag is global, so it is cleared for the tests that follow.
            Config.storyEnding = false;
        });
    }

    @Test
    void keysAndTapsDriveThePlayer() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            frames(30);
            InputProcessor input = Gdx.input.getInputProcessor();
            input.keyDown(Input.Keys.Z);
            // Z jumps at once: the upward speed exceeds 5 with no frame rendered after keyDown.
            assertTrue(world.player.getBody().getLinearVelocity().y > 5);
            frames(40);
            Enemy2 ranged = enemyOfType(world, GameWorld.rangedEnemyType);
            // landed on the ground first, as a landing restarts the run clip
            moveTo(world, ranged.getBody().getPosition().x - 1, 1.85f);
            world.player.getBody().setLinearVelocity(0, 0);
            frames(5);
            // a second finger on the zone in the same frame leaves the attack playing
            input.touchDown(700, 380, 1, Input.Buttons.LEFT);
            // tap(700, 100) presses at screen y 480 - 100 = 380, the same point as the finger 1
            // press above.
            tap(700, 100);
            // A cooldown above 30 straight after the tap shows the attack started.
            assertTrue(world.attackCooldown > 30);
            // the attack clip's fire event hits the enemy just ahead
            frames(15);
            assertTrue(ranged.dying);
            // back from the gap that starts at 11 m, which the slide may have reached
            moveTo(world, 9, 1.85f);
            input.keyDown(Input.Keys.R);
            frames(30);
            // R turns the run: 30 frames later the horizontal speed is negative.
            assertTrue(world.player.getBody().getLinearVelocity().x < 0);
        });
    }

    @Test
    void jumpsOnceMoreInTheAirButNotTwice() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            frames(30);
            world.jump();
            frames(10);
            float first = world.player.getBody().getLinearVelocity().y;
            world.jump();
            // The jump made in the air raises the upward speed; the one after it must not.
            assertTrue(world.player.getBody().getLinearVelocity().y > first);
            frames(5);
            float second = world.player.getBody().getLinearVelocity().y;
            world.jump();
            assertTrue(world.player.getBody().getLinearVelocity().y <= second);
        });
    }

    @Test
    void aHitCostsALifeAndTheBlinkAfterItCostsNothing() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            frames(101);
            Enemy2 walker = enemyOfType(world, 3);
            moveTo(world, walker.getBody().getPosition().x, 1.85f);
            frames(1);
            // One life gone from the five a level starts with.
            assertEquals(4, world.player.getLives());
            // The player is put on the walker every frame for 90 frames and keeps 4 lives. A touch
            // 20 frames later, 111 frames after the hit, costs the next life.
            for (int i = 0; i < 90; i++) {
                moveTo(world, walker.getBody().getPosition().x, 1.85f);
                frames(1);
            }
            assertEquals(4, world.player.getLives());
            frames(20);
            moveTo(world, walker.getBody().getPosition().x, 1.85f);
            frames(1);
            assertEquals(3, world.player.getLives());
        });
    }

    @Test
    void fallingOffEndsTheLevelOnceTheDeathHasPlayed() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            // 11.7 m lies in the gap that starts at 11 m, and -1.5 is below the ground, so one
            // frame is enough to lose.
            moveTo(world, 11.7f, -1.5f);
            frames(1);
            assertEquals(GameWorld.State.LOST, world.getState());
            assertTrue(world.overlay.isVisible() && !world.inputEnabled);
            assertFalse(world.player.isFireReady());
            frames(5);
            // Five frames on the level is still current while the death plays; 150 more reach the
            // map.
            assertInstanceOf(GameWorld.class, host.getScreen());
            frames(150);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
        });
    }

    @Test
    void aFallJustAfterAHitStillEndsTheLevel() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            frames(101);
            // Hurt directly, without an enemy, so the fall below comes while the hurt clip is
            // still running.
            world.player.hurt();
            // the hurt clip's recovery comes while the death clip plays
            frames(45);
            moveTo(world, 11.7f, -1.5f);
            frames(200);
            assertInstanceOf(LevelsScreen.class, host.getScreen());
        });
    }

    @Test
    void theFireEventKillsWhatIsAheadExceptTheStationaryType() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            Enemy2 walker = enemyOfType(world, 3);
            moveTo(world, walker.getBody().getPosition().x - 1, 1.85f);
            // fire() is called directly, and the walker 1 m ahead is dying with no health before
            // any frame.
            world.fire();
            assertTrue(walker.dying && walker.getHealth() <= 0);
            frames(60);
            // Compared by identity; the dead walker is removed within 60 frames.
            assertFalse(world.enemies.contains(walker, true));

            // At 13 m the second spawn point is in reach, so the stationary enemy exists after one
            // frame.
            moveTo(world, 13, 1.85f);
            frames(1);
            Enemy2 stationary = enemyOfType(world, GameWorld.stationaryEnemyType);
            moveTo(world, stationary.getBody().getPosition().x - 1, 1.85f);
            int health = stationary.getHealth();
            world.fire();
            assertFalse(stationary.dying);
            assertEquals(health, stationary.getHealth());

            frames(200);
            // first() needs at least one flyer by then, after 200 frames.
            Enemy flyer = world.flyers.first();
            moveTo(world, flyer.getBody().getPosition().x - 1, flyer.getBody().getPosition().y);
            world.fire();
            // A flyer that is hit has its body deactivated instead of being marked dying.
            assertFalse(flyer.getBody().isActive());
        });
    }

    @Test
    void landingOnAnEnemyKillsItAndBounces() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            Enemy2 walker = enemyOfType(world, 3);
            // over the first of the pair only
            moveTo(world, walker.getBody().getPosition().x - 0.6f, walker.getBody().getPosition().y + 1.3f);
            // Falling at 3 m/s onto the walker from 1.3 m above it.
            world.player.getBody().setLinearVelocity(0, -3);
            frames(1);
            assertTrue(walker.dying && !walker.isAlive());
            assertTrue(world.player.getBody().getLinearVelocity().y > 0);
            // Landing on an enemy costs no life.
            assertEquals(5, world.player.getLives());
        });
    }

    @Test
    void aHeartRestoresALostLifeAndAddsNothingAtFullLives() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            assertEquals(2, world.pickups.size);
            moveTo(world, 6, 1.85f);
            // Two frames to collect the heart at 6 m; at full lives it is used up without adding a
            // life.
            frames(2);
            assertEquals(1, world.pickups.size);
            assertEquals(5, world.player.getLives());
            frames(101);
            world.player.hurt();
            assertEquals(4, world.player.getLives());
            moveTo(world, 16.6f, 1.85f);
            frames(2);
            assertEquals(0, world.pickups.size);
            assertEquals(5, world.player.getLives());
        });
    }

    @Test
    void spawnPointsSpawnTheirEnemiesOnceWithinReach() throws Exception {
        run(() -> {
            GameWorld world = play(1);
            // At the start only the first spawn point has spawned: the pair of walkers.
            assertEquals(2, world.enemies.size);
            assertTrue(world.spawns.first().isFinished());
            assertFalse(world.spawns.get(1).isFinished());
            moveTo(world, 12.5f, 1.85f);
            frames(1);
            // At 12.5 m the second point is in reach and adds four, the ranged one at index 2 and
            // a type 4 at index 4.
            assertEquals(6, world.enemies.size);
            assertEquals(GameWorld.rangedEnemyType, world.enemies.get(2).getType());
            assertEquals(4, world.enemies.get(4).getType());
            frames(1);
            // A second frame adds none, as each point spawns only once.
            assertEquals(6, world.enemies.size);
        });
    }
}
