/*
 * Launches ScreenHost once for a test class on its own thread through the LWJGL3 backend, waits up
 * to 60 s for its create() there, and exits the application after the class. run() posts a test's
 * body to the GL thread and blocks the test thread until it ends, rethrowing whatever it threw.
 * Inside a step, frames(), until() and tap() call host.render() directly; the backend's own loop
 * draws nothing, since the wrapping adapter forwards only create(). tap() writes the static touch
 * state that the Input proxy answers from, and calls the current input processor itself.
 */
package com.lanbevio.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lanbevio.game.ui.ScreenHost;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the game in a real 800 x 480 window, as the launcher does, for each test class that extends
 * it, with its frames driven by the tests on the GL thread and touches given through a stand-in for
 * Gdx.input.
 */
public class GameHarness {
    public static ScreenHost host;
    private static Thread thread;
    /**
     * Completed on the GL thread when host.create() returns, or with its failure, so start() fails
     * at once instead of waiting when creation throws.
     */
    private static final CompletableFuture<Void> created = new CompletableFuture<>();
    /**
     * Written by tap() and read by the Input proxy, both on the GL thread during a step.
     */
    private static boolean touched, justTouched;
    private static int touchX, touchY;

    public interface Step {
        void run() throws Exception;
    }

    @BeforeAll
    public static void start() throws Exception {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        config.setForegroundFPS(60);
        config.disableAudio(true);
        // Preferences are written to a new temporary directory, so saved settings begin empty
        // there.
        config.setPreferencesConfig(Files.createTempDirectory("prefs").toString() + "/", FileType.Absolute);
        host = new ScreenHost();
        // The wrapping adapter's render() is empty, so frames only happen when a step calls
        // host.render().
        thread = new Thread(() -> new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    host.create();
                    created.complete(null);
                } catch (Throwable t) {
                    created.completeExceptionally(t);
                }
            }
        }, config));
        thread.start();
        created.get(60, TimeUnit.SECONDS);
    }

    @AfterAll
    public static void stop() throws Exception {
        // exit() is posted so it runs on the GL thread; join waits at most 20 s for the loop to
        // end.
        Gdx.app.postRunnable(() -> Gdx.app.exit());
        thread.join(20000);
    }

    /** Runs the step on the GL thread, with Gdx.input answering the touches that tap() gives. */
    public static void run(Step step) throws Exception {
        CompletableFuture<Void> done = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            Input real = Gdx.input;
            // Answers the four touch queries from the static fields and forwards every other Input
            // method to the real one. The cause of an InvocationTargetException is rethrown so
            // callers see the original exception.
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                        case "isTouched":
                            return touched;
                        case "justTouched":
                            return justTouched;
                        case "getX":
                            return touchX;
                        case "getY":
                            return touchY;
                        default:
                            try {
                                return method.invoke(real, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
            try {
                step.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            } finally {
                // Restored in finally, so a failing step never leaves the proxy installed for the
                // next one.
                Gdx.input = real;
            }
        });
        try {
            // A step that runs longer than 120 s fails with a TimeoutException; otherwise its
            // exception or error is unwrapped from the ExecutionException and rethrown as it was.
            done.get(120, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof Exception)
                throw (Exception) e.getCause();
            throw (Error) e.getCause();
        }
    }

    /** One frame of the game, as the application runs it. */
    public static void frames(int count) {
        for (int i = 0; i < count; i++)
            host.render();
    }

    /** Frames until the condition holds, at most count of them, leaving the loader threads time. */
    public static void until(BooleanSupplier condition, int count) throws InterruptedException {
        for (int i = 0; i < count && !condition.getAsBoolean(); i++) {
            host.render();
            // With count 5000 this can sleep for at least 10 s in all before giving up.
            Thread.sleep(2);
        }
    }

    /** A press at x, y in the 800 x 480 view, held for 6 frames as a hand holds a click, then released. */
    public static void tap(float x, float y) {
        touchX = (int) x;
        // Screen input has its origin at the top, so the view's y is flipped: tap(40, 40) presses
        // at screen y 440.
        touchY = (int) (480 - y);
        touched = justTouched = true;
        // Read once, so the release goes to the processor that took the press.
        InputProcessor input = Gdx.input.getInputProcessor();
        // The first frame sees justTouched and touched, the next five only touched. The release
        // comes before the last frame, so that frame sees InputFlags.tapped set when menuInput is
        // the processor.
        input.touchDown(touchX, touchY, 0, Input.Buttons.LEFT);
        frames(1);
        justTouched = false;
        frames(5);
        touched = false;
        input.touchUp(touchX, touchY, 0, Input.Buttons.LEFT);
        frames(1);
    }
}
