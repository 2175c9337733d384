/*
 * Runs one level from loading to the end. update first polls the asset manager until the world's
 * assets and map are loaded; then buildLevel makes the Box2D world, ground, spawn points, hearts
 * and player, and switches to PLAYING. Each later frame steps the physics, keeps the player
 * running, spawns and moves enemies, flyers and shots, checks hits and pickups, and then decides
 * loss or win. Physics positions are in metres, while map, camera and HUD data are in pixels, so
 * PPM converts between them. The static fields are shared with other classes, and the constructor
 * resets currentWorld and direction.
 */
package com.lanbevio.game.screens;

import static com.lanbevio.game.assets.GameAssets.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.lanbevio.game.actor.Enemy;
import com.lanbevio.game.actor.Enemy2;
import com.lanbevio.game.actor.Pickup;
import com.lanbevio.game.actor.Skater;
import com.lanbevio.game.actor.SpawnData;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.config.Config;
import com.lanbevio.game.ui.ScreenHost;

/**
 * The level screen. The player runs right across the level's map while enemies spawn from its
 * spawn points and fly in from the right; the right edge of the map is the finish. Box2D works in
 * metres, at 100 pixels a metre.
 */
public final class GameWorld extends BaseScreen {
    /**
     * nextLevelToPlay is capped at this value, and winning this level leads to the story's ending
     * instead of the level map.
     */
    public static final int levelCount = 10;
    /** The world of the level being played: levels 1-3 world 1, 4-6 world 2, 7-9 world 3, 10 world 4. */
    public static int currentWorld = 1;
    /** The camera's view, in pixels. */
    public static final Rectangle viewBounds = new Rectangle();
    public static int extraLives;
    /**
     * Enemies of types 41 to 43 use playSpecialAttack instead of attack when the player comes
     * near.
     */
    public static final int specialEnemyType1 = 41, specialEnemyType2 = 42, specialEnemyType3 = 43;
    public static final int stationaryEnemyType = 16, rangedEnemyType = 17;
    /** 1 while the player runs right, -1 once it runs left. */
    public static int direction = 1;
    public static boolean skaterFlip, skatingMode, idleLocked, mirrorMode, simpleMode, animalMode;
    public static int selectedCharacter = 1;

    /**
     * A 250-pixel map rectangle becomes a 2.5-metre body, and a body at x = 3 metres is drawn at
     * 300 pixels.
     */
    public static final float PPM = 100f;
    /**
     * RUN_SPEED and JUMP_SPEED are in metres a second. NEAR is a reach in metres: enemies within
     * it attack the player, and fire hits enemies up to NEAR + 0.1 ahead.
     */
    static final float RUN_SPEED = 3f, JUMP_SPEED = 9f, NEAR = 1.5f;
    static final int MAX_EXTRA_LIVES = 3;
    /**
     * Ground has mask -1 and meets everything; the player and enemies meet only ground, and flyers
     * meet nothing. Contacts between actors are therefore found by the rectangle tests in
     * updateEnemies, not by Box2D.
     */
    private static final short GROUND = 1, PLAYER = 2, ENEMY = 4;

    /** LOADING until the level's assets are in, PLAYING while the level is played. */
    public enum State {
        LOADING, PLAYING, LOST, WON;

        /**
         * True only in PLAYING, so jumps, flyer spawning and every hit test stop once the level is
         * lost or won.
         */
        public boolean isActive() {
            return this == PLAYING;
        }
    }

    /** The message shown over the level once it is lost or won. */
    public static final class Overlay {
        boolean visible;
        String text = "";

        public boolean isVisible() {
            return visible;
        }
    }

    /** A shot thrown by an enemy, in metres. */
    static final class Projectile {
        final Vector2 position;
        /**
         * In metres a second; the sign gives the direction along x.
         */
        final float speed;

        Projectile(Vector2 position, float speed) {
            this.position = position;
            this.speed = speed;
        }
    }

