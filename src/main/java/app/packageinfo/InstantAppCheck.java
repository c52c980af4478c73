package app.packageinfo;

import android.content.Context;

import app.collect.SdkVersions;

public final class InstantAppCheck {
    private InstantAppCheck() {
    }

    /** Whether this app runs as an instant app: asked of the platform from O, else of the supervisor runtime. */
    public static boolean isInstantApp(Context context) {
        if (SdkVersions.hasInstantAppSupport()) {
            return context.getPackageManager().isInstantApp();
        }
        try {
            // Before O, a run counts as an instant app when the supervisor runtime class can be
            // loaded; a ClassNotFoundException means it is not one.
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            return true;
        } catch (ClassNotFoundException notInstant) {
            return false;
        }
    }
}
