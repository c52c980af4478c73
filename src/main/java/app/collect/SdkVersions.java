package app.collect;

import android.os.Build;

/**
 * Static checks on the running platform's API level; never instantiated.
 */
public final class SdkVersions {
    private SdkVersions() {
    }

    /** Instant apps exist from Android O (API 26). */
    public static boolean hasInstantAppSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