    final int level;
    final String mapName;
    State state = State.LOADING;
    /**
     * Makes sure update queues the world's assets and map only on the first LOADING frame.
     */
    boolean loadingStarted;
    public Skater player;
    final Overlay overlay = new Overlay();
    /**
     * busy stays true until buildLevel, and lose and win set it back.
     */
    public boolean inputEnabled, busy = true;
    public int lastKey;
    public final Vector3 touchPoint = new Vector3();
    public float jumpButtonScale = 1, slideButtonScale = 1;
    public TextureRegion cursor;
    public int shotsLeft;
    /**
     * Drops by one every frame once the level is built.
     */
    public int attackCooldown;

    /**
     * Null before buildLevel and after release; render and release test for that.
     */
    World world;
    float mapWidth;
    /**
     * Ground rectangles in metres; onGround tests against them and render draws them.
     */
    final Array<Rectangle> ground = new Array<>();
    final Array<SpawnData> spawns = new Array<>();
    final Array<Enemy2> enemies = new Array<>();
    final Array<Enemy> flyers = new Array<>();
    final Array<Pickup> pickups = new Array<>();
    final Array<Projectile> projectiles = new Array<>();
    /**
     * The player's box in pixels, rebuilt every frame before the pickups update; every heart
     * Pickup holds this same instance.
     */
    final Rectangle playerBounds = new Rectangle();
    boolean wasOnGround, falling, doubleJumped;
    /**
     * flyerTimer counts frames, so the first flyer comes after 180 frames, about three seconds at
     * 60 fps; endTimer counts the frames shown after a win.
     */
    int flyerTimer = 180, endTimer;

    public GameWorld(ScreenHost host, int level) {
        super(host);
        this.level = level;
        this.mapName = "maps/level" + level + ".tmx";
        // For example, level 5 gives (5 - 1) / 3 + 1 = 2, and level 10 gives 9 / 3 + 1 = 4.
        currentWorld = (level - 1) / 3 + 1;
        // direction is static, so a moveLeft in the previous level would otherwise carry over.
        direction = 1;
    }

    public Skater getSkater() {
        return player;
    }

    public State getState() {
        return state;
    }

    public int getMaxExtraLives() {
        return MAX_EXTRA_LIVES;
    }

    /** Reads the loaded map: ground bodies, spawn points, hearts, the finish, then the player. */
    void buildLevel(TiledMap map) {
        // Gravity of 20 metres a second squared points down; the true flag lets resting bodies
        // sleep.
        world = new World(new Vector2(0, -20), true);
        MapProperties properties = map.getProperties();
        // The map's width in pixels, such as 200 tiles × 32 = 6400; the player wins when its pixel
        // x reaches this value.
        mapWidth = properties.get("width", Integer.class) * properties.get("tilewidth", Integer.class);
        for (Rectangle r : rectangles(map, "ground")) {
            Rectangle metres = new Rectangle(r.x / PPM, r.y / PPM, r.width / PPM, r.height / PPM);
            ground.add(metres);
            // Box2D places a body by its centre, and setAsBox takes half sizes. A rectangle at (2,
            // 0) that is 4 by 1 metres becomes a body at (4, 0.5) with half extents 2 and 0.5.
            createBody(BodyDef.BodyType.StaticBody, metres.x + metres.width / 2, metres.y + metres.height / 2,
                    metres.width / 2, metres.height / 2, GROUND, (short) -1);
        }
        MapLayer spawnLayer = map.getLayers().get("spawns");
        // A map without a spawns layer simply has no spawned enemies.
        if (spawnLayer != null) {
            for (MapObject object : spawnLayer.getObjects()) {
                MapProperties p = object.getProperties();
                // Every object in the layer is read as a rectangle, and its corner stays in
                // pixels, unlike the ground, which is converted to metres.
                Rectangle r = ((RectangleMapObject) object).getRectangle();
                // Missing properties default to a count of 1, type 1 and all flags false.
                spawns.add(new SpawnData(new Vector2(r.x, r.y), p.get("count", 1, Integer.class),
                        p.get("type", 1, Integer.class), p.get("flipped", false, Boolean.class),
                        p.get("blocking", false, Boolean.class), p.get("hidden", false, Boolean.class),
                        p.get("locked", false, Boolean.class)));
            }
        }
        // A 1 by 2 metre box centred at (1.5, 2). onGround and playerRect rely on these half sizes
        // of 0.5 and 1.
        player = new Skater(createBody(BodyDef.BodyType.DynamicBody, 1.5f, 2f, 0.5f, 1f, PLAYER, GROUND), this);
        for (Rectangle r : rectangles(map, "hearts")) {
            Pickup heart = new Pickup(new Vector2(r.x, r.y), playerBounds, this);
            heart.initAnimation();
            pickups.add(heart);
        }
        // Input is handed to the level only once the level exists.
        Gdx.input.setInputProcessor(new GameInputListener(this));
        AudioManager.INSTANCE.playMusic(assets.worldMusic);
        state = State.PLAYING;
        inputEnabled = true;
        busy = false;
    }

