// Stand-in for the Unity Ads SDK: initialisation and loads succeed on the main looper; a loaded
// placement shows once and completes (COMPLETED), a placement not loaded fails with NOT_READY.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    // The stand-in raises no initialisation or load errors.
    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final String TAG = "UnityAds";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "Debug mode " + debug);
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        Log.d(TAG, "Initialize game " + gameId);
        MAIN.post(() -> {
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    /**
     * Always succeeds, initialised or not, while the Unity Ads SDK can report load errors such as
     * NO_FILL.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.d(TAG, "Load " + placementId);
        MAIN.post(() -> {
            loaded.add(placementId);
            Log.d(TAG, "Loaded " + placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Log.d(TAG, "Show " + placementId);
        MAIN.post(() -> {
            if (!loaded.remove(placementId)) {
                Log.d(TAG, "Show failed, not ready: " + placementId);
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            Log.d(TAG, "Show completed " + placementId);
            // Completes at once, always COMPLETED and with no click, while the real SDK plays the
            // ad first.
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
