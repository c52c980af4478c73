// Stand-in for Google Mobile Ads' internal error reporter: logs what the ad view's tasks caught.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    private static ErrorReporter instance;

    public static synchronized ErrorReporter getInstance(Context context) {
        if (instance == null) instance = new ErrorReporter();
        return instance;
    }

    public void report(Throwable error, String where) {
        Log.e("Ads", where + " failed", error);
    }
}
