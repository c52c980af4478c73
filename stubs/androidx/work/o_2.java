// Stand-in for WorkManager's Logger (androidx.work) under its scrambled names, logging through android.util.Log.
package androidx.work;

import android.util.Log;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();

    /** tagWithPrefix: the tag the caller logs under. */
    public static String f(String tag) {
        return tag;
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