    /**
     * A missing layer gives an empty array, and only rectangle objects are collected.
     */
    private static Array<Rectangle> rectangles(TiledMap map, String layerName) {
        Array<Rectangle> result = new Array<>();
        MapLayer layer = map.getLayers().get(layerName);
        if (layer != null)
            for (RectangleMapObject object : layer.getObjects().getByType(RectangleMapObject.class))
                result.add(object.getRectangle());
        return result;
    }

    private Body createBody(BodyDef.BodyType type, float x, float y, float halfWidth, float halfHeight,
            short category, short mask) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x, y);
        def.fixedRotation = true;
        Body body = world.createBody(def);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.density = 1;
        // Zero friction keeps contact with the ground from slowing the run; run sets the speed
        // directly each frame instead.
        fixture.friction = 0;
        fixture.filter.categoryBits = category;
        fixture.filter.maskBits = mask;
        body.createFixture(fixture);
        // The fixture keeps its own copy of the shape, so the native shape can be freed at once.
        shape.dispose();
        return body;
    }

    /**
     * True when the body is nearly still vertically and its feet rest on top of a ground rectangle
     * it overlaps in x. For example, with the centre at y 2.0 the feet are at 1.0, and a ground
     * rectangle with y 0 and height 1 gives |2 - 1 - 0 - 1| = 0, below 0.05.
     */
    boolean onGround() {
        Body body = player.getBody();
        Vector2 p = body.getPosition();
        if (Math.abs(body.getLinearVelocity().y) > 0.05f)
            return false;
        for (Rectangle g : ground) {
            if (p.x + 0.5f > g.x && p.x - 0.5f < g.x + g.width && Math.abs(p.y - 1 - g.y - g.height) < 0.05f)
                return true;
        }
        return false;
    }

    /** On the ground a jump; in the air one double jump. */
    public void jump() {
        if (!state.isActive())
            return;
        Body body = player.getBody();
        if (onGround()) {
            player.jump();
        } else if (!doubleJumped) {
            doubleJumped = true;
            player.doubleJump();
            // Clearing the fall speed first makes every double jump the same height, however fast
            // the player was falling.
            body.setLinearVelocity(body.getLinearVelocity().x, 0);
        } else {
            return;
        }
        // An impulse of mass × 9 changes the velocity by 9 metres a second upward for both jumps.
        body.applyLinearImpulse(0, body.getMass() * JUMP_SPEED, body.getWorldCenter().x,
                body.getWorldCenter().y, true);
    }

    /** A forward push along the ground. */
    public void slide() {
        Body body = player.getBody();
        if (state.isActive() && onGround())
            body.setLinearVelocity(direction * RUN_SPEED * 2, body.getLinearVelocity().y);
    }

    /** Sets the player's velocity, given in pixels a second, and bounces it. */
    public void launch(Vector2 velocity, boolean flip) {
        if (!state.isActive())
            return;
        // For example, 500 pixels a second becomes 5 metres a second.
        player.getBody().setLinearVelocity(velocity.x / PPM, velocity.y / PPM);
        player.setFlipped(flip);
        player.springBounce();
    }

    public void moveLeft() {
        direction = -1;
    }

    public void onKeyC() {
        player.powerUp();
    }

    /** The "fire" event of an attack: the enemies just ahead of the player take the hit. */
    public void fire() {
        // Walking enemies lose health per hit and die with kill(false) at zero or below; a flyer
        // needs an active body and dies at once.
        Vector2 p = player.getPosition();
        for (Enemy2 enemy : enemies) {
            if (!enemy.dying && isAhead(p, enemy.getBody().getPosition())) {
                enemy.takeHit();
                if (enemy.getHealth() <= 0)
                    enemy.kill(false);
            }
        }
        for (Enemy flyer : flyers) {
            if (flyer.getBody().isActive() && isAhead(p, flyer.getBody().getPosition()))
                flyer.die();
        }
    }

    private static boolean isAhead(Vector2 player, Vector2 enemy) {
        // With the player at x 10 and direction 1, an enemy at 11.2 gives ahead = 1.2, which is
        // inside (-0.2, 1.6), so it is hit if it is within 1.2 metres vertically. With direction
        // -1 the same enemy gives -1.2 and is missed.
        float ahead = (enemy.x - player.x) * direction;
        return ahead > -0.2f && ahead < NEAR + 0.1f && Math.abs(enemy.y - player.y) < 1.2f;
    }

    /** A shot from an enemy at pos (metres), thrown right when flip is set and left otherwise. */
    public void throwProjectile(Vector2 pos, boolean flip) {
        // The shot starts 0.2 metres above pos and moves at 4 metres a second.
        projectiles.add(new Projectile(new Vector2(pos.x, pos.y + 0.2f), flip ? 4f : -4f));
    }

    @Override
    public void update(float delta) {
        if (state == State.LOADING) {
            if (!loadingStarted) {
                assets.loadWorldAssets(currentWorld);
                assets.getWorld(mapName);
                loadingStarted = true;
            }
            // AssetManager.update loads a little each call and returns true once everything queued
            // is in, so loading is spread over frames.
            if (assets.getAssetManager().update()) {
                assets.finishLoadingWorld(currentWorld);
                buildLevel(assets.loadWorld(mapName));
            }
            return;
        }
        attackCooldown--;
        // 6 velocity and 2 position iterations per step, with the frame's delta as the time step.
        world.step(delta, 6, 2);
        Body body = player.getBody();
        Vector2 p = body.getPosition();
        // With the centre at (1.5, 2) metres this gives a box from (100, 100) that is 100 × 200
        // pixels.
        playerBounds.set(p.x * PPM - 50, p.y * PPM - 100, 100, 200);
        if (state == State.PLAYING)
            run(body);
        else if (state == State.WON)
            body.setLinearVelocity(0, body.getLinearVelocity().y);
        player.update(delta);

        spawnEnemies(p);
        updateEnemies(delta, p);
        updateProjectiles(delta, p);
        // Going backwards lets removeIndex drop an item without skipping the one after it.
        for (int i = pickups.size - 1; i >= 0; i--) {
            Pickup pickup = pickups.get(i);
            pickup.update(delta);
            if (pickup.isCollected()) {
                AudioManager.playSound(assets.heartSound);
                pickup.deactivate();
                pickups.removeIndex(i);
            }
        }

        if (state == State.PLAYING) {
            // A loss is checked before a win, so falling below y = -1 metres or running out of
            // lives loses even at the finish line.
            if (player.getLives() <= 0 || p.y < -1)
                lose();
            else if (p.x * PPM >= mapWidth)
                win();
        } else if (state == State.LOST) {
            // After a loss the screen waits for the player's isFireReady before leaving.
            if (player.isFireReady())
                leave();
        } else {
            player.idle();
            // After a win the screen leaves once endTimer's 120 frames run out, about two seconds
            // at 60 fps.
            if (--endTimer <= 0)
                leave();
        }
    }

    /** Keeps the player running; a launch or slide eases back to the running speed. */
    private void run(Body body) {
        Vector2 v = body.getLinearVelocity();
        // The speed keeps its size but takes the sign of direction. A speed of 6 falls to 5.88 and
        // then 5.76 on later frames, and it never drops below 3.
        body.setLinearVelocity(direction * Math.max(Math.abs(v.x) * 0.98f, RUN_SPEED), v.y);
        boolean grounded = onGround();
        // Landing resets the double jump and the falling flag, so each of these fires once per
        // flight.
        if (grounded && !wasOnGround) {
            doubleJumped = false;
            falling = false;
            player.updateSkate();
        } else if (!grounded && v.y < -1 && !falling) {
            falling = true;
            player.fall();
        }
        wasOnGround = grounded;
    }

    private void spawnEnemies(Vector2 p) {
        for (int i = 0; i < spawns.size; i++) {
            SpawnData spawn = spawns.get(i);
            // A spawn point wakes when it is less than 800 pixels to the right of the player, or
            // anywhere behind it. markFinished stops it from spawning twice.
            if (!spawn.isFinished() && spawn.getPosition().x < p.x * PPM + 800) {
                spawn.setEnabled(true);
                for (int n = 0; n < spawn.getEnemyCount(); n++) {
                    // The enemies sit 0.7 metres apart, and the 0.45 offset puts the bottom of the
                    // 0.9-metre box on the spawn point.
                    Body body = createBody(BodyDef.BodyType.DynamicBody, spawn.getPosition().x / PPM + n * 0.7f,
                            spawn.getPosition().y / PPM + 0.45f, 0.3f, 0.45f, ENEMY, GROUND);
                    // The spawn point's index i goes to each enemy it creates.
                    enemies.add(new Enemy2(body, player, spawn.getEnemyType(), spawn.isBlocking(), spawn.isLocked(),
                            i, this));
                }
                spawn.markFinished();
            }
        }
        if (state.isActive() && --flyerTimer <= 0) {
            // The next flyer comes in 120 to 300 frames, about 2 to 5 seconds at 60 fps.
            flyerTimer = MathUtils.random(120, 300);
            // The screen's right edge is 150 + 400 pixels, or 5.5 metres, right of the player, so
            // starting 9 metres ahead puts a flyer off screen. Mask 0 and zero gravity let it
            // float through everything.
            Body body = createBody(BodyDef.BodyType.DynamicBody, p.x + 9, MathUtils.random(2.2f, 3.5f),
                    0.3f, 0.3f, ENEMY, (short) 0);
            body.setGravityScale(0);
            flyers.add(new Enemy(MathUtils.random(1.5f, 3f), body, player));
        }
    }

    private void updateEnemies(float delta, Vector2 p) {
        Rectangle hit = new Rectangle(), playerRect = playerRect(p);
        for (int i = enemies.size - 1; i >= 0; i--) {
            Enemy2 enemy = enemies.get(i);
            enemy.update(delta);
            Vector2 e = enemy.getBody().getPosition();
            // An enemy is removed when its death animation ends or it falls below -3 metres; its
            // body is destroyed before the enemy is disposed.
            if (enemy.isDeathFinished() || e.y < -3) {
                world.destroyBody(enemy.getBody());
                enemy.dispose();
                enemies.removeIndex(i);
                continue;
            }
            if (enemy.dying || !state.isActive())
                continue;
            if (hit.set(e.x - 0.3f, e.y - 0.45f, 0.6f, 0.9f).overlaps(playerRect)) {
                // A stomp needs the player to be moving down with its feet (p.y - 1) above the
                // enemy's centre. For example, feet at 1.0 over an enemy centred at 0.45 kill the
                // enemy and bounce the player; any other overlap hurts the player unless it is
                // invulnerable.
                if (player.getBody().getLinearVelocity().y < 0 && p.y - 1 > e.y) {
                    enemy.kill(true);
                    player.djumpBounce();
                } else if (!player.isInvulnerable()) {
                    player.hurt();
                }
            } else if (Math.abs(e.x - p.x) < NEAR && Math.abs(e.y - p.y) < 1.5f) {
                if (enemy.getType() >= specialEnemyType1 && enemy.getType() <= specialEnemyType3)
                    enemy.playSpecialAttack();
                else
                    enemy.attack(false);
            }
        }
        for (int i = flyers.size - 1; i >= 0; i--) {
            Enemy flyer = flyers.get(i);
            flyer.update(delta);
            // A flyer is removed once it reports being off screen; otherwise it hurts the player
            // only while its body is active.
            if (flyer.isOffscreen()) {
                world.destroyBody(flyer.getBody());
                flyers.removeIndex(i);
            } else if (state.isActive() && flyer.getBody().isActive() && !player.isInvulnerable()
                    && hit.set(flyer.getBody().getPosition().x - 0.3f, flyer.getBody().getPosition().y - 0.3f,
                            0.6f, 0.6f).overlaps(playerRect)) {
                player.hurt();
            }
        }
    }

    private void updateProjectiles(float delta, Vector2 p) {
        Rectangle playerRect = playerRect(p);
        for (int i = projectiles.size - 1; i >= 0; i--) {
            Projectile shot = projectiles.get(i);
            // At 4 metres a second and a delta of 1/60, the shot moves about 0.067 metres a frame.
            shot.position.x += shot.speed * delta;
            boolean hits = state.isActive() && playerRect.contains(shot.position);
            if (hits && !player.isInvulnerable())
                player.hurt();
            // A shot that hits is removed even when the player is invulnerable, and shots more
            // than 10 metres from the player are dropped.
            if (hits || Math.abs(shot.position.x - p.x) > 10)
                projectiles.removeIndex(i);
        }
    }

    private static Rectangle playerRect(Vector2 p) {
        // The same 1 by 2 metre box as the player's body, here with its corner at the bottom left.
        return new Rectangle(p.x - 0.5f, p.y - 1, 1, 2);
    }

    /** Lives gone or fallen off: the player dies, enemies near it eat, the overlay shows. */
    void lose() {
        state = State.LOST;
        inputEnabled = false;
        busy = true;
        player.getBody().setLinearVelocity(0, player.getBody().getLinearVelocity().y);
        player.die();
        Vector2 p = player.getPosition();
        for (Enemy2 enemy : enemies) {
            // Only living enemies within 3 metres horizontally start eating.
            if (!enemy.dying && Math.abs(enemy.getBody().getPosition().x - p.x) < 3)
                enemy.startEating();
        }
        overlay.text = "GAME OVER";
        overlay.visible = true;
    }

    /** The finish: the win sound, the stars and the next level saved, the overlay shows. */
    void win() {
        state = State.WON;
        inputEnabled = false;
        busy = true;
        AudioManager.playSound(assets.winSound);
        Settings settings = Settings.INSTANCE;
        // Five or more lives earn 3 stars, 3 or 4 lives earn 2, and fewer earn 1; the max keeps
        // the best score across replays.
        int stars = player.getLives() >= 5 ? 3 : player.getLives() >= 3 ? 2 : 1;
        settings.levelStars[level] = Math.max(settings.levelStars[level], stars);
        settings.maxLevel = Math.max(settings.maxLevel, level);
        // Winning level 10 keeps nextLevelToPlay at 10.
        settings.nextLevelToPlay = Math.min(level + 1, levelCount);
        settings.save();
        overlay.text = "LEVEL COMPLETE";
        overlay.visible = true;
        endTimer = 120;
    }

    /** Back to the level map, or after the last level to the story's ending. */
    private void leave() {
        // The world's assets are freed before the next screen is made.
        release();
        if (state == State.WON && level == levelCount) {
            Config.storyEnding = true;
            game.setScreen(new StoryScreen(game));
        } else {
            // show loads the map assets again and makes the level map the current screen.
            game.levels.show();
        }
    }

    @Override
    public void render() {
        // Nothing is drawn until buildLevel has run, or after release.
        if (world == null)
            return;
        Vector2 p = player.getPosition();
        // The camera's centre sits 150 pixels right of the player, so the player appears 150
        // pixels left of the screen's middle; the camera's y is fixed at 240.
        camera.position.set(p.x * PPM + 150, 240, 0);
        camera.update();
        viewBounds.set(camera.position.x - 400, camera.position.y - 240, 800, 480);

        batch.setProjectionMatrix(uiCamera.combined);
        batch.begin();
        batch.draw(assets.backgroundRegion, 0, 0, 800, 480);
        // The midground scrolls at 0.3 and the foreground at 0.6 of the camera's speed, wrapped
        // every 800 pixels. For example, with viewBounds.x at 1000 the midground copies are drawn
        // at -300 and 500, which together cover the view.
        float mid = -(viewBounds.x * 0.3f % 800), fore = -(viewBounds.x * 0.6f % 800);
        batch.draw(assets.midgroundRegion, mid, 0, 800, 300);
        batch.draw(assets.midgroundRegion, mid + 800, 0, 800, 300);
        batch.draw(assets.foregroundRegion, fore, 0, 800, 150);
        batch.draw(assets.foregroundRegion, fore + 800, 0, 800, 150);
        batch.end();

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (Rectangle g : ground)
            batch.draw(assets.baseRegion, g.x * PPM, g.y * PPM, g.width * PPM, g.height * PPM);
        batch.end();

        skeletonBatch.setProjectionMatrix(camera.combined);
        for (Pickup pickup : pickups)
            pickup.render(skeletonBatch);
        for (Enemy2 enemy : enemies)
            enemy.render(skeletonBatch);
        for (Enemy flyer : flyers)
            flyer.render(skeletonBatch);
        skeletonBatch.begin();
        for (Projectile shot : projectiles)
            skeletonBatch.draw(assets.bubbleRegion, shot.position.x * PPM - 12, shot.position.y * PPM - 12, 24, 24);
        skeletonBatch.end();
        player.render(skeletonBatch);

        batch.setProjectionMatrix(uiCamera.combined);
        batch.begin();
        // One heart for each life, 40 pixels apart along the top of the screen.
        for (int i = 0; i < player.getLives(); i++)
            batch.draw(assets.heartRegion, 10 + i * 40, 430, 32, 32);
        // The button sizes follow their scale fields around fixed centres at (540, 80) and (740,
        // 80).
        float jump = 120 * jumpButtonScale, slide = 100 * slideButtonScale;
        batch.draw(assets.upOffRegion, 540 - jump / 2, 80 - jump / 2, jump, jump);
        batch.draw(assets.swordRegion, 740 - slide / 2, 80 - slide / 2, slide, slide);
        if (cursor != null)
            batch.draw(cursor, touchPoint.x - 20, touchPoint.y - 20, 40, 40);
        if (overlay.visible) {
            batch.draw(assets.mainScreen.logo, 150, 130, 500, 220);
            assets.fonts.largeFont.draw(batch, overlay.text, 300, 250);
        }
        batch.end();
    }

    @Override
    public void release() {
        // Returns at once if the world was never built or has already been released, so a second
        // call does nothing.
        if (world == null)
            return;
        AudioManager.INSTANCE.playMusic(assets.menuMusic);
        assets.disposeWorld(currentWorld);
        assets.unloadAsset(mapName);
        world.dispose();
        world = null;
    }
}
