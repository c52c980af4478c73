/*
 * Wraps the Unity Ads SDK for one activity, with fixed placement names and a game id from
 * resources. The constructor starts SDK initialization, and only on success does loadAll load the
 * interstitial and rewarded placements, whose callbacks set boolean readiness flags. showAd shows
 * a placement on the UI thread and reloads both placements after any completion or show failure. A
 * reward is delivered only for a fully completed view. loadBanner builds a banner lazily and makes
 * it visible once it loads.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import res.R;

public class UnityAdsManager {

    // ad ids
    protected String gameId = "";
    protected String bannerPlacementId = "";
    protected String interstitialPlacementId = "";
    protected String rewardedPlacementId = "";

    // live ad obect ids
    protected BannerView bannerView = null;
    /**
     * Set only by load callbacks and reset by loadAll; a flag stays true while its ad is showing
     * and drops when the next loadAll begins.
     */
    protected boolean interstitialLoaded = false;
    protected boolean rewardedLoaded = false;

    protected Activity activity = null;

    /**
     * group is not used here; the banner is created later by loadBanner.
     */
    public UnityAdsManager(Activity activity, ViewGroup group) {
        this.activity = activity;
        bannerPlacementId = "Banner_Android";
        interstitialPlacementId = "Interstitial_Android";
        rewardedPlacementId = "Rewarded_Android";

        gameId = activity.getResources().getString(R.string.unity_ads_game_id);
        UnityAds.isInitialized();
        UnityAds.setDebugMode(false);
        UnityAds.initialize(
                activity,
                gameId,
                new IUnityAdsInitializationListener() {
                    @Override
                    public void onInitializationComplete() {
                        loadAll();
                    }

                    // On failure nothing is loaded and both flags stay false, so isRewardedLoaded
                    // reports false and AdsController turns to AdMob.
                    @Override
                    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {

                    }
                });
    }

    public boolean isRewardedLoaded() {
        return rewardedLoaded;
    }
    /**
     * Clears both flags before reloading, so a placement that was just shown is not reported ready
     * until its new load succeeds.
     */
    protected void loadAll() {
        interstitialLoaded = false;
        rewardedLoaded = false;
        loadInterstitial();
        loadRewarded();
    }
    /**
     * A failed load clears the flag and is not retried until the next loadAll.
     */
    protected void loadInterstitial() {
        UnityAds.load(interstitialPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                interstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                interstitialLoaded = false;
            }
        });
    }
    protected void loadRewarded() {
        UnityAds.load(rewardedPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                rewardedLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                rewardedLoaded = false;
            }
        });
    }
    /**
     * A null group or an existing banner makes this a no-op, so repeated AdMob banner failures
     * cannot stack Unity banners. The view is added after load() starts; it fills the width and
     * sits at the bottom center.
     */
    protected void loadBanner(ViewGroup group) {
        if (group == null) {
            return;
        }
        if (bannerView == null) {
            UnityBannerSize size = UnityBannerSize.getDynamicSize(activity);
            bannerView = new BannerView(activity, bannerPlacementId, size);
            bannerView.setListener(new BannerView.Listener() {
                @Override
                public void onBannerLoaded(BannerView view) {
                    super.onBannerLoaded(view);
                    System.out.println("unity banner onBannerLoaded!");
                    // Visibility is changed through showBanner, which posts to the UI thread.
                    showBanner();
                }

                @Override
                public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
                    super.onBannerFailedToLoad(view, errorInfo);
                    // Failure is only logged, with no retry.
                    System.out.println("unity banner onBannerFailedToLoad!");
                }
            });
            bannerView.load();

            group.addView(
                    bannerView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                    )
            );
        }
    }
    /**
     * A null or empty placement id returns without showing. The listener may be null, as it is for
     * interstitials.
     */
    public void showAd(String placementId, RewardListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.equals(""))
                    return;

                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                        // Reloading after a failure as well as after completion keeps both
                        // placements available for the next request.
                        loadAll();
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
                        // Reloads both placements, not only the one just shown. Example: a
                        // rewarded view that ends SKIPPED triggers the reload but no reward; only
                        // COMPLETED with a non-null listener calls onRewarded with this placement
                        // id.
                        loadAll();
                        if (completionState == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                            if (listener != null) {
                                listener.onRewarded(placementId);
                            }
                        }
                    }
                });
            }
        });
    }
    public void showBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Passes no listener, so finishing an interstitial never grants a reward.
     */
    public void showInterstitial() {
        showAd(interstitialPlacementId, null);
    }
    public void showRewarded(RewardListener listener) {
        showAd(rewardedPlacementId, listener);
    }
}
