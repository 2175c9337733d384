/*
 * Keeps one shared set of libGDX and Spine assets and moves each stage of the game through queue,
 * fetch and release steps on a libGDX AssetManager. A caller first hands in a manager with
 * setAssetManager, which queues the GUI files, and once those are loaded initLoaders builds the
 * GUI, font and sound helpers from them. loadMenuAssets, loadStoryAssets and loadWorldAssets each
 * switch to a new manager, so later get and unload calls reach the newest one, apart from the menu
 * music. The story, world and map load methods only queue files, and the matching finishLoading
 * method reads the loaded atlases back and turns each atlas and its .json into SkeletonData at a
 * fixed scale. loadMenuAssets is the exception: it blocks until its files are loaded. The static
 * worldNumber set while queuing decides which world pack and enemy set are later fetched and
 * released.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.lanbevio.game.screens.GameWorld;

/**
 * Implementing AssetErrorListener lets the manager given to setAssetManager report failed files to
 * error() instead of throwing. Disposable lets the game release the current manager and the fonts
 * through dispose().
 */
public class GameAssets implements AssetErrorListener, Disposable {
	/**
	 * Log tag handed to Gdx.app.error in error(), so load failures are reported under the full
	 * class name.
	 */
	public static final String TAG = GameAssets.class.getName();
	/**
	 * Built when the class is first initialised. With the constructor private, every other piece
	 * of code reaches the assets through this one object or the two aliases below it.
	 */
	public static final GameAssets instance = new GameAssets();
	/** The screens and actors read instance under these two names as well. */
	public static final GameAssets Assets = instance, assets = instance;

	/**
	 * Reassigned by setAssetManager, loadStoryAssets, loadWorldAssets and loadMenuAssets. Every
	 * get and unload but the menu music's goes to whichever manager was assigned last.
	 */
	private AssetManager assetManager;
	/** The manager that loaded menuMusic, kept so that unloadMainScreen can release the track there. */
	private AssetManager menuMusicManager;

	/**
	 * Copied from Settings.INSTANCE by the constructor, at the moment the class is first
	 * initialised.
	 */
	Settings settings;
	/**
	 * Set by loadWorldAssets before it queues anything. finishLoadingWorld and disposeWorld branch
	 * on this static to choose the world pack and the ew1 to ew4 enemy folder, while their own int
	 * parameter picks only the music and, in finishLoadingWorld, the spring regions. The two agree
	 * only when the caller passes the same number that was given to loadWorldAssets. Otherwise
	 * music and pack come from different worlds.
	 */
	public static int worldNumber;

	/**
	 * Built by initLoaders from the loaded gui.pack atlas, together with the atlas's "tap" region
	 * in tapTexture.
	 */
	public GuiAssets gui;
	/** The screens read gui under this name. */
	public GuiAssets mainScreen;
	public AtlasRegion tapTexture;
	/**
	 * dispose() frees four fonts through this object. Because initLoaders is what creates it,
	 * initLoaders has to have run before dispose() is called.
	 */
	public Fonts fonts;
	/**
	 * Built by initLoaders with the manager that is current at that moment, which is the one given
	 * to setAssetManager, not any of the managers created later.
	 */
	public SoundAssets sounds;
	/**
	 * Holds the map that loadWorld fetched most recently. getWorld returns this field as it
	 * stands, so right after getWorld queues a new map it still holds the previous one, if any.
	 */
	TiledMap world;

//SPLASH----------------------------------------------------------
	TextureAtlas splashAtlas;
	/**
	 * Filled by finishLoadingWorld from splash.atlas at scale 0.7f. No menu or story method in
	 * this class builds it.
	 */
	public SkeletonData splashAnimation;
	public SkeletonData spareAnimation;
//MAIN SCREEN-----------------------------------------------------
	TextureAtlas mainScreenAtlas;
	TextureAtlas tempAtlas;
	/**
	 * Besides being a menu region, unloadMainScreen uses this field as its marker. Non-null means
	 * the main-screen page texture has not been disposed yet.
	 */
	public AtlasRegion startScreen;
	/**
	 * Each of these comes from mainscreen.pack in loadMenuAssets and points into that atlas's page
	 * textures. unloadMainScreen disposes the texture behind startScreen, so any of them on the
	 * same page can no longer be drawn until loadMenuAssets runs again.
	 */
	public AtlasRegion musicOnRegion, musicOffRegion, soundOnRegion, soundOffRegion, playOnRegion, playOffRegion, stopRegion, 
	closeRegion, exitOnRegion, exitOffRegion, fbOnRegion, fbOffRegion, moreOnRegion, moreOffRegion, storyOnRegion, storyOffRegion,
	bunnyRegion, turtleAdventureRegion, monkeyRegion, pandaRegion, chickenRegion, cavemanRegion, zombieRegion, monkeyRun2Region,
	za2Region, crocodileRegion;
	public AtlasRegion hdButtonOnRegion, hdButtonOffRegion;
	public AtlasRegion levelsOnRegion, levelsOffRegion;
//MAP-----------------------------------------------------
	TextureAtlas mapAtlas;
	/**
	 * Looked up in map.pack by finishLoadingMap. findRegion leaves a field null when the pack has
	 * no entry of that exact name.
	 */
	public AtlasRegion map1Region, map2Region, backOffRegion, backOnRegion, offLevelRegion, onLevelRegion, lockOffLevelRegion, 
	levelOneStarRegion, levelTwoStarRegion, levelThreeStarRegion;
//TREES AND IDLE BIRDS-----------------------------------------------------
	TextureAtlas tree1Atlas, tree2Atlas, tree3Atlas, tree4Atlas, tree5Atlas,
	idleBird1Atlas, idleBird2Atlas, idleBird3Atlas, idleBird4Atlas, idleBird5Atlas, idleBird6Atlas;
	/**
	 * Built in finishLoadingWorld, each from its own atlas with its own scale, between 0.09f and
	 * 0.4f. They are rebuilt on every level load.
	 */
	public SkeletonData tree1Animation, tree2Animation, 
	tree3Animation, tree4Animation, tree5Animation, spareTreeAnimation, idleBird1Animation, idleBird2Animation, idleBird3Animation, 
	idleBird4Animation, idleBird5Animation, idleBird6Animation;
//NINJA-----------------------------------------------------
	TextureAtlas ninjaAtlas;
	/**
	 * Rebuilt by finishLoadingMap at 0.15f and by finishLoadingWorld at 0.12f, 0.17f or 0.3f
	 * depending on mode and character. Its size at any moment therefore depends on which of those
	 * two ran last.
	 */
	public SkeletonData ninjaAnimation;
//STORY-----------------------------------------------------
	TextureAtlas ninjaStoryAtlas, houseStoryAtlas, tableStoryAtlas, e9StoryAtlas, e7StoryAtlas, e1StoryAtlas;
	/**
	 * Built by finishLoadingStory, each at 0.165f from the story atlas and .json of the same base
	 * name.
	 */
	public SkeletonData ninjaStoryAnimation, houseStoryAnimation, tableStoryAnimation, e9StoryAnimation, e7StoryAnimation, e1StoryAnimation;
//BLUEBIRD -----------------------------------
	public SkeletonData bluebirdAnimation;
	TextureAtlas bluebirdAtlas;
//ENEMIES -----------------------------------
	public SkeletonData enemy1Animation, enemy2Animation, enemy3Animation, enemy4Animation, enemy5Animation, enemy6Animation,
	enemy7Animation, enemy8Animation, enemy9Animation, enemy10Animation, enemy11Animation, enemy12Animation,
	enemy13Animation, enemy14Animation, enemy15Animation, enemy16Animation, enemy17Animation, enemy18Animation,
	enemy19Animation, enemy20Animation, enemy21Animation, enemy22Animation,
	enemy30Animation, enemy31Animation, enemy32Animation;
	public SkeletonData spareEnemyAnimation1, spareEnemyAnimation2, spareEnemyAnimation3,
	spareEnemyAnimation4, spareEnemyAnimation5, spareEnemyAnimation6;

	/**
	 * Which of these are loaded depends on the world. Worlds 1 to 3 load e1 to e17 plus e30, e31
	 * and e32. World 4 loads e1 to e22 plus e30 and e31. A field a world does not load keeps
	 * whatever it held from an earlier level.
	 */
	TextureAtlas enemy1Atlas, enemy2Atlas, enemy3Atlas, enemy4Atlas, enemy5Atlas, enemy6Atlas, 
	enemy7Atlas, enemy8Atlas, enemy9Atlas, enemy10Atlas, enemy11Atlas, enemy12Atlas, 
		enemy13Atlas, enemy14Atlas, enemy15Atlas, enemy16Atlas, enemy17Atlas, enemy18Atlas,
		enemy19Atlas, enemy20Atlas, enemy21Atlas, enemy22Atlas, enemy31Atlas,
		enemy32Atlas, enemy30Atlas;

	//SPRINGS -----------------------------
	TextureAtlas spring1Atlas, spring2Atlas, spring3Atlas, spring4Atlas;
	/**
	 * Built in finishLoadingWorld at 0.2f, 0.2f, 0.5f and 0.7f for springs 1 to 4.
	 */
	public SkeletonData spring1Animation, spring2Animation, spring3Animation, spring4Animation;
//OTHER------------------------------------
	TextureAtlas extrasAtlas;
	TextureAtlas spareAtlas;
	public AtlasRegion upOffRegion, springOnRegion, springOffRegion, bubbleRegion, heartRegion, swordRegion, hBarRegion, coinRegion, woodenLogRegion,
	spareExtrasRegion;
	public AtlasRegion[] extraRegions = new AtlasRegion[11];
//BREAKABLE PLATFORMS --------------------
	TextureAtlas breakableAtlas;
	public SkeletonData breakableAnimation;
//POWERUPS
	TextureAtlas powerUpAtlas, barAniAtlas;
	/**
	 * powerUpAnimation is read at 0.2f and barAniAnimation at 0.07f in finishLoadingWorld.
	 * powerUpAnimation is also copied into pickupData there.
	 */
	public SkeletonData powerUpAnimation, sparePowerUpAnimation, barAniAnimation;
//BOMB
	TextureAtlas bombAtlas;
	/**
	 * Although grouped with the bomb, these four regions are found in extras.pack by
	 * finishLoadingWorld, not in bombAtlas.
	 */
	public AtlasRegion baseRegion, jumberRegion, woodenLogDnRegion, barRegion;
	public SkeletonData bombAnimation, spareBombAnimation;
//COINS-------------------------
	TextureAtlas coinAtlas;
	TextureAtlas coinAtlasSpare;
	/**
	 * coinAnimation is the only skeleton in this class read at scale 1f, which keeps the sizes in
	 * coin.json as they are.
	 */
	public SkeletonData coinAnimation, spareCoinAnimation, spareCoinAnimation2, spareAnimation2, spareAnimation3;

//WORLD ASSETS -----------------------------------------
	TextureAtlas worldPackAtlas;
	/**
	 * Set per world from that world's pack. The foreground lookup uses the entry name "forground".
	 */
	public AtlasRegion backgroundRegion, foregroundRegion, midgroundRegion;
	/**
	 * Found in extras.pack, so they are the same for every world.
	 */
	public AtlasRegion denInnerRegion, denOuterRegion;

//MUSIC AND SOUND-------------------------------------
	public Music worldMusic, menuMusic;
	/**
	 * Fetched from the level's manager by finishLoadingWorld. jumpSound comes from jumpani.wav or
	 * jump.wav depending on GameWorld.animalMode at that moment.
	 */
	public Sound coinSound, gameOverSound, jumpSound, winSound,
	swordSound, flyingBirdSound, enemyDieSound, hurtSound, jumperSound, platformBreakSound, heartSound, bombSound;

//NAMES THE ACTORS READ, filled at the end of finishLoadingWorld ----------------
	public SkeletonData skaterData, pickupData, specialEnemySkeleton, enemy50Skeleton;
	/**
	 * Each enemyNData equals the matching enemyNAnimation after finishLoadingWorld. The exceptions
	 * are enemy18Data and enemy19Data, which take enemy 17 outside world 4.
	 */
	public SkeletonData enemy1Data, enemy2Data, enemy3Data, enemy4Data, enemy5Data, enemy6Data, enemy7Data, enemy8Data,
	enemy9Data, enemy10Data, enemy11Data, enemy12Data, enemy13Data, enemy14Data, enemy15Data, enemy16Data,
	enemy17Data, enemy18Data, enemy19Data;
	/**
	 * Plain copies of the matching enemyNAnimation with no fallback. Outside world 4, 18 to 22
	 * hold whatever those animation fields kept from an earlier world-4 load. 23 to 28 copy the
	 * six spare fields.
	 */
	public SkeletonData enemy1Skeleton, enemy2Skeleton, enemy3Skeleton, enemy4Skeleton, enemy5Skeleton, enemy6Skeleton,
	enemy7Skeleton, enemy8Skeleton, enemy9Skeleton, enemy10Skeleton, enemy11Skeleton, enemy12Skeleton,
	enemy13Skeleton, enemy14Skeleton, enemy15Skeleton, enemy16Skeleton, enemy17Skeleton, enemy18Skeleton,
	enemy19Skeleton, enemy20Skeleton, enemy21Skeleton, enemy22Skeleton, enemy23Skeleton, enemy24Skeleton,
	enemy25Skeleton, enemy26Skeleton, enemy27Skeleton, enemy28Skeleton;
	/**
	 * Copies of swordSound, gameOverSound and enemyDieSound, set at the end of finishLoadingWorld.
	 */
	public Sound attackSound, deathSound, enemyDeathSound;
	
