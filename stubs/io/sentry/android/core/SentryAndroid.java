// Stand-in for sentry-android-core's SentryAndroid: configures the options and starts the real
// Sentry SDK (io.sentry:sentry) with them; an empty DSN leaves it disabled.
package io.sentry.android.core;

import android.content.Context;
import android.util.Log;

import io.sentry.Sentry;

public final class SentryAndroid {
    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        Sentry.init(options);
        Log.i("Sentry", "Crash reporting " + (Sentry.isEnabled() ? "enabled" : "disabled"));
    }
}
