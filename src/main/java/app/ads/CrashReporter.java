/*
 * Starts Sentry crash and performance reporting for the application as a side effect of
 * construction, with the DSN read from a string resource. Both the fixed rate and the sampler
 * return 1.0, so every transaction is sampled.
 */
package app.ads;

import android.app.Application;

import io.sentry.SamplingContext;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import res.R;

public class CrashReporter {
    public CrashReporter(Application application) {
        SentryAndroid.init(application,
                options -> {
                    configure(application, options);
                });
    }
    private static void configure(Application application, SentryAndroidOptions options) {
        options.setDsn(application.getResources().getString(R.string.sentry_dsn));

        options.setTracesSampleRate(1.0);
        options.setTracesSampler(event -> sampleAll(event));
    }
    private static Double sampleAll(SamplingContext event) {
        return 1.0;
    }
}