	/**
	 * Private so that instance stays the single object. The Settings.INSTANCE reference is read
	 * once here, so a later reassignment of that static does not reach the settings field.
	 */
	private GameAssets() {
		settings = Settings.INSTANCE;
	}

	/**
	 * Installs a TmxMapLoader that resolves names as internal files, then queues world_name as a
	 * TiledMap on the current manager. The map is not ready on return. The value returned is the
	 * world field, which still holds the map from the last loadWorld call. Once the manager has
	 * finished loading, loadWorld with the same name fetches the new map and updates that field.
	 */
	public final TiledMap getWorld(String world_name) {
		// Set again on every call because load methods replace assetManager, and a loader set on
		// an earlier manager does not carry over to the new one.
		assetManager.setLoader(TiledMap.class, new com.badlogic.gdx.maps.tiled.TmxMapLoader(
				new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()));
		assetManager.load(world_name, TiledMap.class);

		return world;
	}

	/**
	 * Queues the six story atlases on a new manager. finishLoadingStory reads them back once that
	 * manager has loaded them, and disposeStory releases them. disposeReplacedManager reads the
	 * old manager first, so assetManager must already be set by setAssetManager or loadMenuAssets,
	 * or this throws a NullPointerException.
	 */
	public final void loadStoryAssets() {

		// Replaces the previous manager, disposed unless it holds the GUI or the main screen. Files
		// loaded through the old one, such as gui.pack, can no longer be reached through
		// assetManager. This manager has no error listener, so a failed file throws while loading
		// instead of reaching error().
		disposeReplacedManager();
		assetManager = new AssetManager();
		
       // Only the .atlas files go through the manager. The matching .json files are read straight
       // from internal storage by finishLoadingStory, so they are not tracked or reference-counted
       // here.
       assetManager.load("images/story/e1-story.atlas", TextureAtlas.class);
       assetManager.load("images/story/e7-story.atlas", TextureAtlas.class);
       assetManager.load("images/story/e9-story.atlas", TextureAtlas.class);
       assetManager.load("images/story/house.atlas", TextureAtlas.class);
       assetManager.load("images/story/ninja-story.atlas", TextureAtlas.class);
       assetManager.load("images/story/table.atlas", TextureAtlas.class);
       
	}
	
	
	/**
	 * The GUI, the menu music and the main screen are read until the game ends, so the managers
	 * holding them stay; a story's or a level's manager is released with everything left in it.
	 */
	private void disposeReplacedManager() {
		// Reads the manager that is about to be replaced, so callers run it before assigning a new
		// one. A manager holding either gui.pack or mainscreen.pack survives, and every other one
		// is disposed with all the files still in it.
		if (!assetManager.isLoaded("images/gui.pack") && !assetManager.isLoaded("images/mainscreen.pack"))
			assetManager.dispose();
	}

	/**
	 * Queues everything a level needs on a new manager. Shared files are queued for every world:
	 * sounds, extras, player, bluebird, trees, idle birds, springs, props, coin and splash. The
	 * world pack and the ew1 to ew4 enemy folder depend on world_number. A number outside 1 to 4
	 * queues no music, no pack and no enemies.
	 */
	public final void loadWorldAssets(int world_number) {
		// Same swap as in loadStoryAssets, and no error listener is set on the new one.
		disposeReplacedManager();
		assetManager = new AssetManager();
		// Recorded before anything is queued, so the later finishLoadingWorld and disposeWorld
		// calls, which branch on this static, match the set queued below.
		worldNumber = world_number;
		
		// All four worlds queue the same music file through separate tests. For any other number
		// nothing is queued, and finishLoadingWorld then leaves worldMusic unchanged.
		if (world_number == 1)
	        assetManager.load("music/world1.mp3", Music.class);
		if (world_number == 2)
	        assetManager.load("music/world1.mp3", Music.class);
		if (world_number == 3)
	        assetManager.load("music/world1.mp3", Music.class);
		if (world_number == 4)
	        assetManager.load("music/world1.mp3", Music.class);
        assetManager.load("sounds/coin.ogg", Sound.class);
        assetManager.load("sounds/gameover.ogg", Sound.class);
        // Exactly one of the two jump sounds is queued. finishLoadingWorld and disposeWorld test
        // GameWorld.animalMode again, so the flag has to stay unchanged until both have run.
        // Otherwise get or unload asks for the file that was never queued.
        if (GameWorld.animalMode) {
        	assetManager.load("sounds/jumpani.wav", Sound.class);
        } else {
        	assetManager.load("sounds/jump.wav", Sound.class);
        }
        assetManager.load("sounds/jumper.wav", Sound.class);
        assetManager.load("sounds/PlatformBreaks.ogg", Sound.class);
        assetManager.load("sounds/win.ogg", Sound.class);
        assetManager.load("sounds/enemydie.ogg", Sound.class);
        assetManager.load("sounds/hurt.mp3", Sound.class);
        assetManager.load("sounds/heart.ogg", Sound.class);
        assetManager.load("sounds/flyingbird.mp3", Sound.class);
        assetManager.load("sounds/sword.wav", Sound.class);
        assetManager.load("sounds/bomb.wav", Sound.class);
		
		// The field gets a new empty TextureAtlas now, and finishLoadingWorld later overwrites it
		// with the atlas the manager loaded. Most of the atlas fields below follow the same two
		// steps.
		extrasAtlas = new TextureAtlas();
		assetManager.load("images/extras.pack", TextureAtlas.class);
		
		ninjaAtlas = new TextureAtlas();
		// ninja.atlas is queued in every mode, including animal mode, where a character atlas may
		// be queued as well.
		assetManager.load("images/ninja.atlas", TextureAtlas.class);

    	// Only characters 2, 3 and 4 have their own atlas. In animal mode any other
    	// selectedCharacter queues nothing extra, and finishLoadingWorld then builds no player
    	// skeleton.
    	if (GameWorld.animalMode) {
    		if (GameWorld.selectedCharacter == 2){
    			assetManager.load("images/chickencow.atlas", TextureAtlas.class);
    		}
    		if (GameWorld.selectedCharacter == 3){
    			assetManager.load("images/chickeneye.atlas", TextureAtlas.class);
    		}
    		if (GameWorld.selectedCharacter == 4){
    			assetManager.load("images/chickenele.atlas", TextureAtlas.class);
    		}
    	}
		coinAtlasSpare = new TextureAtlas();
		bluebirdAtlas = new TextureAtlas();
		assetManager.load("images/bluebird.atlas", TextureAtlas.class);
		
		tree1Atlas = new TextureAtlas();
		assetManager.load("images/tree1.atlas", TextureAtlas.class);
		
		tree2Atlas = new TextureAtlas();
		assetManager.load("images/tree2.atlas", TextureAtlas.class);
		
		tree3Atlas = new TextureAtlas();
		assetManager.load("images/tree3.atlas", TextureAtlas.class);
		
		tree4Atlas = new TextureAtlas();
		assetManager.load("images/tree4.atlas", TextureAtlas.class);
		
		tree5Atlas = new TextureAtlas();
		assetManager.load("images/tree5.atlas", TextureAtlas.class);
		
		idleBird1Atlas = new TextureAtlas();
		assetManager.load("images/idlebird1.atlas", TextureAtlas.class);
		
		idleBird2Atlas = new TextureAtlas();
		assetManager.load("images/idlebird2.atlas", TextureAtlas.class);
		
		idleBird3Atlas = new TextureAtlas();
		assetManager.load("images/idlebird3.atlas", TextureAtlas.class);
		
		idleBird4Atlas = new TextureAtlas();
		assetManager.load("images/idlebird4.atlas", TextureAtlas.class);
		
		idleBird5Atlas = new TextureAtlas();
		assetManager.load("images/idlebird5.atlas", TextureAtlas.class);
		
		idleBird6Atlas = new TextureAtlas();
		assetManager.load("images/idlebird6.atlas", TextureAtlas.class);
        
		spring1Atlas = new TextureAtlas();
		assetManager.load("images/spring1.atlas", TextureAtlas.class);
		
		spring2Atlas = new TextureAtlas();
		assetManager.load("images/spring2.atlas", TextureAtlas.class);
		
		spring3Atlas = new TextureAtlas();
		assetManager.load("images/spring3.atlas", TextureAtlas.class);
		
		spring4Atlas = new TextureAtlas();
		assetManager.load("images/spring4.atlas", TextureAtlas.class);
    	

		breakableAtlas = new TextureAtlas();
		assetManager.load("images/breakable.atlas", TextureAtlas.class);

		barAniAtlas = new TextureAtlas();
		assetManager.load("images/barani.atlas", TextureAtlas.class);

		bombAtlas = new TextureAtlas();
		assetManager.load("images/bomb.atlas", TextureAtlas.class);

		powerUpAtlas = new TextureAtlas();
		assetManager.load("images/powerup.atlas", TextureAtlas.class);

		coinAtlas = new TextureAtlas();
		assetManager.load("images/coin.atlas", TextureAtlas.class);

	    splashAtlas = new TextureAtlas();
		assetManager.load("images/splash.atlas", TextureAtlas.class);

	     
		spareAtlas = new TextureAtlas();
		// The world branches differ in folder and in enemy set. Worlds 1 to 3 queue e1 to e17,
		// e31, e32 and e30. World 4 queues e1 to e22, e30 and e31, without e32.
		if (world_number == 1){
			worldPackAtlas = new TextureAtlas();
		      assetManager.load("images/worldone.pack", TextureAtlas.class);

		        enemy1Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e1.atlas", TextureAtlas.class);

		        enemy2Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e2.atlas", TextureAtlas.class);

		        enemy3Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e3.atlas", TextureAtlas.class);

		        enemy4Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e4.atlas", TextureAtlas.class);

		        enemy5Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e5.atlas", TextureAtlas.class);

		        enemy6Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e6.atlas", TextureAtlas.class);

		        enemy7Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e7.atlas", TextureAtlas.class);

		        enemy8Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e8.atlas", TextureAtlas.class);

		        enemy9Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e9.atlas", TextureAtlas.class);

		        enemy10Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e10.atlas", TextureAtlas.class);

		        enemy11Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e11.atlas", TextureAtlas.class);

		        enemy12Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e12.atlas", TextureAtlas.class);

		        enemy13Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e13.atlas", TextureAtlas.class);

		        enemy14Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e14.atlas", TextureAtlas.class);

		        enemy15Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e15.atlas", TextureAtlas.class);

		        enemy16Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e16.atlas", TextureAtlas.class);

		        enemy17Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e17.atlas", TextureAtlas.class);

		        enemy31Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e31.atlas", TextureAtlas.class);

		        enemy32Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e32.atlas", TextureAtlas.class);
		        
		        enemy30Atlas = new TextureAtlas();
				assetManager.load("images/ew1/e30.atlas", TextureAtlas.class);
		        
		
		} else
		if (world_number == 2){
			worldPackAtlas = new TextureAtlas();
		      assetManager.load("images/worldtwo.pack", TextureAtlas.class);
			  
		        enemy1Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e1.atlas", TextureAtlas.class);

		        enemy2Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e2.atlas", TextureAtlas.class);

		        enemy3Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e3.atlas", TextureAtlas.class);

		        enemy4Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e4.atlas", TextureAtlas.class);

		        enemy5Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e5.atlas", TextureAtlas.class);

		        enemy6Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e6.atlas", TextureAtlas.class);

		        enemy7Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e7.atlas", TextureAtlas.class);

		        enemy8Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e8.atlas", TextureAtlas.class);

		        enemy9Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e9.atlas", TextureAtlas.class);

		        enemy10Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e10.atlas", TextureAtlas.class);

		        enemy11Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e11.atlas", TextureAtlas.class);

		        enemy12Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e12.atlas", TextureAtlas.class);

		        enemy13Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e13.atlas", TextureAtlas.class);

		        enemy14Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e14.atlas", TextureAtlas.class);

		        enemy15Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e15.atlas", TextureAtlas.class);

		        enemy16Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e16.atlas", TextureAtlas.class);

		        enemy17Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e17.atlas", TextureAtlas.class);

		        enemy31Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e31.atlas", TextureAtlas.class);

		        enemy32Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e32.atlas", TextureAtlas.class);
		        
		        enemy30Atlas = new TextureAtlas();
				assetManager.load("images/ew2/e30.atlas", TextureAtlas.class);
				} else
		if (world_number == 3){
			worldPackAtlas = new TextureAtlas();
		      assetManager.load("images/worldthree.pack", TextureAtlas.class);
			  
		        enemy1Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e1.atlas", TextureAtlas.class);

		        enemy2Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e2.atlas", TextureAtlas.class);

		        enemy3Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e3.atlas", TextureAtlas.class);

		        enemy4Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e4.atlas", TextureAtlas.class);

		        enemy5Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e5.atlas", TextureAtlas.class);

		        enemy6Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e6.atlas", TextureAtlas.class);

		        enemy7Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e7.atlas", TextureAtlas.class);

		        enemy8Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e8.atlas", TextureAtlas.class);

		        enemy9Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e9.atlas", TextureAtlas.class);

		        enemy10Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e10.atlas", TextureAtlas.class);

		        enemy11Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e11.atlas", TextureAtlas.class);

		        enemy12Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e12.atlas", TextureAtlas.class);

		        enemy13Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e13.atlas", TextureAtlas.class);

		        enemy14Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e14.atlas", TextureAtlas.class);

		        enemy15Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e15.atlas", TextureAtlas.class);

		        enemy16Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e16.atlas", TextureAtlas.class);

		        enemy17Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e17.atlas", TextureAtlas.class);

		        enemy31Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e31.atlas", TextureAtlas.class);

		        enemy32Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e32.atlas", TextureAtlas.class);
		        
		        enemy30Atlas = new TextureAtlas();
				assetManager.load("images/ew3/e30.atlas", TextureAtlas.class);
} else
		if (world_number == 4){
			worldPackAtlas = new TextureAtlas();
		      assetManager.load("images/worldfour.pack", TextureAtlas.class);

		        enemy1Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e1.atlas", TextureAtlas.class);

		        enemy2Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e2.atlas", TextureAtlas.class);

		        enemy3Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e3.atlas", TextureAtlas.class);

		        enemy4Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e4.atlas", TextureAtlas.class);

		        enemy5Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e5.atlas", TextureAtlas.class);

		        enemy6Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e6.atlas", TextureAtlas.class);

		        enemy7Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e7.atlas", TextureAtlas.class);

		        enemy8Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e8.atlas", TextureAtlas.class);

		        enemy9Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e9.atlas", TextureAtlas.class);

		        enemy10Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e10.atlas", TextureAtlas.class);

		        enemy11Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e11.atlas", TextureAtlas.class);

		        enemy12Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e12.atlas", TextureAtlas.class);

		        enemy13Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e13.atlas", TextureAtlas.class);

		        enemy14Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e14.atlas", TextureAtlas.class);

		        enemy15Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e15.atlas", TextureAtlas.class);

		        enemy16Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e16.atlas", TextureAtlas.class);

		        enemy17Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e17.atlas", TextureAtlas.class);

		        // e18 to e22 are queued only in world 4's branch, and finishLoadingWorld and
		        // disposeWorld fetch and release them only in their world-4 branches.
		        enemy18Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e18.atlas", TextureAtlas.class);

		        enemy19Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e19.atlas", TextureAtlas.class);

		        enemy20Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e20.atlas", TextureAtlas.class);

		        enemy21Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e21.atlas", TextureAtlas.class);

		        enemy22Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e22.atlas", TextureAtlas.class);
		        
		        enemy30Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e30.atlas", TextureAtlas.class);

		        enemy31Atlas = new TextureAtlas();
				assetManager.load("images/ew4/e31.atlas", TextureAtlas.class);
		        
					}
		
	}

