// Stand-in for Google Mobile Ads' RewardedAd: loads succeed on the main looper; a show calls
// onAdShown, earns the reward, then onAdDismissed.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import adsdk.AdError;
import adsdk.FullScreenCallback;
import adsdk.RewardEarnedListener;

public class RewardedAd {
    private final String unitId;
    private FullScreenCallback callback;
    private boolean shown;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedLoadCallback loadCallback) {
        Log.d("Ads", "Rewarded load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "Rewarded loaded " + unitId);
            loadCallback.onAdLoaded(new RewardedAd(unitId));
        });
    }

    public void setFullScreenCallback(FullScreenCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity, RewardEarnedListener listener) {
        boolean again = shown;
        shown = true;
        Log.d("Ads", "Rewarded show " + unitId + (again ? ": already shown" : ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (callback != null) callback.onAdFailedToShow(new AdError(1, "The ad has already been shown."));
                return;
            }
            if (callback != null) callback.onAdShown();
            Log.d("Ads", "Rewarded reward earned " + unitId);
            listener.onRewardEarned(new RewardItem("reward", 1));
            Log.d("Ads", "Rewarded dismissed " + unitId);
            if (callback != null) callback.onAdDismissed();
        });
    }
}
