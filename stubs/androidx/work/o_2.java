// Stand-in for WorkManager's Logger (androidx.work) under its scrambled names, logging through android.util.Log.
package androidx.work;

import android.util.Log;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();

    /** tagWithPrefix: "WM-" + tag, at most 23 characters. */
    public static String f(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    /** get() */
    public static o_2 c() {
        return INSTANCE;
    }

    /** debug(tag, message) */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