	/**
	 * Takes the first manager from the caller, makes this object its error listener, and queues
	 * the GUI atlas, the items atlas and the click sound. It has to run before initLoaders, which
	 * reads gui.pack from this manager. It also has to run before any load method, since each of
	 * those dereferences the current manager.
	 */
	public final void setAssetManager(AssetManager assetManager) {
		this.assetManager = assetManager;
		// Only this first manager gets the listener. The managers created later in loadMenuAssets,
		// loadStoryAssets and loadWorldAssets are used without one.
		this.assetManager.setErrorListener(this);

		// Keeping gui.pack loaded in this manager is what stops disposeReplacedManager from
		// disposing it when a story or level starts.
		assetManager.load("images/gui.pack", TextureAtlas.class);
		assetManager.load("images/items.pack", TextureAtlas.class);
		assetManager.load("sounds/click.ogg", Sound.class);

	}

	/**
	 * Fetches the map that getWorld queued from the current manager and caches it in world. get
	 * throws if the manager has not finished that file, or if a load method swapped the manager
	 * after getWorld queued it.
	 */
	public final TiledMap loadWorld(
			String world_name) {
		world = assetManager
				.get(world_name);
		return world;
	}


	
   /**
    * Runs after the manager created in loadStoryAssets has loaded all six atlases, and before
    * another load method replaces that manager. Each atlas is paired with the .json of the same
    * name to produce one SkeletonData.
    */
   public final void finishLoadingStory() {

   	ninjaStoryAtlas = assetManager.get("images/story/ninja-story.atlas");
   	// For every story atlas, a new SkeletonJson is made, scaled by 0.165f, and then given the
   	// .json with the same base name as the atlas. The atlas and its .json must stay paired.
   	SkeletonJson builderODStory = new SkeletonJson(ninjaStoryAtlas);
   	// The scale has to be set before readSkeletonData because it is applied to bone and attachment
   	// sizes while the .json is parsed. At 0.165f, a bone 200 units long in the file comes out 33
   	// units long.
   	builderODStory.setScale(0.165f); 
   	ninjaStoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/ninja-story.json"));

   	houseStoryAtlas = assetManager.get("images/story/house.atlas");
   	builderODStory = new SkeletonJson(houseStoryAtlas);
   	builderODStory.setScale(0.165f); 
   	houseStoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/house.json"));

	tableStoryAtlas = assetManager.get("images/story/table.atlas");
   	builderODStory = new SkeletonJson(tableStoryAtlas);
   	builderODStory.setScale(0.165f); 
   	tableStoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/table.json"));
   	
	e9StoryAtlas = assetManager.get("images/story/e9-story.atlas");
   	builderODStory = new SkeletonJson(e9StoryAtlas);
   	builderODStory.setScale(0.165f); 
   	e9StoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/e9-story.json"));
   	
	e7StoryAtlas = assetManager.get("images/story/e7-story.atlas");
   	builderODStory = new SkeletonJson(e7StoryAtlas);
   	builderODStory.setScale(0.165f); 
   	e7StoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/e7-story.json"));
   	
	e1StoryAtlas = assetManager.get("images/story/e1-story.atlas");
   	builderODStory = new SkeletonJson(e1StoryAtlas);
   	builderODStory.setScale(0.165f); 
   	e1StoryAnimation = builderODStory.readSkeletonData(Gdx.files.internal("images/story/e1-story.json"));


	}
   

   
	/**
	 * Reads back everything loadWorldAssets queued, turns each Spine atlas and its .json into
	 * SkeletonData, then copies the results into the alias fields near the end. world_number picks
	 * the music and the spring regions, while the static worldNumber picks the world pack and
	 * enemies. Every get throws if its file was not queued or is not finished loading.
	 */
	public final void finishLoadingWorld(int world_number) {
		
		// For a world_number outside 1 to 4 no branch runs, and worldMusic keeps the track fetched
		// for the previous level, if any.
		if (world_number == 1)
		worldMusic = assetManager.get(
				"music/world1.mp3", Music.class);
		if (world_number == 2)
		worldMusic = assetManager.get(
				"music/world1.mp3", Music.class);
		if (world_number == 3)
		worldMusic = assetManager.get(
				"music/world1.mp3", Music.class);
		if (world_number == 4)
		worldMusic = assetManager.get(
				"music/world1.mp3", Music.class);

		swordSound = assetManager.get("sounds/sword.wav", Sound.class);
		flyingBirdSound = assetManager.get("sounds/flyingbird.mp3", Sound.class);
		bombSound = assetManager.get("sounds/bomb.wav", Sound.class);
		
		winSound = assetManager.get("sounds/win.ogg", Sound.class);
		coinSound = assetManager.get("sounds/coin.ogg", Sound.class);
		// Follows the same flag as loadWorldAssets. If the flag flipped in between, get throws for
		// the jump file that was never queued.
		if (GameWorld.animalMode) {
			jumpSound = assetManager.get("sounds/jumpani.wav", Sound.class);
		} else {
			jumpSound = assetManager.get("sounds/jump.wav", Sound.class);
		}
		jumperSound = assetManager.get("sounds/jumper.wav", Sound.class);
		platformBreakSound = assetManager.get("sounds/PlatformBreaks.ogg", Sound.class);
		gameOverSound = assetManager.get("sounds/gameover.ogg", Sound.class);
		enemyDieSound = assetManager.get("sounds/enemydie.ogg", Sound.class);
		hurtSound = assetManager.get("sounds/hurt.mp3", Sound.class);
		heartSound = assetManager.get("sounds/heart.ogg", Sound.class);
		
		// One pack serves the small props of every world. findRegion returns null for a missing
		// name, so a misspelt or renamed entry leaves its field null instead of failing here.
		extrasAtlas = assetManager
				.get("images/extras.pack");

		coinRegion = extrasAtlas.findRegion("coin");
		upOffRegion = extrasAtlas.findRegion("upoff");
		baseRegion = extrasAtlas.findRegion("base");
		barRegion = extrasAtlas.findRegion("bar");
		// World 3 swaps in the springon1/springoff1 pair, and every other number uses
		// springon/springoff. With world_number 3, springOnRegion becomes the "springon1" region.
		if (world_number != 3){
		springOnRegion = extrasAtlas.findRegion("springon");
		springOffRegion = extrasAtlas.findRegion("springoff");
		} else {
		springOnRegion = extrasAtlas.findRegion("springon1");
		springOffRegion = extrasAtlas.findRegion("springoff1");
		}		
		bubbleRegion = extrasAtlas.findRegion("bubble");
		heartRegion = extrasAtlas.findRegion("heart");
		swordRegion = extrasAtlas.findRegion("sword");
		woodenLogRegion = extrasAtlas.findRegion("woodenlog");
		jumberRegion = extrasAtlas.findRegion("jumber");
		woodenLogDnRegion = extrasAtlas.findRegion("woodenlogdn");
		hBarRegion = extrasAtlas.findRegion("hbar");
		denInnerRegion = extrasAtlas.findRegion("deninner");
		denOuterRegion = extrasAtlas.findRegion("denouter");

    	// In animal mode the player skeleton comes from the selected character's atlas. If
    	// selectedCharacter is not 2, 3 or 4, no branch runs and ninjaAnimation keeps its earlier
    	// value, such as the one finishLoadingMap built at 0.15f.
    	if (GameWorld.animalMode) {
    		if (GameWorld.selectedCharacter == 2){
    			ninjaAtlas = assetManager.get("images/chickencow.atlas");
    			SkeletonJson builderCoNi = new SkeletonJson(ninjaAtlas);
    			// Each player atlas gets its own scale: 0.12f for cow and for the plain ninja,
    			// 0.17f for eye, 0.3f for ele.
    			builderCoNi.setScale(0.12f); 
    			ninjaAnimation = builderCoNi.readSkeletonData(Gdx.files.internal("images/chickencow.json"));
    		}
    		if (GameWorld.selectedCharacter == 3){
    			ninjaAtlas = assetManager.get("images/chickeneye.atlas");
    			SkeletonJson builderEyNi = new SkeletonJson(ninjaAtlas);
    			builderEyNi.setScale(0.17f); 
    			ninjaAnimation = builderEyNi.readSkeletonData(Gdx.files.internal("images/chickeneye.json"));
    		}
    		if (GameWorld.selectedCharacter == 4){
    			ninjaAtlas = assetManager.get("images/chickenele.atlas");
    			SkeletonJson builderChNi = new SkeletonJson(ninjaAtlas);
    			builderChNi.setScale(0.3f); 
    			ninjaAnimation = builderChNi.readSkeletonData(Gdx.files.internal("images/chickenele.json"));
    		}
    	} else {
    		// Plain mode reads ninja.atlas at 0.12f, while finishLoadingMap reads the same files
    		// at 0.15f. The player skeleton therefore comes out 0.12/0.15 = 80% of its map size in
    		// a level.
    		ninjaAtlas = assetManager.get("images/ninja.atlas");
        	SkeletonJson builderNi = new SkeletonJson(ninjaAtlas);
        	builderNi.setScale(0.12f); 
        	ninjaAnimation = builderNi.readSkeletonData(Gdx.files.internal("images/ninja.json"));
    	}
		bluebirdAtlas = assetManager
				.get("images/bluebird.atlas");
    	// The same three steps repeat for each shared atlas below: get the loaded atlas, make a
    	// new SkeletonJson with it and its own scale, then pass the matching .json.
    	SkeletonJson builderBl = new SkeletonJson(bluebirdAtlas);
    	builderBl.setScale(0.2f); 
    	bluebirdAnimation = builderBl.readSkeletonData(Gdx.files.internal("images/bluebird.json"));

		tree1Atlas = assetManager
				.get("images/tree1.atlas");
    	SkeletonJson builderTr = new SkeletonJson(tree1Atlas);
    	// Each builder is created new, so a scale set for one atlas never carries over to the next
    	// read. Changing one entry's scale affects only that skeleton.
    	builderTr.setScale(0.15f); 
    	tree1Animation = builderTr.readSkeletonData(Gdx.files.internal("images/tree1.json"));

		tree2Atlas = assetManager
				.get("images/tree2.atlas");
    	SkeletonJson builderTrE = new SkeletonJson(tree2Atlas);
    	builderTrE.setScale(0.4f); 
    	tree2Animation = builderTrE.readSkeletonData(Gdx.files.internal("images/tree2.json"));

		tree3Atlas = assetManager
				.get("images/tree3.atlas");
    	SkeletonJson builderTrT = new SkeletonJson(tree3Atlas);
    	builderTrT.setScale(0.17f); 
    	tree3Animation = builderTrT.readSkeletonData(Gdx.files.internal("images/tree3.json"));

		tree4Atlas = assetManager
				.get("images/tree4.atlas");
    	SkeletonJson builderTrF = new SkeletonJson(tree4Atlas);
    	builderTrF.setScale(0.27f); 
    	tree4Animation = builderTrF.readSkeletonData(Gdx.files.internal("images/tree4.json"));

		tree5Atlas = assetManager
				.get("images/tree5.atlas");
    	SkeletonJson builderTrFi = new SkeletonJson(tree5Atlas);
    	builderTrFi.setScale(0.3f); 
    	tree5Animation = builderTrFi.readSkeletonData(Gdx.files.internal("images/tree5.json"));

		idleBird1Atlas = assetManager
				.get("images/idlebird1.atlas");
    	SkeletonJson builderBrIdE = new SkeletonJson(idleBird1Atlas);
    	builderBrIdE.setScale(0.3f); 
    	idleBird1Animation = builderBrIdE.readSkeletonData(Gdx.files.internal("images/idlebird1.json"));
    	
		idleBird2Atlas = assetManager
				.get("images/idlebird2.atlas");
    	SkeletonJson builderBrId2 = new SkeletonJson(idleBird2Atlas);
    	builderBrId2.setScale(0.15f); 
    	idleBird2Animation = builderBrId2.readSkeletonData(Gdx.files.internal("images/idlebird2.json"));
    	
		idleBird3Atlas = assetManager
				.get("images/idlebird3.atlas");
    	SkeletonJson builderBrId3 = new SkeletonJson(idleBird3Atlas);
    	builderBrId3.setScale(0.09f); 
    	idleBird3Animation = builderBrId3.readSkeletonData(Gdx.files.internal("images/idlebird3.json"));
    	
		idleBird4Atlas = assetManager
				.get("images/idlebird4.atlas");
    	SkeletonJson builderBrId4 = new SkeletonJson(idleBird4Atlas);
    	builderBrId4.setScale(0.23f); 
    	idleBird4Animation = builderBrId4.readSkeletonData(Gdx.files.internal("images/idlebird4.json"));
    	
		idleBird5Atlas = assetManager
				.get("images/idlebird5.atlas");
    	SkeletonJson builderBrId5 = new SkeletonJson(idleBird5Atlas);
    	builderBrId5.setScale(0.1f); 
    	idleBird5Animation = builderBrId5.readSkeletonData(Gdx.files.internal("images/idlebird5.json"));
    	
		idleBird6Atlas = assetManager
				.get("images/idlebird6.atlas");
    	SkeletonJson builderBrId6 = new SkeletonJson(idleBird6Atlas);
    	builderBrId6.setScale(0.23f); 
    	idleBird6Animation = builderBrId6.readSkeletonData(Gdx.files.internal("images/idlebird6.json"));
    	
		spring1Atlas = assetManager
				.get("images/spring1.atlas");
    	SkeletonJson builderSp = new SkeletonJson(spring1Atlas);
    	builderSp.setScale(0.2f); 
    	spring1Animation = builderSp.readSkeletonData(Gdx.files.internal("images/spring1.json"));

		spring2Atlas = assetManager
				.get("images/spring2.atlas");
    	SkeletonJson builderSp2 = new SkeletonJson(spring2Atlas);
    	builderSp2.setScale(0.2f); 
    	spring2Animation = builderSp2.readSkeletonData(Gdx.files.internal("images/spring2.json"));

		spring3Atlas = assetManager
				.get("images/spring3.atlas");
    	SkeletonJson builderSp3 = new SkeletonJson(spring3Atlas);
    	builderSp3.setScale(0.5f); 
    	spring3Animation = builderSp3.readSkeletonData(Gdx.files.internal("images/spring3.json"));

		spring4Atlas = assetManager
				.get("images/spring4.atlas");
    	SkeletonJson builderSp4 = new SkeletonJson(spring4Atlas);
    	builderSp4.setScale(0.7f); 
    	spring4Animation = builderSp4.readSkeletonData(Gdx.files.internal("images/spring4.json"));

		breakableAtlas = assetManager
				.get("images/breakable.atlas");
    	SkeletonJson builderBk = new SkeletonJson(breakableAtlas);
    	builderBk.setScale(0.28f); 
    	breakableAnimation = builderBk.readSkeletonData(Gdx.files.internal("images/breakable.json"));

		barAniAtlas = assetManager
				.get("images/barani.atlas");
    	SkeletonJson builderBr = new SkeletonJson(barAniAtlas);
    	builderBr.setScale(0.07f); 
    	barAniAnimation = builderBr.readSkeletonData(Gdx.files.internal("images/barani.json"));

		bombAtlas = assetManager
				.get("images/bomb.atlas");
    	SkeletonJson builderBm = new SkeletonJson(bombAtlas);
    	builderBm.setScale(0.09f); 
    	bombAnimation = builderBm.readSkeletonData(Gdx.files.internal("images/bomb.json"));

		powerUpAtlas = assetManager
				.get("images/powerup.atlas");
    	SkeletonJson builderPU = new SkeletonJson(powerUpAtlas);
    	builderPU.setScale(0.2f); 
    	powerUpAnimation = builderPU.readSkeletonData(Gdx.files.internal("images/powerup.json"));

		coinAtlas = assetManager
				.get("images/coin.atlas");
    	SkeletonJson builderCo = new SkeletonJson(coinAtlas);
    	// At 1f the coin keeps the sizes stored in coin.json. Every other skeleton in this method
    	// is shrunk.
    	builderCo.setScale(1f); 
    	coinAnimation = builderCo.readSkeletonData(Gdx.files.internal("images/coin.json"));
    	
	    splashAtlas = assetManager
				.get("images/splash.atlas");
	    SkeletonJson builderSplash = new SkeletonJson(splashAtlas);
	    builderSplash.setScale(0.7f); 
	    // splash.atlas is queued with the level files, so splashAnimation is rebuilt on each level
	    // load at 0.7f.
	    splashAnimation = builderSplash.readSkeletonData(Gdx.files.internal("images/splash.json"));
	    
	    // the world-specific assets follow the world chosen when loading started
	    if (worldNumber == 1){
		// findRegion looks up names exactly as the pack stores them. The foreground entry is
		// spelled forground in every world.
		worldPackAtlas = assetManager.get("images/worldone.pack");
		backgroundRegion = worldPackAtlas.findRegion("background");
		midgroundRegion = worldPackAtlas.findRegion("midground");
		foregroundRegion = worldPackAtlas.findRegion("forground");
		
        enemy1Atlas = assetManager
				.get("images/ew1/e1.atlas");
        // Scales differ per enemy and per world. Enemy 1 uses 0.17f here, 0.14f in world 2, 0.17f
        // in world 3 and 0.07f in world 4, so copying a branch means checking every value.
        SkeletonJson enemy1_builder = new SkeletonJson(enemy1Atlas);
        enemy1_builder.setScale(0.17f); 
        enemy1Animation = enemy1_builder.readSkeletonData(Gdx.files.internal("images/ew1/e1.json"));

        enemy2Atlas = assetManager
				.get("images/ew1/e2.atlas");
        SkeletonJson enemy2_builder = new SkeletonJson(enemy2Atlas);
        enemy2_builder.setScale(0.17f); 
        enemy2Animation = enemy2_builder.readSkeletonData(Gdx.files.internal("images/ew1/e2.json"));

        enemy3Atlas = assetManager
				.get("images/ew1/e3.atlas");
        SkeletonJson enemy3_builder = new SkeletonJson(enemy3Atlas);
        enemy3_builder.setScale(0.17f); 
        enemy3Animation = enemy3_builder.readSkeletonData(Gdx.files.internal("images/ew1/e3.json"));

        enemy4Atlas = assetManager
				.get("images/ew1/e4.atlas");
        SkeletonJson enemy4_builder = new SkeletonJson(enemy4Atlas);
        enemy4_builder.setScale(0.2f); 
        enemy4Animation = enemy4_builder.readSkeletonData(Gdx.files.internal("images/ew1/e4.json"));

        enemy5Atlas = assetManager
				.get("images/ew1/e5.atlas");
        SkeletonJson enemy5_builder = new SkeletonJson(enemy5Atlas);
        enemy5_builder.setScale(0.2f); 
        enemy5Animation = enemy5_builder.readSkeletonData(Gdx.files.internal("images/ew1/e5.json"));

        enemy6Atlas = assetManager
				.get("images/ew1/e6.atlas");
        SkeletonJson enemy6_builder = new SkeletonJson(enemy6Atlas);
        enemy6_builder.setScale(0.2f); 
        enemy6Animation = enemy6_builder.readSkeletonData(Gdx.files.internal("images/ew1/e6.json"));

        enemy7Atlas = assetManager
				.get("images/ew1/e7.atlas");
        SkeletonJson enemy7_builder = new SkeletonJson(enemy7Atlas);
        enemy7_builder.setScale(0.13f); 
        enemy7Animation = enemy7_builder.readSkeletonData(Gdx.files.internal("images/ew1/e7.json"));

        enemy8Atlas = assetManager
				.get("images/ew1/e8.atlas");
        SkeletonJson enemy8_builder = new SkeletonJson(enemy8Atlas);
        enemy8_builder.setScale(0.13f); 
        enemy8Animation = enemy8_builder.readSkeletonData(Gdx.files.internal("images/ew1/e8.json"));

        enemy9Atlas = assetManager
				.get("images/ew1/e9.atlas");
        SkeletonJson enemy9_builder = new SkeletonJson(enemy9Atlas);
        enemy9_builder.setScale(0.13f); 
        enemy9Animation = enemy9_builder.readSkeletonData(Gdx.files.internal("images/ew1/e9.json"));

        enemy10Atlas = assetManager
				.get("images/ew1/e10.atlas");
        SkeletonJson enemy10_builder = new SkeletonJson(enemy10Atlas);
        enemy10_builder.setScale(0.21f); 
        enemy10Animation = enemy10_builder.readSkeletonData(Gdx.files.internal("images/ew1/e10.json"));

        enemy11Atlas = assetManager
				.get("images/ew1/e11.atlas");
        SkeletonJson enemy11_builder = new SkeletonJson(enemy11Atlas);
        enemy11_builder.setScale(0.21f); 
        enemy11Animation = enemy11_builder.readSkeletonData(Gdx.files.internal("images/ew1/e11.json"));

        enemy12Atlas = assetManager
				.get("images/ew1/e12.atlas");
        SkeletonJson enemy12_builder = new SkeletonJson(enemy12Atlas);
        enemy12_builder.setScale(0.21f); 
        enemy12Animation = enemy12_builder.readSkeletonData(Gdx.files.internal("images/ew1/e12.json"));

        enemy13Atlas = assetManager
				.get("images/ew1/e13.atlas");
        SkeletonJson enemy13_builder = new SkeletonJson(enemy13Atlas);
        enemy13_builder.setScale(0.15f); 
        enemy13Animation = enemy13_builder.readSkeletonData(Gdx.files.internal("images/ew1/e13.json"));

        enemy14Atlas = assetManager
				.get("images/ew1/e14.atlas");
        SkeletonJson enemy14_builder = new SkeletonJson(enemy14Atlas);
        enemy14_builder.setScale(0.15f); 
        enemy14Animation = enemy14_builder.readSkeletonData(Gdx.files.internal("images/ew1/e14.json"));

        enemy15Atlas = assetManager
				.get("images/ew1/e15.atlas");
        SkeletonJson enemy15_builder = new SkeletonJson(enemy15Atlas);
        enemy15_builder.setScale(0.15f); 
        enemy15Animation = enemy15_builder.readSkeletonData(Gdx.files.internal("images/ew1/e15.json"));

        enemy16Atlas = assetManager
				.get("images/ew1/e16.atlas");
        SkeletonJson enemy16_builder = new SkeletonJson(enemy16Atlas);
        enemy16_builder.setScale(0.15f); 
        enemy16Animation = enemy16_builder.readSkeletonData(Gdx.files.internal("images/ew1/e16.json"));

        enemy17Atlas = assetManager
				.get("images/ew1/e17.atlas");
        SkeletonJson enemy17_builder = new SkeletonJson(enemy17Atlas);
        enemy17_builder.setScale(0.15f); 
        enemy17Animation = enemy17_builder.readSkeletonData(Gdx.files.internal("images/ew1/e17.json"));

        enemy31Atlas = assetManager
				.get("images/ew1/e31.atlas");
        SkeletonJson enemy31_builder = new SkeletonJson(enemy31Atlas);
        enemy31_builder.setScale(0.127f); 
        enemy31Animation = enemy31_builder.readSkeletonData(Gdx.files.internal("images/ew1/e31.json"));

        enemy32Atlas = assetManager
				.get("images/ew1/e32.atlas");
        SkeletonJson enemy32_builder = new SkeletonJson(enemy32Atlas);
        enemy32_builder.setScale(0.3f); 
        enemy32Animation = enemy32_builder.readSkeletonData(Gdx.files.internal("images/ew1/e32.json"));
        
        enemy30Atlas = assetManager
				.get("images/ew1/e30.atlas");
        SkeletonJson enemy30_builder = new SkeletonJson(enemy30Atlas);
        enemy30_builder.setScale(0.3f); 
        enemy30Animation = enemy30_builder.readSkeletonData(Gdx.files.internal("images/ew1/e30.json"));
        
        } else 
        if (worldNumber == 2){
    		// Same steps as world 1, but from worldtwo.pack and the ew2 folder. Most enemies here
    		// use 0.16f, with e1 at 0.14f, e6 at 0.2f and e30 to e32 at 0.127f.
    		worldPackAtlas = assetManager.get("images/worldtwo.pack");
    		backgroundRegion = worldPackAtlas.findRegion("background");
    		midgroundRegion = worldPackAtlas.findRegion("midground");
    		foregroundRegion = worldPackAtlas.findRegion("forground");
    		
            enemy1Atlas = assetManager
    				.get("images/ew2/e1.atlas");
            SkeletonJson enemy1_builder = new SkeletonJson(enemy1Atlas);
            enemy1_builder.setScale(0.14f); 
            enemy1Animation = enemy1_builder.readSkeletonData(Gdx.files.internal("images/ew2/e1.json"));
            
            enemy2Atlas = assetManager
    				.get("images/ew2/e2.atlas");
            SkeletonJson enemy2_builder = new SkeletonJson(enemy2Atlas);
            enemy2_builder.setScale(0.16f); 
            enemy2Animation = enemy2_builder.readSkeletonData(Gdx.files.internal("images/ew2/e2.json"));

            enemy3Atlas = assetManager
    				.get("images/ew2/e3.atlas");
            SkeletonJson enemy3_builder = new SkeletonJson(enemy3Atlas);
            enemy3_builder.setScale(0.16f); 
            enemy3Animation = enemy3_builder.readSkeletonData(Gdx.files.internal("images/ew2/e3.json"));

            enemy4Atlas = assetManager
    				.get("images/ew2/e4.atlas");
            SkeletonJson enemy4_builder = new SkeletonJson(enemy4Atlas);
            enemy4_builder.setScale(0.16f); 
            enemy4Animation = enemy4_builder.readSkeletonData(Gdx.files.internal("images/ew2/e4.json"));

            enemy5Atlas = assetManager
    				.get("images/ew2/e5.atlas");
            SkeletonJson enemy5_builder = new SkeletonJson(enemy5Atlas);
            enemy5_builder.setScale(0.16f); 
            enemy5Animation = enemy5_builder.readSkeletonData(Gdx.files.internal("images/ew2/e5.json"));

            enemy6Atlas = assetManager
    				.get("images/ew2/e6.atlas");
            SkeletonJson enemy6_builder = new SkeletonJson(enemy6Atlas);
            enemy6_builder.setScale(0.2f); 
            enemy6Animation = enemy6_builder.readSkeletonData(Gdx.files.internal("images/ew2/e6.json"));

            enemy7Atlas = assetManager
    				.get("images/ew2/e7.atlas");
            SkeletonJson enemy7_builder = new SkeletonJson(enemy7Atlas);
            enemy7_builder.setScale(0.16f); 
            enemy7Animation = enemy7_builder.readSkeletonData(Gdx.files.internal("images/ew2/e7.json"));

            enemy8Atlas = assetManager
    				.get("images/ew2/e8.atlas");
            SkeletonJson enemy8_builder = new SkeletonJson(enemy8Atlas);
            enemy8_builder.setScale(0.16f); 
            enemy8Animation = enemy8_builder.readSkeletonData(Gdx.files.internal("images/ew2/e8.json"));

            enemy9Atlas = assetManager
    				.get("images/ew2/e9.atlas");
            SkeletonJson enemy9_builder = new SkeletonJson(enemy9Atlas);
            enemy9_builder.setScale(0.16f); 
            enemy9Animation = enemy9_builder.readSkeletonData(Gdx.files.internal("images/ew2/e9.json"));

            enemy10Atlas = assetManager
    				.get("images/ew2/e10.atlas");
            SkeletonJson enemy10_builder = new SkeletonJson(enemy10Atlas);
            enemy10_builder.setScale(0.16f); 
            enemy10Animation = enemy10_builder.readSkeletonData(Gdx.files.internal("images/ew2/e10.json"));

            enemy11Atlas = assetManager
    				.get("images/ew2/e11.atlas");
            SkeletonJson enemy11_builder = new SkeletonJson(enemy11Atlas);
            enemy11_builder.setScale(0.16f); 
            enemy11Animation = enemy11_builder.readSkeletonData(Gdx.files.internal("images/ew2/e11.json"));

            enemy12Atlas = assetManager
    				.get("images/ew2/e12.atlas");
            SkeletonJson enemy12_builder = new SkeletonJson(enemy12Atlas);
            enemy12_builder.setScale(0.16f); 
            enemy12Animation = enemy12_builder.readSkeletonData(Gdx.files.internal("images/ew2/e12.json"));

            enemy13Atlas = assetManager
    				.get("images/ew2/e13.atlas");
            SkeletonJson enemy13_builder = new SkeletonJson(enemy13Atlas);
            enemy13_builder.setScale(0.16f); 
            enemy13Animation = enemy13_builder.readSkeletonData(Gdx.files.internal("images/ew2/e13.json"));

            enemy14Atlas = assetManager
    				.get("images/ew2/e14.atlas");
            SkeletonJson enemy14_builder = new SkeletonJson(enemy14Atlas);
            enemy14_builder.setScale(0.16f); 
            enemy14Animation = enemy14_builder.readSkeletonData(Gdx.files.internal("images/ew2/e14.json"));

            enemy15Atlas = assetManager
    				.get("images/ew2/e15.atlas");
            SkeletonJson enemy15_builder = new SkeletonJson(enemy15Atlas);
            enemy15_builder.setScale(0.16f); 
            enemy15Animation = enemy15_builder.readSkeletonData(Gdx.files.internal("images/ew2/e15.json"));

            enemy16Atlas = assetManager
    				.get("images/ew2/e16.atlas");
            SkeletonJson enemy16_builder = new SkeletonJson(enemy16Atlas);
            enemy16_builder.setScale(0.16f); 
            enemy16Animation = enemy16_builder.readSkeletonData(Gdx.files.internal("images/ew2/e16.json"));

            enemy17Atlas = assetManager
    				.get("images/ew2/e17.atlas");
            SkeletonJson enemy17_builder = new SkeletonJson(enemy17Atlas);
            enemy17_builder.setScale(0.16f); 
            enemy17Animation = enemy17_builder.readSkeletonData(Gdx.files.internal("images/ew2/e17.json"));

            enemy31Atlas = assetManager
    				.get("images/ew2/e31.atlas");
            SkeletonJson enemy31_builder = new SkeletonJson(enemy31Atlas);
            enemy31_builder.setScale(0.127f); 
            enemy31Animation = enemy31_builder.readSkeletonData(Gdx.files.internal("images/ew2/e31.json"));

            enemy32Atlas = assetManager
    				.get("images/ew2/e32.atlas");
            SkeletonJson enemy32_builder = new SkeletonJson(enemy32Atlas);
            enemy32_builder.setScale(0.127f); 
            enemy32Animation = enemy32_builder.readSkeletonData(Gdx.files.internal("images/ew2/e32.json"));
            
            enemy30Atlas = assetManager
    				.get("images/ew2/e30.atlas");
            SkeletonJson enemy30_builder = new SkeletonJson(enemy30Atlas);
            enemy30_builder.setScale(0.127f); 
            enemy30Animation = enemy30_builder.readSkeletonData(Gdx.files.internal("images/ew2/e30.json"));
            
            } else 
            if (worldNumber == 3){
        		// World 3 reads from worldthree.pack and ew3. Its e1 to e17 scales range from
        		// 0.13f to 0.18f, and e30 to e32 use 0.127f.
        		worldPackAtlas = assetManager.get("images/worldthree.pack");
        		backgroundRegion = worldPackAtlas.findRegion("background");
        		midgroundRegion = worldPackAtlas.findRegion("midground");
        		foregroundRegion = worldPackAtlas.findRegion("forground");
        		
                enemy1Atlas = assetManager
        				.get("images/ew3/e1.atlas");
                SkeletonJson enemy1_builder = new SkeletonJson(enemy1Atlas);
                enemy1_builder.setScale(0.17f); 
                enemy1Animation = enemy1_builder.readSkeletonData(Gdx.files.internal("images/ew3/e1.json"));

                enemy2Atlas = assetManager
        				.get("images/ew3/e2.atlas");
                SkeletonJson enemy2_builder = new SkeletonJson(enemy2Atlas);
                enemy2_builder.setScale(0.17f); 
                enemy2Animation = enemy2_builder.readSkeletonData(Gdx.files.internal("images/ew3/e2.json"));

                enemy3Atlas = assetManager
        				.get("images/ew3/e3.atlas");
                SkeletonJson enemy3_builder = new SkeletonJson(enemy3Atlas);
                enemy3_builder.setScale(0.13f); 
                enemy3Animation = enemy3_builder.readSkeletonData(Gdx.files.internal("images/ew3/e3.json"));

                enemy4Atlas = assetManager
        				.get("images/ew3/e4.atlas");
                SkeletonJson enemy4_builder = new SkeletonJson(enemy4Atlas);
                enemy4_builder.setScale(0.17f); 
                enemy4Animation = enemy4_builder.readSkeletonData(Gdx.files.internal("images/ew3/e4.json"));

                enemy5Atlas = assetManager
        				.get("images/ew3/e5.atlas");
                SkeletonJson enemy5_builder = new SkeletonJson(enemy5Atlas);
                enemy5_builder.setScale(0.18f); 
                enemy5Animation = enemy5_builder.readSkeletonData(Gdx.files.internal("images/ew3/e5.json"));

                enemy6Atlas = assetManager
        				.get("images/ew3/e6.atlas");
                SkeletonJson enemy6_builder = new SkeletonJson(enemy6Atlas);
                enemy6_builder.setScale(0.175f); 
                enemy6Animation = enemy6_builder.readSkeletonData(Gdx.files.internal("images/ew3/e6.json"));

                enemy7Atlas = assetManager
        				.get("images/ew3/e7.atlas");
                SkeletonJson enemy7_builder = new SkeletonJson(enemy7Atlas);
                enemy7_builder.setScale(0.175f); 
                enemy7Animation = enemy7_builder.readSkeletonData(Gdx.files.internal("images/ew3/e7.json"));

                enemy8Atlas = assetManager
        				.get("images/ew3/e8.atlas");
                SkeletonJson enemy8_builder = new SkeletonJson(enemy8Atlas);
                enemy8_builder.setScale(0.17f); 
                enemy8Animation = enemy8_builder.readSkeletonData(Gdx.files.internal("images/ew3/e8.json"));

                enemy9Atlas = assetManager
        				.get("images/ew3/e9.atlas");
                SkeletonJson enemy9_builder = new SkeletonJson(enemy9Atlas);
                enemy9_builder.setScale(0.17f); 
                enemy9Animation = enemy9_builder.readSkeletonData(Gdx.files.internal("images/ew3/e9.json"));

                enemy10Atlas = assetManager
        				.get("images/ew3/e10.atlas");
                SkeletonJson enemy10_builder = new SkeletonJson(enemy10Atlas);
                enemy10_builder.setScale(0.17f); 
                enemy10Animation = enemy10_builder.readSkeletonData(Gdx.files.internal("images/ew3/e10.json"));

                enemy11Atlas = assetManager
        				.get("images/ew3/e11.atlas");
                SkeletonJson enemy11_builder = new SkeletonJson(enemy11Atlas);
                enemy11_builder.setScale(0.16f); 
                enemy11Animation = enemy11_builder.readSkeletonData(Gdx.files.internal("images/ew3/e11.json"));

                enemy12Atlas = assetManager
        				.get("images/ew3/e12.atlas");
                SkeletonJson enemy12_builder = new SkeletonJson(enemy12Atlas);
                enemy12_builder.setScale(0.15f); 
                enemy12Animation = enemy12_builder.readSkeletonData(Gdx.files.internal("images/ew3/e12.json"));

                enemy13Atlas = assetManager
        				.get("images/ew3/e13.atlas");
                SkeletonJson enemy13_builder = new SkeletonJson(enemy13Atlas);
                enemy13_builder.setScale(0.15f); 
                enemy13Animation = enemy13_builder.readSkeletonData(Gdx.files.internal("images/ew3/e13.json"));

                enemy14Atlas = assetManager
        				.get("images/ew3/e14.atlas");
                SkeletonJson enemy14_builder = new SkeletonJson(enemy14Atlas);
                enemy14_builder.setScale(0.15f); 
                enemy14Animation = enemy14_builder.readSkeletonData(Gdx.files.internal("images/ew3/e14.json"));

                enemy15Atlas = assetManager
        				.get("images/ew3/e15.atlas");
                SkeletonJson enemy15_builder = new SkeletonJson(enemy15Atlas);
                enemy15_builder.setScale(0.15f); 
                enemy15Animation = enemy15_builder.readSkeletonData(Gdx.files.internal("images/ew3/e15.json"));

                enemy16Atlas = assetManager
        				.get("images/ew3/e16.atlas");
                SkeletonJson enemy16_builder = new SkeletonJson(enemy16Atlas);
                enemy16_builder.setScale(0.15f); 
                enemy16Animation = enemy16_builder.readSkeletonData(Gdx.files.internal("images/ew3/e16.json"));

                enemy17Atlas = assetManager
        				.get("images/ew3/e17.atlas");
                SkeletonJson enemy17_builder = new SkeletonJson(enemy17Atlas);
                enemy17_builder.setScale(0.15f); 
                enemy17Animation = enemy17_builder.readSkeletonData(Gdx.files.internal("images/ew3/e17.json"));
                
                enemy31Atlas = assetManager
        				.get("images/ew3/e31.atlas");
                SkeletonJson enemy31_builder = new SkeletonJson(enemy31Atlas);
                enemy31_builder.setScale(0.127f); 
                enemy31Animation = enemy31_builder.readSkeletonData(Gdx.files.internal("images/ew3/e31.json"));

                enemy32Atlas = assetManager
        				.get("images/ew3/e32.atlas");
                SkeletonJson enemy32_builder = new SkeletonJson(enemy32Atlas);
                enemy32_builder.setScale(0.127f); 
                enemy32Animation = enemy32_builder.readSkeletonData(Gdx.files.internal("images/ew3/e32.json"));
                
                enemy30Atlas = assetManager
        				.get("images/ew3/e30.atlas");
                SkeletonJson enemy30_builder = new SkeletonJson(enemy30Atlas);
                enemy30_builder.setScale(0.127f); 
                enemy30Animation = enemy30_builder.readSkeletonData(Gdx.files.internal("images/ew3/e30.json"));
                
                } else 
                if (worldNumber == 4){
            		// World 4 is the only branch that fills enemy18Animation to enemy22Animation,
            		// and it skips e32. enemy32Animation therefore keeps its value from an earlier
            		// world. Its scales span 0.03f to 0.28f.
            		worldPackAtlas = assetManager.get("images/worldfour.pack");
            		backgroundRegion = worldPackAtlas.findRegion("background");
            		midgroundRegion = worldPackAtlas.findRegion("midground");
            		foregroundRegion = worldPackAtlas.findRegion("forground");
            		
            		enemy1Atlas = assetManager
            				.get("images/ew4/e1.atlas");
                    SkeletonJson enemy1_builder = new SkeletonJson(enemy1Atlas);
                    enemy1_builder.setScale(0.07f); 
                    enemy1Animation = enemy1_builder.readSkeletonData(Gdx.files.internal("images/ew4/e1.json"));
                    
                    enemy2Atlas = assetManager
            				.get("images/ew4/e2.atlas");
                    SkeletonJson enemy2_builder = new SkeletonJson(enemy2Atlas);
                    enemy2_builder.setScale(0.25f); 
                    enemy2Animation = enemy2_builder.readSkeletonData(Gdx.files.internal("images/ew4/e2.json"));

                    enemy3Atlas = assetManager
            				.get("images/ew4/e3.atlas");
                    SkeletonJson enemy3_builder = new SkeletonJson(enemy3Atlas);
                    enemy3_builder.setScale(0.19f); 
                    enemy3Animation = enemy3_builder.readSkeletonData(Gdx.files.internal("images/ew4/e3.json"));

                    enemy4Atlas = assetManager
            				.get("images/ew4/e4.atlas");
                    SkeletonJson enemy4_builder = new SkeletonJson(enemy4Atlas);
                    enemy4_builder.setScale(0.09f); 
                    enemy4Animation = enemy4_builder.readSkeletonData(Gdx.files.internal("images/ew4/e4.json"));

                    enemy5Atlas = assetManager
            				.get("images/ew4/e5.atlas");
                    SkeletonJson enemy5_builder = new SkeletonJson(enemy5Atlas);
                    // 0.03f is the smallest scale in this class. A skeleton 1000 units tall in
                    // e5.json comes out 30 units tall.
                    enemy5_builder.setScale(0.03f); 
                    enemy5Animation = enemy5_builder.readSkeletonData(Gdx.files.internal("images/ew4/e5.json"));

                    enemy6Atlas = assetManager
            				.get("images/ew4/e6.atlas");
                    SkeletonJson enemy6_builder = new SkeletonJson(enemy6Atlas);
                    enemy6_builder.setScale(0.09f); 
                    enemy6Animation = enemy6_builder.readSkeletonData(Gdx.files.internal("images/ew4/e6.json"));

                    enemy7Atlas = assetManager
            				.get("images/ew4/e7.atlas");
                    SkeletonJson enemy7_builder = new SkeletonJson(enemy7Atlas);
                    enemy7_builder.setScale(0.13f); 
                    enemy7Animation = enemy7_builder.readSkeletonData(Gdx.files.internal("images/ew4/e7.json"));

                    enemy8Atlas = assetManager
            				.get("images/ew4/e8.atlas");
                    SkeletonJson enemy8_builder = new SkeletonJson(enemy8Atlas);
                    enemy8_builder.setScale(0.15f); 
                    enemy8Animation = enemy8_builder.readSkeletonData(Gdx.files.internal("images/ew4/e8.json"));

                    enemy9Atlas = assetManager
            				.get("images/ew4/e9.atlas");
                    SkeletonJson enemy9_builder = new SkeletonJson(enemy9Atlas);
                    enemy9_builder.setScale(0.12f); 
                    enemy9Animation = enemy9_builder.readSkeletonData(Gdx.files.internal("images/ew4/e9.json"));

                    enemy10Atlas = assetManager
            				.get("images/ew4/e10.atlas");
                    SkeletonJson enemy10_builder = new SkeletonJson(enemy10Atlas);
                    enemy10_builder.setScale(0.08f); 
                    enemy10Animation = enemy10_builder.readSkeletonData(Gdx.files.internal("images/ew4/e10.json"));

                    enemy11Atlas = assetManager
            				.get("images/ew4/e11.atlas");
                    SkeletonJson enemy11_builder = new SkeletonJson(enemy11Atlas);
                    enemy11_builder.setScale(0.13f); 
                    enemy11Animation = enemy11_builder.readSkeletonData(Gdx.files.internal("images/ew4/e11.json"));

                    enemy12Atlas = assetManager
            				.get("images/ew4/e12.atlas");
                    SkeletonJson enemy12_builder = new SkeletonJson(enemy12Atlas);
                    enemy12_builder.setScale(0.11f); 
                    enemy12Animation = enemy12_builder.readSkeletonData(Gdx.files.internal("images/ew4/e12.json"));

                    enemy13Atlas = assetManager
            				.get("images/ew4/e13.atlas");
                    SkeletonJson enemy13_builder = new SkeletonJson(enemy13Atlas);
                    enemy13_builder.setScale(0.06f); 
                    enemy13Animation = enemy13_builder.readSkeletonData(Gdx.files.internal("images/ew4/e13.json"));

                    enemy14Atlas = assetManager
            				.get("images/ew4/e14.atlas");
                    SkeletonJson enemy14_builder = new SkeletonJson(enemy14Atlas);
                    enemy14_builder.setScale(0.09f); 
                    enemy14Animation = enemy14_builder.readSkeletonData(Gdx.files.internal("images/ew4/e14.json"));

                    enemy15Atlas = assetManager
            				.get("images/ew4/e15.atlas");
                    SkeletonJson enemy15_builder = new SkeletonJson(enemy15Atlas);
                    enemy15_builder.setScale(0.1f); 
                    enemy15Animation = enemy15_builder.readSkeletonData(Gdx.files.internal("images/ew4/e15.json"));

                    enemy16Atlas = assetManager
            				.get("images/ew4/e16.atlas");
                    SkeletonJson enemy16_builder = new SkeletonJson(enemy16Atlas);
                    enemy16_builder.setScale(0.17f); 
                    enemy16Animation = enemy16_builder.readSkeletonData(Gdx.files.internal("images/ew4/e16.json"));

                    enemy17Atlas = assetManager
            				.get("images/ew4/e17.atlas");
                    SkeletonJson enemy17_builder = new SkeletonJson(enemy17Atlas);
                    enemy17_builder.setScale(0.07f); 
                    enemy17Animation = enemy17_builder.readSkeletonData(Gdx.files.internal("images/ew4/e17.json"));

                    enemy18Atlas = assetManager
            				.get("images/ew4/e18.atlas");
                    SkeletonJson enemy18_builder = new SkeletonJson(enemy18Atlas);
                    enemy18_builder.setScale(0.17f); 
                    enemy18Animation = enemy18_builder.readSkeletonData(Gdx.files.internal("images/ew4/e18.json"));

                    enemy19Atlas = assetManager
            				.get("images/ew4/e19.atlas");
                    SkeletonJson enemy19_builder = new SkeletonJson(enemy19Atlas);
                    enemy19_builder.setScale(0.1f); 
                    enemy19Animation = enemy19_builder.readSkeletonData(Gdx.files.internal("images/ew4/e19.json"));

                    enemy20Atlas = assetManager
            				.get("images/ew4/e20.atlas");
                    SkeletonJson enemy20_builder = new SkeletonJson(enemy20Atlas);
                    enemy20_builder.setScale(0.14f); 
                    enemy20Animation = enemy20_builder.readSkeletonData(Gdx.files.internal("images/ew4/e20.json"));

                    enemy21Atlas = assetManager
            				.get("images/ew4/e21.atlas");
                    SkeletonJson enemy21_builder = new SkeletonJson(enemy21Atlas);
                    enemy21_builder.setScale(0.17f); 
                    enemy21Animation = enemy21_builder.readSkeletonData(Gdx.files.internal("images/ew4/e21.json"));

                    enemy22Atlas = assetManager
            				.get("images/ew4/e22.atlas");
                    SkeletonJson enemy22_builder = new SkeletonJson(enemy22Atlas);
                    enemy22_builder.setScale(0.07f); 
                    enemy22Animation = enemy22_builder.readSkeletonData(Gdx.files.internal("images/ew4/e22.json"));

                    enemy30Atlas = assetManager
            				.get("images/ew4/e30.atlas");
                    SkeletonJson enemy30_builder = new SkeletonJson(enemy30Atlas);
                    enemy30_builder.setScale(0.15f); 
                    enemy30Animation = enemy30_builder.readSkeletonData(Gdx.files.internal("images/ew4/e30.json"));

                    enemy31Atlas = assetManager
            				.get("images/ew4/e31.atlas");
                    SkeletonJson enemy31_builder = new SkeletonJson(enemy31Atlas);
                    enemy31_builder.setScale(0.28f); 
                    enemy31Animation = enemy31_builder.readSkeletonData(Gdx.files.internal("images/ew4/e31.json"));
                    
                } 
	    	
		// the names the actors read
		skaterData = ninjaAnimation;
		// These are plain reference copies taken once the branch above has finished. If
		// ninjaAnimation is rebuilt later, as finishLoadingMap does, skaterData still points at
		// the skeleton built here.
		pickupData = powerUpAnimation;
		specialEnemySkeleton = enemy30Animation;
		enemy50Skeleton = enemy31Animation;
		attackSound = swordSound;
		deathSound = gameOverSound;
		enemyDeathSound = enemyDieSound;
		enemy1Data = enemy1Skeleton = enemy1Animation;
		enemy2Data = enemy2Skeleton = enemy2Animation;
		enemy3Data = enemy3Skeleton = enemy3Animation;
		enemy4Data = enemy4Skeleton = enemy4Animation;
		enemy5Data = enemy5Skeleton = enemy5Animation;
		enemy6Data = enemy6Skeleton = enemy6Animation;
		enemy7Data = enemy7Skeleton = enemy7Animation;
		enemy8Data = enemy8Skeleton = enemy8Animation;
		enemy9Data = enemy9Skeleton = enemy9Animation;
		enemy10Data = enemy10Skeleton = enemy10Animation;
		enemy11Data = enemy11Skeleton = enemy11Animation;
		enemy12Data = enemy12Skeleton = enemy12Animation;
		enemy13Data = enemy13Skeleton = enemy13Animation;
		enemy14Data = enemy14Skeleton = enemy14Animation;
		enemy15Data = enemy15Skeleton = enemy15Animation;
		enemy16Data = enemy16Skeleton = enemy16Animation;
		enemy17Data = enemy17Skeleton = enemy17Animation;
		// Only world 4 loads e18 and e19; elsewhere the flying enemies 18 and 19 take enemy 17.
		enemy18Data = worldNumber == 4 ? enemy18Animation : enemy17Animation;
		// The Skeleton names get no fallback. In worlds 1 to 3, enemy18Skeleton and
		// enemy19Skeleton take whatever enemy18Animation and enemy19Animation kept from an earlier
		// world-4 load.
		enemy18Skeleton = enemy18Animation;
		enemy19Data = worldNumber == 4 ? enemy19Animation : enemy17Animation;
		enemy19Skeleton = enemy19Animation;
		// enemy20Animation to enemy22Animation are assigned only in the world-4 branch, so these
		// three follow the same rule as 18 and 19.
		enemy20Skeleton = enemy20Animation;
		enemy21Skeleton = enemy21Animation;
		enemy22Skeleton = enemy22Animation;
		// The spare fields are not assigned anywhere in this class, so these six copy whatever
		// other code put there.
		enemy23Skeleton = spareEnemyAnimation1;
		enemy24Skeleton = spareEnemyAnimation2;
		enemy25Skeleton = spareEnemyAnimation3;
		enemy26Skeleton = spareEnemyAnimation4;
		enemy27Skeleton = spareEnemyAnimation5;
		enemy28Skeleton = spareEnemyAnimation6;
	}
	
