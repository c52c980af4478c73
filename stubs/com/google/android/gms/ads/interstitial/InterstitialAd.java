// Stand-in for Google Mobile Ads' InterstitialAd: loads succeed on the main looper; a show calls
// onAdShowedFullScreenContent then onAdDismissedFullScreenContent (posted, so a callback set right
// after show() gets them).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String unitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Never fails here, unlike Google Mobile Ads, which may call onAdFailedToLoad; the request is
     * not read.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Log.d("Ads", "Interstitial load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "Interstitial loaded " + unitId);
            loadCallback.onAdLoaded(new InterstitialAd(unitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        Log.d("Ads", "Interstitial show " + unitId + (again ? ": already shown" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            Log.d("Ads", "Interstitial dismissed " + unitId);
            // Dismissed at once with nothing on screen, while the real ad waits for the user.
            callback.onAdDismissedFullScreenContent();
        });
    }
}
