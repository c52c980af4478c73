// Stand-in for Google Mobile Ads' BaseAdView: a banner view whose work runs on the main looper
// through the project's ResumeAdTask, DestroyAdTask, PauseAdTask and LoadAdTask; a load succeeds
// and calls the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.internal.client.AdRequestParams;

import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    final Client client = new Client();
    private final Handler main = new Handler(Looper.getMainLooper());

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        client.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        client.unitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        client.listener = listener;
    }

    public void resume() {
        main.post(new ResumeAdTask(this));
    }

    public void destroy() {
        main.post(new DestroyAdTask(this));
    }

    public void pause() {
        main.post(new PauseAdTask(this));
    }

    public void loadAd(AdRequest request) {
        main.post(new LoadAdTask(this, request));
    }

    /**
     * Places no children, while the Google Mobile Ads view lays out its ad content inside itself
     * here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** The view's ad state (the SDK's internal client). */
    final class Client {
        AdSize size;
        String unitId;
        AdListener listener;
        boolean paused, destroyed;

        void resume() {
            paused = false;
        }

        void pause() {
            paused = true;
        }

        void destroy() {
            destroyed = true;
        }

        void loadAd(AdRequestParams params) {
            if (destroyed) throw new IllegalStateException("The ad view has been destroyed.");
            if (size == null || unitId == null) {
                throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
            }
            Log.d("Ads", "Banner load " + unitId);
            main.post(() -> {
                Log.d("Ads", "Banner loaded " + unitId);
                if (listener != null) listener.onAdLoaded();
            });
        }
    }
}