	/**
	 * Releases the story atlases from the current manager, which is the one loadStoryAssets
	 * created only until the next load method replaces it. It therefore runs before that swap,
	 * because unload throws for a file the current manager never loaded.
	 */
	public final void disposeStory() {
		ninjaStoryAtlas.dispose();
		houseStoryAtlas.dispose();
		tableStoryAtlas.dispose();
		e9StoryAtlas.dispose();
		e7StoryAtlas.dispose();
		e1StoryAtlas.dispose();
		assetManager.unload("images/story/e1-story.atlas");
		assetManager.unload("images/story/e7-story.atlas");
		assetManager.unload("images/story/e9-story.atlas");
		assetManager.unload("images/story/house.atlas");
		assetManager.unload("images/story/ninja-story.atlas");
		assetManager.unload("images/story/table.atlas");		
	}

	/**
	 * Unloads the level's files from the current manager. Like finishLoadingWorld, its parameter
	 * picks only the music and worldNumber picks the pack and enemy folder. GameWorld.animalMode
	 * and selectedCharacter have to match their values at loadWorldAssets, because unload throws
	 * for any name the manager does not hold.
	 */
	public final void disposeWorld(int world_number) {
		// All four branches unload the same music file. A number outside 1 to 4 unloads no music,
		// matching loadWorldAssets, which queued none for such a number.
		if (world_number == 1)
		assetManager.unload("music/world1.mp3");
		if (world_number == 2)
		assetManager.unload("music/world1.mp3");
		if (world_number == 3)
		assetManager.unload("music/world1.mp3");
		if (world_number == 4)
		assetManager.unload("music/world1.mp3");
		assetManager.unload("sounds/flyingbird.mp3");
		assetManager.unload("sounds/sword.wav");
		assetManager.unload("sounds/bomb.wav");
		assetManager.unload("images/extras.pack");
		extrasAtlas.dispose();
		assetManager.unload("sounds/coin.ogg");
		assetManager.unload("sounds/gameover.ogg");
		if (GameWorld.animalMode) {
			assetManager.unload("sounds/jumpani.wav");
        } else {
        	assetManager.unload("sounds/jump.wav");
        }
		assetManager.unload("sounds/jumper.wav");
		assetManager.unload("sounds/PlatformBreaks.ogg");
		assetManager.unload("sounds/win.ogg");
		assetManager.unload("sounds/enemydie.ogg");
		assetManager.unload("sounds/hurt.mp3");
		assetManager.unload("sounds/heart.ogg");
		
        assetManager.unload("images/coin.atlas");
        coinAtlasSpare.dispose();
		assetManager.unload("images/splash.atlas");
        splashAtlas.dispose();
		assetManager.unload("images/bluebird.atlas");
        bluebirdAtlas.dispose();
		assetManager.unload("images/breakable.atlas");
        breakableAtlas.dispose();
		assetManager.unload("images/barani.atlas");
        barAniAtlas.dispose();
		assetManager.unload("images/bomb.atlas");
        bombAtlas.dispose();
		assetManager.unload("images/powerup.atlas");
        powerUpAtlas.dispose();
		assetManager.unload("images/tree1.atlas");
        tree1Atlas.dispose();
		assetManager.unload("images/tree2.atlas");
        tree2Atlas.dispose();
		assetManager.unload("images/tree3.atlas");
        tree3Atlas.dispose();
		assetManager.unload("images/tree4.atlas");
        tree4Atlas.dispose();
		assetManager.unload("images/tree5.atlas");
        tree5Atlas.dispose();
		assetManager.unload("images/idlebird1.atlas");
        idleBird1Atlas.dispose();
		assetManager.unload("images/idlebird2.atlas");
        idleBird2Atlas.dispose();
		assetManager.unload("images/idlebird3.atlas");
        idleBird3Atlas.dispose();
		assetManager.unload("images/idlebird4.atlas");
        idleBird4Atlas.dispose();
		assetManager.unload("images/idlebird5.atlas");
        idleBird5Atlas.dispose();
		assetManager.unload("images/idlebird6.atlas");
        idleBird6Atlas.dispose();
		assetManager.unload("images/spring1.atlas");
        spring1Atlas.dispose();
		assetManager.unload("images/spring2.atlas");
		spring2Atlas.dispose();
		assetManager.unload("images/spring3.atlas");
		spring3Atlas.dispose();
		assetManager.unload("images/spring4.atlas");
		spring4Atlas.dispose();
        coinSound.dispose();
        gameOverSound.dispose();
        jumpSound.dispose();
        powerUpAtlas.dispose();
		assetManager.unload("images/ninja.atlas");

    	// Character atlases are unloaded under the same tests that queued them, so only the atlas
    	// for character 2, 3 or 4 in animal mode is released.
    	if (GameWorld.animalMode) {
    		if (GameWorld.selectedCharacter == 2){
    			assetManager.unload("images/chickencow.atlas");
    		}
    		if (GameWorld.selectedCharacter == 3){
    			assetManager.unload("images/chickeneye.atlas");
    		}
    		if (GameWorld.selectedCharacter == 4){
    			assetManager.unload("images/chickenele.atlas");
    		}
    	} 
    	ninjaAtlas.dispose();
	    
	    // The world branch tests worldNumber, the static that chose the files in loadWorldAssets,
	    // rather than the parameter.
	    if (worldNumber == 1){
		assetManager.unload("images/worldone.pack");
		worldPackAtlas.dispose();
        enemy1Atlas.dispose();
		assetManager.unload("images/ew1/e1.atlas");
		enemy2Atlas.dispose();
		assetManager.unload("images/ew1/e2.atlas");
		enemy3Atlas.dispose();
		assetManager.unload("images/ew1/e3.atlas");
		enemy4Atlas.dispose();
		assetManager.unload("images/ew1/e4.atlas");
		enemy5Atlas.dispose();
		assetManager.unload("images/ew1/e5.atlas");
		enemy6Atlas.dispose();
		assetManager.unload("images/ew1/e6.atlas");
		enemy7Atlas.dispose();
		assetManager.unload("images/ew1/e7.atlas");
		enemy8Atlas.dispose();
		assetManager.unload("images/ew1/e8.atlas");
		enemy9Atlas.dispose();
		assetManager.unload("images/ew1/e9.atlas");
		enemy10Atlas.dispose();
		assetManager.unload("images/ew1/e10.atlas");
		enemy11Atlas.dispose();
		assetManager.unload("images/ew1/e11.atlas");
		enemy12Atlas.dispose();
		assetManager.unload("images/ew1/e12.atlas");
		enemy13Atlas.dispose();
		assetManager.unload("images/ew1/e13.atlas");
		enemy14Atlas.dispose();
		assetManager.unload("images/ew1/e14.atlas");
		enemy15Atlas.dispose();
		assetManager.unload("images/ew1/e15.atlas");
		enemy16Atlas.dispose();
		assetManager.unload("images/ew1/e16.atlas");
		enemy17Atlas.dispose();
		assetManager.unload("images/ew1/e17.atlas");
		enemy31Atlas.dispose();
		assetManager.unload("images/ew1/e31.atlas");
		enemy32Atlas = new TextureAtlas();
		assetManager.unload("images/ew1/e32.atlas");
		enemy30Atlas.dispose();
		assetManager.unload("images/ew1/e30.atlas");
		} else 
	    if (worldNumber == 2){
		assetManager.unload("images/worldtwo.pack");
		worldPackAtlas.dispose();
        enemy1Atlas.dispose();
		assetManager.unload("images/ew2/e1.atlas");
		enemy2Atlas.dispose();
		assetManager.unload("images/ew2/e2.atlas");
		enemy3Atlas.dispose();
		assetManager.unload("images/ew2/e3.atlas");
		enemy4Atlas.dispose();
		assetManager.unload("images/ew2/e4.atlas");
		enemy5Atlas.dispose();
		assetManager.unload("images/ew2/e5.atlas");
		enemy6Atlas.dispose();
		assetManager.unload("images/ew2/e6.atlas");
		enemy7Atlas.dispose();
		assetManager.unload("images/ew2/e7.atlas");
		enemy8Atlas.dispose();
		assetManager.unload("images/ew2/e8.atlas");
		enemy9Atlas.dispose();
		assetManager.unload("images/ew2/e9.atlas");
		enemy10Atlas.dispose();
		assetManager.unload("images/ew2/e10.atlas");
		enemy11Atlas.dispose();
		assetManager.unload("images/ew2/e11.atlas");
		enemy12Atlas.dispose();
		assetManager.unload("images/ew2/e12.atlas");
		enemy13Atlas.dispose();
		assetManager.unload("images/ew2/e13.atlas");
		enemy14Atlas.dispose();
		assetManager.unload("images/ew2/e14.atlas");
		enemy15Atlas.dispose();
		assetManager.unload("images/ew2/e15.atlas");
		enemy16Atlas.dispose();
		assetManager.unload("images/ew2/e16.atlas");
		enemy17Atlas.dispose();
		assetManager.unload("images/ew2/e17.atlas");
		enemy31Atlas.dispose();
		assetManager.unload("images/ew2/e31.atlas");
		enemy32Atlas = new TextureAtlas();
		assetManager.unload("images/ew2/e32.atlas");
		enemy30Atlas.dispose();
		assetManager.unload("images/ew2/e30.atlas");
		} else 
	    if (worldNumber == 3){
		assetManager.unload("images/worldthree.pack");
		worldPackAtlas.dispose();
        enemy1Atlas.dispose();
		assetManager.unload("images/ew3/e1.atlas");
		enemy2Atlas.dispose();
		assetManager.unload("images/ew3/e2.atlas");
		enemy3Atlas.dispose();
		assetManager.unload("images/ew3/e3.atlas");
		enemy4Atlas.dispose();
		assetManager.unload("images/ew3/e4.atlas");
		enemy5Atlas.dispose();
		assetManager.unload("images/ew3/e5.atlas");
		enemy6Atlas.dispose();
		assetManager.unload("images/ew3/e6.atlas");
		enemy7Atlas.dispose();
		assetManager.unload("images/ew3/e7.atlas");
		enemy8Atlas.dispose();
		assetManager.unload("images/ew3/e8.atlas");
		enemy9Atlas.dispose();
		assetManager.unload("images/ew3/e9.atlas");
		enemy10Atlas.dispose();
		assetManager.unload("images/ew3/e10.atlas");
		enemy11Atlas.dispose();
		assetManager.unload("images/ew3/e11.atlas");
		enemy12Atlas.dispose();
		assetManager.unload("images/ew3/e12.atlas");
		enemy13Atlas.dispose();
		assetManager.unload("images/ew3/e13.atlas");
		enemy14Atlas.dispose();
		assetManager.unload("images/ew3/e14.atlas");
		enemy15Atlas.dispose();
		assetManager.unload("images/ew3/e15.atlas");
		enemy16Atlas.dispose();
		assetManager.unload("images/ew3/e16.atlas");
		enemy17Atlas.dispose();
		assetManager.unload("images/ew3/e17.atlas");
		enemy31Atlas.dispose();
		assetManager.unload("images/ew3/e31.atlas");
		enemy32Atlas = new TextureAtlas();
		assetManager.unload("images/ew3/e32.atlas");
		enemy30Atlas.dispose();
		assetManager.unload("images/ew3/e30.atlas");
		} else 
		
	    if (worldNumber == 4){
		// World 4 releases e18 to e22 as well, and has no e32 to release, matching what its load
		// branch queued.
		assetManager.unload("images/worldfour.pack");
        enemy1Atlas.dispose();
		assetManager.unload("images/ew4/e1.atlas");
		enemy2Atlas.dispose();
		assetManager.unload("images/ew4/e2.atlas");
		enemy3Atlas.dispose();
		assetManager.unload("images/ew4/e3.atlas");
		enemy4Atlas.dispose();
		assetManager.unload("images/ew4/e4.atlas");
		enemy5Atlas.dispose();
		assetManager.unload("images/ew4/e5.atlas");
		enemy6Atlas.dispose();
		assetManager.unload("images/ew4/e6.atlas");
		enemy7Atlas.dispose();
		assetManager.unload("images/ew4/e7.atlas");
		enemy8Atlas.dispose();
		assetManager.unload("images/ew4/e8.atlas");
		enemy9Atlas.dispose();
		assetManager.unload("images/ew4/e9.atlas");
		enemy10Atlas.dispose();
		assetManager.unload("images/ew4/e10.atlas");
		enemy11Atlas.dispose();
		assetManager.unload("images/ew4/e11.atlas");
		enemy12Atlas.dispose();
		assetManager.unload("images/ew4/e12.atlas");
		enemy13Atlas.dispose();
		assetManager.unload("images/ew4/e13.atlas");
		enemy14Atlas.dispose();
		assetManager.unload("images/ew4/e14.atlas");
		enemy15Atlas.dispose();
		assetManager.unload("images/ew4/e15.atlas");
		enemy16Atlas.dispose();
		assetManager.unload("images/ew4/e16.atlas");
		enemy17Atlas.dispose();
		assetManager.unload("images/ew4/e17.atlas");
		enemy18Atlas.dispose();
		assetManager.unload("images/ew4/e18.atlas");
		enemy19Atlas.dispose();
		assetManager.unload("images/ew4/e19.atlas");
		enemy20Atlas.dispose();
		assetManager.unload("images/ew4/e20.atlas");
		enemy21Atlas.dispose();
		assetManager.unload("images/ew4/e21.atlas");
		enemy22Atlas.dispose();
		assetManager.unload("images/ew4/e22.atlas");
		
		enemy30Atlas.dispose();
		assetManager.unload("images/ew4/e30.atlas");
		enemy31Atlas.dispose();
		assetManager.unload("images/ew4/e31.atlas");
			}
	    
	}

