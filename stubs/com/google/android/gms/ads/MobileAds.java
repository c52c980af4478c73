// Stand-in for Google Mobile Ads' MobileAds: keeps the request configuration, initialises locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static RequestConfiguration config = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration requestConfig) {
        config = requestConfig;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("Ads", "MobileAds initialize, max content rating " + config.contentRating);
        // Completes without setting up any adapter; Google Mobile Ads' status also maps each
        // adapter's state.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
