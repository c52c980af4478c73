package util;

import app.Prefs;

/**
 * Int counters kept in the "Save" preferences; a counter never written reads 0.
 */
public class SaveData {
    public static int increment(String key, int by) {
        // Returns the new total: a first call with 5 reads 0, then saves and returns 5.
        int value = getInt(key) + by;
        putInt(key, value);
        return value;
    }

    public static int getInt(String key) {
        return Prefs.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        Prefs.putInt(key, value);
    }
}
