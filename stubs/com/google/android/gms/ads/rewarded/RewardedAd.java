// Stand-in for Google Mobile Ads' RewardedAd: loads succeed on the main looper; a show calls
// onAdShowedFullScreenContent, earns the reward, then onAdDismissedFullScreenContent.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedAd {
    private final String unitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Never fails here, unlike Google Mobile Ads, which may call onAdFailedToLoad; the request is
     * not read.
     */
    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        Log.d("Ads", "Rewarded load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "Rewarded loaded " + unitId);
            loadCallback.onAdLoaded(new RewardedAd(unitId));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        boolean again = shown;
        shown = true;
        Log.d("Ads", "Rewarded show " + unitId + (again ? ": already shown" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            if (callback != null) callback.onAdShowedFullScreenContent();
            Log.d("Ads", "Rewarded reward earned " + unitId);
            // A fixed reward, always earned, while Google Mobile Ads reports the ad unit's
            // configured reward.
            listener.onUserEarnedReward(new RewardItem("reward", 1));
            Log.d("Ads", "Rewarded dismissed " + unitId);
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
