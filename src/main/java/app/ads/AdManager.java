/*
 * Wraps the Google Mobile Ads SDK for one activity. The constructor reads the app and unit ids
 * from string resources. initialize then caps the content rating, starts the SDK, optionally
 * places a bottom-centered banner in the given group, and starts loading one interstitial and one
 * rewarded ad. Loaded ads are kept in fields that also serve as readiness flags: the isXLoaded
 * methods report them and the show methods consume them. Full-screen callbacks null those fields
 * after a show or a failed show and start the next load, so at most one ad of each kind is held at
 * a time. Banner results reach the owner through BannerCallback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import res.R;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdManager {

    // ad ids
    protected String adAppId = "";
    /**
     * Read from resources in the constructor, like the other unit ids.
     */
    protected String bannerAdUnitId = "";
    protected String interstitialAdUnitId = "";
    protected String rewardedAdUnitId = "";

    // live ad obect ids
    protected AdView bannerView = null;
    protected InterstitialAd interstitialAd = null;
    protected RewardedAd rewardedAd = null;

    /**
     * Context for every load and show and the target of runOnUiThread; it is assigned before
     * initialize runs.
     */
    protected Activity activity = null;

    // state
    protected boolean rewardEarned = false;

    /**
     * All four strings are read before initialize, so the unit ids are already set when the first
     * loads start.
     */
    public AdManager(Activity activity, ViewGroup group, BannerCallback callback) {
        this.activity = activity;
        adAppId = activity.getResources().getString(R.string.ad_app_id);
        bannerAdUnitId = activity.getResources().getString(R.string.banner_ad_unit_id);
        interstitialAdUnitId = activity.getResources().getString(R.string.interstitial_ad_unit_id);
        rewardedAdUnitId = activity.getResources().getString(R.string.rewarded_ad_unit_id);
        initialize(activity, group, callback);
    }
    /**
     * Does not wait for MobileAds initialization to finish, since the completion listener only
     * logs the status. A null group skips the banner entirely, and BannerCallback is then never
     * called.
     */
    protected void initialize(Activity activity, ViewGroup group, BannerCallback callback) {
        // Set before initialize and before any AdRequest below is built, so the rating cap covers
        // these requests.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setMaxAdContentRating("MA").build());
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("init",  initializationStatus.toString());
            }
        });

        if (group != null) {
            //banner
            if (bannerView == null) {
                // WRAP_CONTENT with bottom and horizontal-center gravity pins the banner to the
                // bottom middle of the group.
                FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                bannerView = new AdView(activity);
                group.addView(bannerView, params);
                // Brought to front so it draws over sibling views already in the group.
                bannerView.bringToFront();
                bannerView.setAdSize(AdSize.forWidth(activity, -1));
                bannerView.setAdUnitId(bannerAdUnitId);
                bannerView.setAdListener(new AdListener() {
                    // The GONE check means onBannerFailed fires only on the first failure; later
                    // failures find the view already hidden and stay silent.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                        if (bannerView.getVisibility() != View.GONE) {
                            bannerView.setVisibility(AdView.GONE);
                            callback.onBannerFailed();
                        }
                    }

                    // Notifies the owner on every successful banner load.
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        super.onAdLoaded();
                        rewardEarned = true;
                        callback.onBannerLoaded();
                    }
                });
                // The load is issued only after the view is attached and its listener set, so no
                // result can arrive unhandled.
                bannerView.loadAd(new AdRequest.Builder().build());
            }
        }

        //interstitial
        loadInterstitial();
        //reward
        loadRewarded();
    }
    /**
     * True only between a successful load and onAdShowedFullScreenContent, which clears it.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }
    /**
     * True from a successful rewarded load until that ad is dismissed or fails to show.
     */
    public boolean isRewardedLoaded() {
        return rewardedAd != null;
    }
    /**
     * The load is posted to the UI thread, so it may run after this method returns, and
     * isInterstitialLoaded stays false until onAdLoaded arrives. A failed load only clears the
     * field and is not retried.
     */
    public void loadInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.load(
                        activity,
                        interstitialAdUnitId,
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded (InterstitialAd ad) {
                                interstitialAd = ad;
                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                interstitialAd = null;
                            }
                        });
            }
        });
    }
    /**
     * Unlike loadInterstitial, this runs on the calling thread. A failed load clears the field
     * with no retry. A loaded ad gets its full-screen callback at once, so each dismissal or show
     * failure clears it and starts the next load.
     */
    public void loadRewarded() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
                activity,
                rewardedAdUnitId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                rewardedAd = null;  // 重要：清除引用，允许再次
                                loadRewarded(); // 预加载下一个
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                rewardedAd = null;
                                loadRewarded();
                            }

                            @Override
                            public void onAdShowedFullScreenContent()  {
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedAd = null;
                    }
                });
    }
    /**
     * Does nothing when no interstitial is held, so a call without a prior isInterstitialLoaded
     * check may silently show nothing.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    // The callback is set after show(); it must be in place before
                    // onAdShowedFullScreenContent fires or the ad is never cleared and reloaded.
                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                }
            }
        });
    }
    /**
     * Shows only when a rewarded ad is held; otherwise it returns without calling the listener. On
     * reward the listener receives an empty placement id, whereas the Unity path passes its
     * placement name.
     */
    public void showRewarded(RewardListener listener) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener(){
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    listener.onRewarded("");
                }
            });
        }
    }

    /**
     * Shared by every interstitial shown here. As a field initializer, it exists before the
     * constructor body calls initialize.
     */
    FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Only logs, because onAdShowedFullScreenContent has already cleared the ad and
            // started a reload by the time it is dismissed.
            Log.d("TAG", "The ad was dismissed.");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.d("TAG", "The ad failed to show.");
            // A failed ad cannot be shown again, so it is dropped and the next one loaded.
            interstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Drop the shown ad and preload the next one.
            interstitialAd = null;
            loadInterstitial();
        }
    };


    /**
     * Lets the owner react to banner results; AdsController uses onBannerFailed to fall back to a
     * Unity banner.
     */
    public interface BannerCallback {
        void onBannerLoaded();
        void onBannerFailed();
    }
}