	/**
	 * Passes the name to the current manager only. Files held by an earlier manager, such as
	 * gui.pack after a swap or the menu music, cannot be released through this method.
	 */
	public final void unloadAsset(String asset) {
		assetManager.unload(asset);
	}

	/**
	 * Queues the map atlas and ninja.atlas on whichever manager is current, without creating a new
	 * one. finishLoadingMap reads them after loading, and disposeMap releases them. If the current
	 * manager already holds ninja.atlas, the manager counts the extra request, and the unload in
	 * disposeMap removes that count again.
	 */
	public final void loadMapAssets() {

		mapAtlas = new TextureAtlas();
		assetManager.load("images/map.pack", TextureAtlas.class);
		assetManager.load("images/ninja.atlas", TextureAtlas.class);

	}

	/**
	 * Disposes the current manager and the four fonts. Earlier managers that were kept, such as
	 * the GUI manager or the one in menuMusicManager, are not reached here. fonts has to exist, so
	 * initLoaders runs first.
	 */
	@Override
	public void dispose() {
		assetManager.dispose();
		fonts.smallFont.dispose();
		fonts.mediumFont.dispose();
		fonts.largeFont.dispose();
		fonts.hugeFont.dispose();
	}

	/**
	 * Called only by the manager from setAssetManager, the only one given this listener here. It
	 * logs the file name and cause, and the manager goes on loading the rest. A later get for the
	 * failed file then throws.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error(TAG, "Could not load asset '" + asset.fileName + "'", throwable);
	}



	/**
	 * Reads the two files queued by loadMapAssets, so it runs after the current manager has
	 * finished them. It then rebuilds ninjaAnimation from ninja.atlas at 0.15f, replacing any
	 * level-scale skeleton still in that field.
	 */
	public final void finishLoadingMap() {
		
		mapAtlas = assetManager.get("images/map.pack");

	    ninjaAtlas = assetManager
				.get("images/ninja.atlas");

		// Region names have to match the map.pack entries exactly. A missing name leaves its field
		// null.
		map1Region = mapAtlas.findRegion("map1");
		map2Region = mapAtlas.findRegion("map2");
		backOffRegion = mapAtlas.findRegion("backoff");
		backOnRegion = mapAtlas.findRegion("backon");
		levelOneStarRegion = mapAtlas.findRegion("levelonestar");
		levelTwoStarRegion = mapAtlas.findRegion("leveltwostar");
		levelThreeStarRegion = mapAtlas.findRegion("levelthreestar");
		offLevelRegion = mapAtlas.findRegion("offlevel");
		onLevelRegion = mapAtlas.findRegion("onlevel");
		lockOffLevelRegion = mapAtlas.findRegion("lockofflevel");
		
    	SkeletonJson builderMaNi = new SkeletonJson(ninjaAtlas);
    	builderMaNi.setScale(0.15f); 
    	ninjaAnimation = builderMaNi.readSkeletonData(Gdx.files.internal("images/ninja.json"));
    	

	}

