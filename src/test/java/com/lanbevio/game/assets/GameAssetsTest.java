/*
 * Loads each asset bundle on the GL thread and checks that what the actors and screens read is
 * present. For each of the four worlds it queues the world's assets, drains the manager, finishes
 * the world and builds every actor kind used there. A missing skeleton or sound fails the test,
 * and each world is disposed before the next loads. The story and the map are then loaded and
 * released in the same order: queue, finishLoading, the matching finishLoading call.
 */
package com.lanbevio.game.assets;

import static com.lanbevio.game.GameHarness.run;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.lanbevio.game.GameHarness;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.Enemy2;
import com.lanbevio.game.actor.Pickup;
import com.lanbevio.game.actor.Skater;
import org.junit.jupiter.api.Test;

class GameAssetsTest extends GameHarness {
    /** Each manager that has loaded something keeps one loader thread until it is disposed. */
    private static long loaderThreads() {
        // Counted by name, so the threads of every manager alive count, the menu's included.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("AssetManager")).count();
    }

    @Test
    void eachWorldLoadsWithItsSkeletonsUnderTheActorsNames() throws Exception {
        run(() -> {
            GameAssets assets = GameAssets.assets;
            // The three static names must be the very same object.
            assertSame(GameAssets.instance, GameAssets.Assets);
            World physics = new World(new Vector2(), true);
            BodyDef def = new BodyDef();
            def.type = BodyDef.BodyType.DynamicBody;
            // One dynamic body serves every actor built below; the physics world is never stepped.
            Body body = physics.createBody(def);
            long threads = loaderThreads();
            for (int world = 1; world <= 4; world++) {
                // Cleared each pass so the check after loading proves this world set it.
                assets.foregroundRegion = null;
                assets.loadWorldAssets(world);
                assets.getAssetManager().finishLoading();
                assets.finishLoadingWorld(world);
                assertNotNull(assets.foregroundRegion, "world " + world);
                // Building the actors makes them look up their skeletons and animations, so a
                // missing asset fails here.
                Skater player = new Skater(body, null);
                new Pickup(new Vector2(), new Rectangle(), null).initAnimation();
                new Enemy(1, body, player);
                // the flying enemy picks one of these nineteen at random
                for (int n = 1; n <= 19; n++)
                    assertNotNull(GameAssets.class.getField("enemy" + n + "Data").get(assets), "world " + world);
                // World 4 builds types 1 to 22 and the others 1 to 17; types 41, 42, 43 and 50 are
                // then built with the fifth argument true.
                for (int type = 1; type <= (world == 4 ? 22 : 17); type++)
                    new Enemy2(body, player, type, false, false, 0, null);
                for (int type : new int[] { 41, 42, 43, 50 })
                    new Enemy2(body, player, type, false, true, 0, null);
                assertNotNull(assets.attackSound);
                assertNotNull(assets.deathSound);
                assertNotNull(assets.enemyDeathSound);
                assets.disposeWorld(world);
            }
            // each world's manager is disposed when the next one replaces it
            assertTrue(loaderThreads() <= threads + 1);
            physics.dispose();
        });
    }

    @Test
    void theStoryAndTheMapLoadAndRelease() throws Exception {
        run(() -> {
            GameAssets assets = GameAssets.assets;
            // Set by the menu load in create(), so they must be present before anything is loaded
            // here.
            assertNotNull(assets.mainScreen.closeUp);
            assertNotNull(assets.tapTexture);
            assertNotNull(assets.levelsOffRegion);
            assets.loadStoryAssets();
            assets.getAssetManager().finishLoading();
            assets.finishLoadingStory();
            assertNotNull(assets.e7StoryAnimation.findEvent("start"));
            assertNotNull(assets.ninjaStoryAnimation.findEvent("end"));
            assets.disposeStory();
            assets.loadMapAssets();
            assets.getAssetManager().finishLoading();
            assets.finishLoadingMap();
            assertNotNull(assets.lockOffLevelRegion);
            assets.disposeMap();
        });
    }
}
