// Stand-in for sentry-android-core's SentryAndroidOptions (the Android flavour of the real SentryOptions).
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class SentryAndroidOptions extends SentryOptions {
}
