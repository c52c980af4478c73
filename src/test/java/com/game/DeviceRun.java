package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The start a user runs (see README): launches the app as Android does, then reads device commands,
 * one a line, from the file named by -Dcommands. Not a test of anything: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRun {
    /** Thrown in place of System.exit, so the app's own exit ends the run, not the test JVM. */
    public static class AppExit extends SecurityException {
        AppExit(int status) {
            super("app exited with status " + status);
        }
    }

    AndroidLauncher launcher;
    ActivityController<AndroidLauncher> controller;

    @Test
    public void run() throws Exception {
        // Sends the app's log to the console, so it appears among the echoed commands.
        ShadowLog.stream = System.out;
        launch();
        try {
            // Blank lines and lines starting with # are skipped; the rest are split on whitespace
            // into a command and its arguments.
            for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    System.out.println("> " + line);
                    command(line.trim().split("\\s+"));
                }
            }
        } catch (AppExit e) {
            // The app's own exit ends the run normally, after its status is printed.
            System.out.println(e.getMessage());
        } finally {
            // Removes the exit-catching manager, so the JVM can exit normally again.
            System.setSecurityManager(null);
        }
    }

    /** Starts the launcher activity, waits out the splash and opens the activity it starts. */
    @SuppressWarnings("removal")
    public void launch() {
        // Every permission is allowed, and each System.exit becomes an AppExit thrown at its
        // caller.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }
        });
        // Robolectric's package manager holds no signing certificate; a device always has one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[] {new Signature("0a1b2c3d4e5f")};
        // The splash's next activity is taken from the intent Robolectric recorded and then
        // started here.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The intent is read only after the looper has run for 0.1 s.
        idle(0.1f);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(AndroidLauncher.class, next).setup();
        launcher = controller.get();
    }

    public void command(String[] c) {
        // An unknown command is printed and skipped, so the run goes on.
        switch (c[0]) {
            case "wait": idle(Float.parseFloat(c[1])); break;
            // A tap is a drag with no movement, which drag turns into a plain down then up.
            case "tap": drag(f(c[1]), f(c[2]), f(c[1]), f(c[2])); break;
            case "drag": drag(f(c[1]), f(c[2]), f(c[3]), f(c[4])); break;
            case "back":
                // Down then up, as a real key press sends them; the short idle lets the app handle
                // it.
                launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                idle(0.1f);
                break;
            case "screen": print(Game.stage, ""); break;
            default: System.out.println("unknown command: " + c[0]);
        }
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }

    /** Advances the clock; the game's frames run meanwhile. */
    public static void idle(float seconds) {
        // Seconds become truncated milliseconds, so 0.02 gives 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A finger down at the first point, moved in steps to the second, then lifted (stage units). */
    public void drag(float x1, float y1, float x2, float y2) {
        View view = view();
        // A tap sends no moves. A drag sends 8, each followed by 20 ms, so it lasts 160 ms before
        // lifting.
        int steps = x1 == x2 && y1 == y2 ? 0 : 8;
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= steps; i++) {
            // Step i of 8 lies i/8 of the way: from x 0 to 80, step 1 is at 10.
            touch(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            idle(0.02f);
        }
        touch(view, MotionEvent.ACTION_UP, x2, y2);
        idle(0.1f);
    }

    /** The game's view, which takes the touches. */
    View view() {
        // Touches go to the content frame's first child, where the game's view sits.
        return ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    void touch(View view, int action, float x, float y) {
        // Stage units become screen pixels; toScreen also flips y, since stage y grows upward and
        // screen y downward.
        Vector2 p = ((Stage) Gdx.input.processor).getViewport().toScreen(x, y);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, p.x, p.y, 0));
    }

    /** Prints every visible actor: class, stage bounds, label text or region name. */
    static void print(Actor actor, String indent) {
        // A hidden actor hides its whole subtree, so nothing below it is printed.
        if (!actor.isVisible()) {
            return;
        }
        float[] box = bounds(actor);
        String what = actor instanceof Label ? " \"" + ((Label) actor).getText() + "\""
                : actor instanceof Image ? " [" + ((Image) actor).getDrawable() + "]"
                : actor instanceof app.cards.CardView ? " tile " + ((app.cards.CardView) actor).cardId : "";
        System.out.printf("%s%s (%.0f,%.0f)-(%.0f,%.0f)%s%n", indent, actor.getClass().getName(),
                box[0], box[1], box[2], box[3], what);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                print(child, indent + "  ");
            }
        }
    }

    /** Stage bounds of an actor: minimum x, y, maximum x, y. */
    static float[] bounds(Actor actor) {
        // Starts inverted, so the first corner sets all four ends.
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int corner = 0; corner < 4; corner++) {
            // Corners 0 to 3 are (0,0), (w,0), (0,h), (w,h). Mapping all four keeps a rotated or
            // scaled actor inside the box.
            Vector2 p = actor.localToStage(new Vector2(corner % 2 * actor.getWidth(), corner / 2 * actor.getHeight()));
            box[0] = Math.min(box[0], p.x);
            box[1] = Math.min(box[1], p.y);
            box[2] = Math.max(box[2], p.x);
            box[3] = Math.max(box[3], p.y);
        }
        return box;
    }
}
