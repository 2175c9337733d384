package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.config.Config;
import com.lanbevio.game.ui.ScreenHost;

/**
 * Story cutscene built from six skeletal animations. The static background shows until the story
 * assets finish loading; after that it plays the opening or the ending.
 */
public final class StoryScreen extends BaseScreen {
    private ae effects1;
    private ab actor1;
    private t skeleton1;
    private o animState1;
    private ae effects2;
    private ab actor2;
    private t skeleton2;
    private o animState2;
    private ae effects3;
    private ab actor3;
    private t skeleton3;
    private o animState3;
    private ae effects4;
    private ab actor4;
    private t skeleton4;
    private o animState4;
    private ae effects5;
    private ab actor5;
    private t skeleton5;
    private o animState5;
    private ae effects6;
    private ab actor6;
    private t skeleton6;
    private o animState6;

    boolean isEnding;
    boolean ready, started = false, countingDown;
    /**
     * Counts down only once countingDown is set, so the transition starts 80 updates after that.
     */
    int countdown = 80;
    private Texture background;
    Settings settings = Settings.INSTANCE;

    public StoryScreen(ScreenHost host) {
        super(host);
        // This texture is owned here and disposed in release along with the story assets.
        background = new Texture(Gdx.files.internal("images/storyback.jpg"));
        background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Story assets are queued here; update polls the AssetManager until they are done.
        assets.loadStoryAssets();
    }

    @Override
    public final void release() {
        this.background.dispose();
        this.background = null;
        assets.disposeStory();
    }

    @Override
    public final void render() {
        // Until started, only the background is drawn, because the skeleton fields are still null.
        if (started) {
            batch.setColor(1, 1, 1, 1);
            batch.begin();
            // The background stays behind the skeletons only in the ending.
            if (isEnding) {
                batch.draw(background, 0, 0, 800, 480);
            }
            batch.end();
            skeletonBatch.begin();
            batch.setProjectionMatrix(uiCamera.combined);
            skeletonBatch.setProjectionMatrix(camera.combined);

            // Draw order sets the layering: 5 and 6 go under 1. In the opening, 2 to 4 follow, and
            // 1 is drawn again on top.
            effects5.a(skeletonBatch, actor5);
            effects6.a(skeletonBatch, actor6);
            effects1.a(skeletonBatch, actor1);
            if (!isEnding) {
                effects2.a(skeletonBatch, actor2);
                effects3.a(skeletonBatch, actor3);
                effects4.a(skeletonBatch, actor4);
                effects1.a(skeletonBatch, actor1);
            }
            skeletonBatch.end();
        } else {
            batch.setProjectionMatrix(uiCamera.combined);
            batch.begin();
            batch.draw(background, 0, 0, 800, 480);
            batch.end();
        }
    }

