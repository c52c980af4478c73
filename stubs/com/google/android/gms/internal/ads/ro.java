// Stand-in for Google Mobile Ads' internal error reporter: logs what the ad view's tasks caught.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ro {
    private static ro instance;

    public static synchronized ro c(Context context) {
        if (instance == null) instance = new ro();
        return instance;
    }

    public void b(Throwable error, String where) {
        Log.e("Ads", where + " failed", error);
    }
}
