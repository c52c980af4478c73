// Stand-in for WorkManager's Logger (androidx.work), logging through android.util.Log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    /** The caller's tag as given, without a prefix. */
    public static String tagWithPrefix(String tag) {
        // Unlike WorkManager's, adds no prefix.
        return tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