    @Override
    public final void update(float delta) {
        if (countingDown) {
            countdown--;
        }
        if (settings.noTime != 1) {
            // countdown stays at or below 0 afterwards, so these setters run again on every later
            // update.
            if (countdown <= 0) {
                // In the timed mode, transition.mode 3 selects a different fill.
                if (transition.mode == 3) {
                    transition.setFillColor(388031654);
                } else {
                    transition.setFillColor(83774392);
                }
                transition.setOutlineColor(7952679);
                game.setScreen(new MainMenuScreen(game));
            }
        } else {
            if (countdown <= 0) {
                transition.setFillColor(9947551);
                transition.setOutlineColor(7952679);
                game.setScreen(new MainMenuScreen(game));
            }
        }

        // Animating needs both flags. Before loading finishes, the actors and states are null.
        if (started && ready) {
            // All six actors get the same per-update sequence with 350 and 0, so keep the six
            // blocks in step.
            animState1.a(delta);
            animState1.a(actor1);
            actor1.a();
            actor1.a(350f);
            actor1.b(0f);

            animState2.a(delta);
            animState2.a(actor2);
            actor2.a();
            actor2.a(350f);
            actor2.b(0f);

            animState3.a(delta);
            animState3.a(actor3);
            actor3.a();
            actor3.a(350f);
            actor3.b(0f);

            animState4.a(delta);
            animState4.a(actor4);
            actor4.a();
            actor4.a(350f);
            actor4.b(0f);

            animState5.a(delta);
            animState5.a(actor5);
            actor5.a();
            actor5.a(350);
            actor5.b(0);

            animState6.a(delta);
            animState6.a(actor6);
            actor6.a();
            actor6.a(350f);
            actor6.b(0f);
        } else if (assets.getAssetManager().update()) {
            // story assets are loaded: build the skeletons once
            assets.finishLoadingStory();

            started = true;
            // Opening or ending is chosen once, from Config.storyEnding, at load time.
            isEnding = Config.storyEnding;

            effects1 = new ae();
            actor1 = new ab(assets.ninjaStoryAnimation);
            actor1.a(-500);
            actor1.b(-500);
            actor1.a();
            skeleton1 = new t(assets.ninjaStoryAnimation);
            animState1 = new o(skeleton1);
            actor1.a((af) assets.ninjaStoryAnimation.a().c());
            if (!isEnding) {
                animState1.a("story beg", false);
            } else {
                animState1.a("story end", false);
            }

            actor1.a(false);

            effects5 = new ae();
            actor5 = new ab(assets.e7StoryAnimation);
            actor5.a(-500);
            actor5.b(-500);
            actor5.a();
            skeleton5 = new t(assets.e7StoryAnimation);
            animState5 = new o(skeleton5);
            actor5.a((af) assets.e7StoryAnimation.a().c());
            // In the ending, actor 5 gets no animation set.
            if (!isEnding) {
                animState5.a("story beg", false);
            }

            effects6 = new ae();
            actor6 = new ab(assets.e1StoryAnimation);
            actor6.a(-500);
            actor6.b(-500);
            actor6.a();
            skeleton6 = new t(assets.e1StoryAnimation);
            animState6 = new o(skeleton6);
            actor6.a((af) assets.e1StoryAnimation.a().c());
            if (!isEnding) {
                animState6.a("story beg", false);
            } else {
                animState6.a("story end", false);
            }

            effects2 = new ae();
            actor2 = new ab(assets.houseStoryAnimation);
            actor2.a(-500);
            actor2.b(-500);
            actor2.a();
            skeleton2 = new t(assets.houseStoryAnimation);
            animState2 = new o(skeleton2);
            actor2.a((af) assets.houseStoryAnimation.a().c());
            // Actors 2 to 4 always use "story beg"; render draws them only in the opening.
            animState2.a("story beg", false);

            effects3 = new ae();
            actor3 = new ab(assets.tableStoryAnimation);
            actor3.a(-500);
            actor3.b(-500);
            actor3.a();
            skeleton3 = new t(assets.tableStoryAnimation);
            animState3 = new o(skeleton3);
            actor3.a((af) assets.tableStoryAnimation.a().c());
            animState3.a("story beg", false);

            effects4 = new ae();
            actor4 = new ab(assets.e9StoryAnimation);
            actor4.a(-500);
            actor4.b(-500);
            actor4.a();
            skeleton4 = new t(assets.e9StoryAnimation);
            animState4 = new o(skeleton4);
            actor4.a((af) assets.e9StoryAnimation.a().c());
            animState4.a("story beg", false);

            // The "start" event comes from storyData5 and the "end" event from storyData1, but
            // both listeners are attached to animState1.
            y startEvent = assets.e7StoryAnimation.e("start");
            animState1.a(new StoryStartListener(this, startEvent));

            y endEvent = assets.ninjaStoryAnimation.e("end");
            animState1.a(new StoryEndListener(this, endEvent));

            // ready is set last, so update animates only once every actor and state exists.
            ready = true;
        }
    }
}
