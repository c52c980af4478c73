/*
 * Wraps a libGDX Preferences store named "Save" in static typed getters and setters. The
 * constructor stores the object in `instance`, and every static accessor goes through that field,
 * so a Prefs must be built after Gdx.app exists and before any call. Each setter flushes at once,
 * so values persist after every write. It also passes through frame delta and window size from
 * Gdx.graphics.
 */
package app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Prefs {
    public static Prefs instance;
    /**
     * Opened when the object is built, so Gdx.app must already be set up.
     */
    private final Preferences prefs = Gdx.app.getPreferences("Save");

    public interface Callback {
        void onValueChanged(Object value);
    }

    public Prefs() {
        instance = this;
    }

    /**
     * Each getter returns the given default when the key is absent.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return instance.prefs.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return instance.prefs.getInteger(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return instance.prefs.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return instance.prefs.getString(key, defValue);
    }

    public static void logError(Object error) {
        Gdx.app.log("error", String.valueOf(error));
    }

    /**
     * Flushing on every put writes the store at once, at the cost of one write per call.
     */
    public static void putBoolean(String key, boolean value) {
        instance.prefs.putBoolean(key, value);
        instance.prefs.flush();
    }

    public static void putInt(String key, int value) {
        instance.prefs.putInteger(key, value);
        instance.prefs.flush();
    }

    public static void putLong(String key, long value) {
        instance.prefs.putLong(key, value);
        instance.prefs.flush();
    }

    public static void putString(String key, String value) {
        instance.prefs.putString(key, value);
        instance.prefs.flush();
    }

    /**
     * These AndFlush variants do the same as the plain put methods.
     */
    public static void putIntAndFlush(String key, int value) {
        instance.prefs.putInteger(key, value);
        instance.prefs.flush();
    }

    public static void putLongAndFlush(String key, long value) {
        instance.prefs.putLong(key, value);
        instance.prefs.flush();
    }

    public static void putStringAndFlush(String key, String value) {
        instance.prefs.putString(key, value);
        instance.prefs.flush();
    }

    public static void exit() {
        // Calls Gdx.app.exit() before System.exit(0), so that step still runs before the JVM is
        // stopped.
        Gdx.app.exit();
        System.exit(0);
    }

    public static float getDeltaTime() {
        return Gdx.graphics.getDeltaTime();
    }

    public static float getHeight() {
        return Gdx.graphics.getHeight();
    }

    /**
     * Window sizes in pixels, widened from int to float.
     */
    public static float getWidth() {
        return Gdx.graphics.getWidth();
    }
}
