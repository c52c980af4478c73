// Stand-in for Unity Ads' BannerView: a load succeeds on the main looper and calls onBannerLoaded.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class BannerView extends View {
    private final String placementId;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.d("UnityAds", "Banner load " + placementId);
        // Never fails and shows nothing, while the Unity Ads banner may call onBannerFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("UnityAds", "Banner loaded " + placementId);
            if (listener != null) listener.onBannerLoaded(this);
        });
    }

    public static class Listener {
        public void onBannerLoaded(BannerView view) {
        }

        public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        }
    }
}