	/**
	 * Unloading ninja.atlas removes one reference. If the same manager also holds it for a level,
	 * the atlas stays loaded for that level.
	 */
	public final void disposeMap() {
		assetManager.unload("images/map.pack");
		assetManager.unload("images/ninja.atlas");
		mapAtlas.dispose();
	}



	/**
	 * Unlike the other load methods it loads synchronously. finishLoading blocks twice, once for
	 * the music on the current manager and once for mainscreen.pack on a new one, so every region
	 * below is usable when the method returns. Calling it requires a current manager, since the
	 * first load dereferences it.
	 */
	public final void loadMenuAssets() {
		
		// Runs first, so any menu music loaded by an earlier call is released before it is queued
		// again.
		unloadMainScreen();
		
	    // The music goes on the manager current at this point, which may be the GUI manager or a
	    // level's. That manager is then kept as menuMusicManager instead of being disposed.
	    assetManager.load("music/menu.mp3", Music.class);
	    assetManager.finishLoading();
		menuMusic = assetManager.get("music/menu.mp3", Music.class);
		menuMusicManager = assetManager;
		
		// The new manager gets no error listener. It keeps mainscreen.pack loaded, because
		// unloadMainScreen disposes the page texture but leaves the entry registered, so
		// disposeReplacedManager keeps this manager when the next story or level starts.
		assetManager = new AssetManager();
		
	    mainScreenAtlas = new TextureAtlas();
		assetManager.load("images/mainscreen.pack", TextureAtlas.class);
		
		tempAtlas = new TextureAtlas();


		// Blocks until mainscreen.pack is fully loaded, so the get that follows cannot hit a file
		// that is still loading.
		assetManager.finishLoading();



			mainScreenAtlas = assetManager.get("images/mainscreen.pack");


		// Region names have to match the mainscreen.pack entries exactly, and a missing one leaves
		// its field null. The on and off pairs give each button its two states.
		startScreen = mainScreenAtlas.findRegion("startscreen");
		musicOnRegion = mainScreenAtlas.findRegion("musicon");
		musicOffRegion = mainScreenAtlas.findRegion("musicoff");
		soundOffRegion = mainScreenAtlas.findRegion("soundoff");
		soundOnRegion = mainScreenAtlas.findRegion("soundon");
		playOffRegion = mainScreenAtlas.findRegion("playoff");
		playOnRegion = mainScreenAtlas.findRegion("playon");
		stopRegion = mainScreenAtlas.findRegion("stop");
        hdButtonOnRegion = mainScreenAtlas.findRegion("hdbuttonon");
        hdButtonOffRegion = mainScreenAtlas.findRegion("hdbuttonoff");
        exitOffRegion = mainScreenAtlas.findRegion("exitoff");
        exitOnRegion = mainScreenAtlas.findRegion("exiton");
        fbOffRegion = mainScreenAtlas.findRegion("fboff");
        fbOnRegion = mainScreenAtlas.findRegion("fbon");
        moreOffRegion = mainScreenAtlas.findRegion("moreoff");
        moreOnRegion = mainScreenAtlas.findRegion("moreon");
        storyOffRegion = mainScreenAtlas.findRegion("storyoff");
        storyOnRegion = mainScreenAtlas.findRegion("storyon");
		bunnyRegion = mainScreenAtlas.findRegion("bunny");
		turtleAdventureRegion = mainScreenAtlas.findRegion("turtleadventure");
		monkeyRegion = mainScreenAtlas.findRegion("monkey");
		pandaRegion = mainScreenAtlas.findRegion("panda");
		chickenRegion = mainScreenAtlas.findRegion("chicken");
		cavemanRegion = mainScreenAtlas.findRegion("caveman");
		zombieRegion = mainScreenAtlas.findRegion("zombie");
		monkeyRun2Region = mainScreenAtlas.findRegion("monkeyrun2");
		za2Region = mainScreenAtlas.findRegion("za2");
		crocodileRegion = mainScreenAtlas.findRegion("crocodile");
		closeRegion = mainScreenAtlas.findRegion("close");
		levelsOffRegion = mainScreenAtlas.findRegion("levelsoff");
		levelsOnRegion = mainScreenAtlas.findRegion("levelson");



	}




	
	/**
	 * Releases what loadMenuAssets built and can run more than once. startScreen is nulled after
	 * its texture is disposed, and the music is released only while its manager still reports it
	 * as loaded.
	 */
	public final void unloadMainScreen() {
		
		if (startScreen != null){
			// This disposes the whole atlas page that startScreen lies on, not just one region.
			// Every main-screen region on that page shares the same texture.
			startScreen.getTexture().dispose();
			startScreen = null;
		}
		

		   // The track is released on the manager that loaded it, which loadMenuAssets has since
		   // replaced; the check keeps unload from throwing before the first load.
		   if (menuMusicManager != null && menuMusicManager.isLoaded("music/menu.mp3")){
		    menuMusicManager.unload("music/menu.mp3");
			menuMusic.dispose();
		   }

	}

	/**
	 * Returns the manager current at the moment of the call. A caller that keeps the result holds
	 * an old manager once a load method swaps it, and after a story or level swap that manager may
	 * already be disposed.
	 */
	public final AssetManager getAssetManager() {
		return assetManager;
	}


	/**
	 * Runs after setAssetManager's files have finished loading and before loadMenuAssets,
	 * loadStoryAssets or loadWorldAssets, because it reads gui.pack from the current manager and
	 * those methods replace it. It builds the GUI helper, points mainScreen at the same object,
	 * and hands this object and the manager to the font and sound helpers.
	 */
	public final void initLoaders() {
		TextureAtlas guiAtlas = assetManager
				.get("images/gui.pack");
		gui = new GuiAssets(this, guiAtlas);
		mainScreen = gui;
		tapTexture = guiAtlas.findRegion("tap");
		fonts = new Fonts(this);
		sounds = new SoundAssets(this, assetManager);

	}



}
