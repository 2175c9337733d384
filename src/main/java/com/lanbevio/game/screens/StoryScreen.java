/*
 * Plays an animated story scene built from six Spine skeletons over a still background image. The
 * constructor loads the background and starts loading the story assets. update polls the
 * AssetManager each frame until loading completes, then builds every skeleton once and from then
 * on advances their animations. Config.storyEnding picks the beginning or the ending version. Two
 * listeners on the first skeleton's animation state react to its start and end events, and once
 * countingDown is set, a countdown returns to the main menu.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.config.Config;
import com.lanbevio.game.ui.ScreenHost;

public final class StoryScreen extends BaseScreen {
    private SkeletonRenderer renderer1;
    private Skeleton actor1;
    private AnimationStateData animationData1;
    private AnimationState animState1;
    private SkeletonRenderer renderer2;
    private Skeleton actor2;
    private AnimationStateData animationData2;
    private AnimationState animState2;
    private SkeletonRenderer renderer3;
    private Skeleton actor3;
    private AnimationStateData animationData3;
    private AnimationState animState3;
    private SkeletonRenderer renderer4;
    private Skeleton actor4;
    private AnimationStateData animationData4;
    private AnimationState animState4;
    private SkeletonRenderer renderer5;
    private Skeleton actor5;
    private AnimationStateData animationData5;
    private AnimationState animState5;
    private SkeletonRenderer renderer6;
    private Skeleton actor6;
    private AnimationStateData animationData6;
    private AnimationState animState6;

    /**
     * Taken from Config.storyEnding when the skeletons are built; it decides which animations are
     * set and what is drawn.
     */
    boolean isEnding;
    boolean ready, started = false, countingDown;
    /**
     * Decremented once per update only while countingDown is true; when it reaches 0 the screen
     * switches to a new MainMenuScreen, so from 80 that takes 80 counted updates.
     */
    int countdown = 80;
    private Texture background;
    Settings settings = Settings.INSTANCE;

    public StoryScreen(ScreenHost host) {
        super(host);
        // Loaded directly rather than through the AssetManager, so this screen owns the texture
        // and disposes it in release.
        background = new Texture(Gdx.files.internal("images/storyback.jpg"));
        background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        assets.loadStoryAssets();
    }

    @Override
    public final void release() {
        // Releases the background texture and the story assets whose loading the constructor
        // started.
        this.background.dispose();
        this.background = null;
        assets.disposeStory();
    }

    @Override
    public final void render() {
        // Before the skeletons exist, only the background is drawn; afterwards it is drawn only in
        // the ending.
        if (started) {
            batch.setColor(1, 1, 1, 1);
            batch.begin();
            if (isEnding) {
                batch.draw(background, 0, 0, 800, 480);
            }
            batch.end();
            skeletonBatch.begin();
            batch.setProjectionMatrix(uiCamera.combined);
            skeletonBatch.setProjectionMatrix(camera.combined);

            // Draw order sets the layering: actor5, actor6 and actor1 go first. In the beginning,
            // actor2 to actor4 follow and actor1 is drawn once more, so it ends up on top of them.
            renderer5.draw(skeletonBatch, actor5);
            renderer6.draw(skeletonBatch, actor6);
            renderer1.draw(skeletonBatch, actor1);
            if (!isEnding) {
                renderer2.draw(skeletonBatch, actor2);
                renderer3.draw(skeletonBatch, actor3);
                renderer4.draw(skeletonBatch, actor4);
                renderer1.draw(skeletonBatch, actor1);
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
        // Both branches return to a new MainMenuScreen when the countdown runs out and differ only
        // in transition colours. noTime 1 uses one fixed fill; otherwise the fill depends on
        // whether the transition mode is 3.
        if (settings.noTime != 1) {
            if (countdown <= 0) {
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

        // The loading branch sets started and ready together, so after one successful load this
        // branch runs on every update and the skeletons are never rebuilt.
        if (started && ready) {
            // Each skeleton is advanced by delta, posed by its animation state, then transformed.
            // setX and setY come after updateWorldTransform, so this transform still uses the
            // previous position and 350, 0 takes effect from the next update.
            animState1.update(delta);
            animState1.apply(actor1);
            actor1.updateWorldTransform();
            actor1.setX(350f);
            actor1.setY(0f);

            animState2.update(delta);
            animState2.apply(actor2);
            actor2.updateWorldTransform();
            actor2.setX(350f);
            actor2.setY(0f);

            animState3.update(delta);
            animState3.apply(actor3);
            actor3.updateWorldTransform();
            actor3.setX(350f);
            actor3.setY(0f);

            animState4.update(delta);
            animState4.apply(actor4);
            actor4.updateWorldTransform();
            actor4.setX(350f);
            actor4.setY(0f);

            animState5.update(delta);
            animState5.apply(actor5);
            actor5.updateWorldTransform();
            actor5.setX(350);
            actor5.setY(0);

            animState6.update(delta);
            animState6.apply(actor6);
            actor6.updateWorldTransform();
            actor6.setX(350f);
            actor6.setY(0f);
        } else if (assets.getAssetManager().update()) {
            // story assets are loaded: build the skeletons once
            assets.finishLoadingStory();

            // AssetManager.update returned true, meaning every queued asset is loaded; until then
            // this branch is retried on each update without blocking.
            started = true;
            isEnding = Config.storyEnding;

            renderer1 = new SkeletonRenderer();
            actor1 = new Skeleton(assets.ninjaStoryAnimation);
            // Each skeleton starts at -500, -500 and is transformed there, which is where it is
            // drawn until update moves it to 350, 0.
            actor1.setX(-500);
            actor1.setY(-500);
            actor1.updateWorldTransform();
            animationData1 = new AnimationStateData(assets.ninjaStoryAnimation);
            animState1 = new AnimationState(animationData1);
            actor1.setSkin(assets.ninjaStoryAnimation.getSkins().first());
            if (!isEnding) {
                // Animations are set without looping, so each plays once on track 0.
                animState1.setAnimation(0, "story beg", false);
            } else {
                animState1.setAnimation(0, "story end", false);
            }

            actor1.setFlipX(false);

            renderer5 = new SkeletonRenderer();
            actor5 = new Skeleton(assets.e7StoryAnimation);
            actor5.setX(-500);
            actor5.setY(-500);
            actor5.updateWorldTransform();
            animationData5 = new AnimationStateData(assets.e7StoryAnimation);
            animState5 = new AnimationState(animationData5);
            actor5.setSkin(assets.e7StoryAnimation.getSkins().first());
            // In the ending, actor5 gets no animation, so applying its state leaves it in the pose
            // it was built with.
            if (!isEnding) {
                animState5.setAnimation(0, "story beg", false);
            }

            renderer6 = new SkeletonRenderer();
            actor6 = new Skeleton(assets.e1StoryAnimation);
            actor6.setX(-500);
            actor6.setY(-500);
            actor6.updateWorldTransform();
            animationData6 = new AnimationStateData(assets.e1StoryAnimation);
            animState6 = new AnimationState(animationData6);
            actor6.setSkin(assets.e1StoryAnimation.getSkins().first());
            if (!isEnding) {
                animState6.setAnimation(0, "story beg", false);
            } else {
                animState6.setAnimation(0, "story end", false);
            }

            renderer2 = new SkeletonRenderer();
            actor2 = new Skeleton(assets.houseStoryAnimation);
            actor2.setX(-500);
            actor2.setY(-500);
            actor2.updateWorldTransform();
            animationData2 = new AnimationStateData(assets.houseStoryAnimation);
            animState2 = new AnimationState(animationData2);
            actor2.setSkin(assets.houseStoryAnimation.getSkins().first());
            // actor2 to actor4 always get the beginning animation; in the ending they are still
            // updated but not drawn.
            animState2.setAnimation(0, "story beg", false);

            renderer3 = new SkeletonRenderer();
            actor3 = new Skeleton(assets.tableStoryAnimation);
            actor3.setX(-500);
            actor3.setY(-500);
            actor3.updateWorldTransform();
            animationData3 = new AnimationStateData(assets.tableStoryAnimation);
            animState3 = new AnimationState(animationData3);
            actor3.setSkin(assets.tableStoryAnimation.getSkins().first());
            animState3.setAnimation(0, "story beg", false);

            renderer4 = new SkeletonRenderer();
            actor4 = new Skeleton(assets.e9StoryAnimation);
            actor4.setX(-500);
            actor4.setY(-500);
            actor4.updateWorldTransform();
            animationData4 = new AnimationStateData(assets.e9StoryAnimation);
            animState4 = new AnimationState(animationData4);
            actor4.setSkin(assets.e9StoryAnimation.getSkins().first());
            animState4.setAnimation(0, "story beg", false);

            // Both listeners go on animState1, even though this event is looked up in another
            // skeleton's data. findEvent returns null when the data has no event of that name, and
            // that null is what the listener receives.
            EventData startEvent = assets.e7StoryAnimation.findEvent("start");
            animState1.addListener(new StoryStartListener(this, startEvent));

            EventData endEvent = assets.ninjaStoryAnimation.findEvent("end");
            animState1.addListener(new StoryEndListener(this, endEvent));

            // Set last, after every skeleton and state exists, so the animation branch never meets
            // a missing one.
            ready = true;
        }
    }
}
