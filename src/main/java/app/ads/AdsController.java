/*
 * Coordinates both ad networks and analytics behind a lazily created shared instance. init
 * registers crash reporting and an analytics tracker. setupAds stores the activity, creates the
 * Unity and AdMob managers, and wires AdMob banner failure to a Unity banner. Every method that
 * posts to the UI thread or touches a manager needs setupAds to have run first. Interstitials
 * prefer AdMob and fall back to Unity, while rewarded ads prefer Unity and fall back to AdMob.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdsController {
    protected static AdsController instance;
    public static AdsController getInstance() {
        if (instance == null) instance = new AdsController();
        return instance;
    }

    protected Activity activity = null;
    protected UnityAdsManager unityAds = null;
    protected AdManager admobAds = null;
    /**
     * Holds AnalyticsListener objects; each entry is cast back when events are dispatched.
     */
    ArrayList listeners = new ArrayList();
    /**
     * Maps each event name to the last markTime value in milliseconds; marking the same name again
     * overwrites the earlier time.
     */
    protected HashMap timestamps = new HashMap();

    public AdsController() {

    }
    public void markTime(String eventName) {
        long now = System.currentTimeMillis(); // 当前时间戳（毫秒）
        this.timestamps.put(eventName, now);
    }
    /**
     * Example: markTime at 10000 ms and a call at 13500 ms returns 3500; a name that was never
     * marked returns -1.
     */
    public long elapsedSince(String eventName) {
        long now = System.currentTimeMillis();
        Long last = (Long) this.timestamps.get(eventName);
        if (last != null) {
            return now - last;
        }
        else {
            return -1;
        }
    }
    /**
     * Does not depend on setupAds. Each call adds another tracker, and every registered tracker
     * receives each event.
     */
    public void init(Application application) {
        new CrashReporter(application);

        AnalyticsTracker analytics = new AnalyticsTracker(application);
        listeners.add(analytics);
    }

    /**
     * Needs setupAds first, since both managers are created there.
     */
    public boolean isAdReady() {
        return admobAds.isRewardedLoaded() || unityAds.isRewardedLoaded();
    }
    public void logEventParam(String eventName, String paramKey, String paramValue) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Object obj : listeners) {
                    AnalyticsListener listener = (AnalyticsListener)obj;
                    listener.logParam(eventName, paramKey, paramValue);
                }
            }
        });
    }
    /**
     * Writes three fixed keys into the caller's map before dispatch. The map must therefore be
     * mutable, and any values the caller had under those keys are overwritten.
     */
    public void dispatchEventWithParams(String eventName, Map params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                params.put("ApplicationId", "com.free.doimino.gaple.classic.offline");
                params.put("Flavor", "gg");
                params.put("VersionCode", "41");

                for (Object obj : listeners) {
                    AnalyticsListener listener = (AnalyticsListener)obj;
                    listener.logEvent(eventName, params);
                }
            }
        });
    }

    public void setupAds(Activity activity, ViewGroup group) {
        this.activity = activity;

        Log.d("ex", "android: onMACreate ");
        unityAds = new UnityAdsManager(this.activity, group);

        admobAds = new AdManager(this.activity, group, new AdManager.BannerCallback() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed() {
                // The fallback banner goes into the same group; UnityAdsManager builds it only
                // once.
                unityAds.loadBanner(group);
            }
        });
    }
    /**
     * If AdMob has nothing ready, a new AdMob load is started and Unity is asked to show its
     * interstitial instead.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (admobAds.isInterstitialLoaded()) {
                    admobAds.showInterstitial();
                }
                else {
                    admobAds.loadInterstitial();
                    unityAds.showInterstitial();
                }
            }
        });
    }
    /**
     * If neither network holds a rewarded ad, nothing is shown and the listener is never called.
     */
    public void showRewarded(RewardListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (unityAds.isRewardedLoaded()) {
                    unityAds.showRewarded(listener);
                }
                else {
                    if (admobAds != null) {
                        if (admobAds.isRewardedLoaded()) {
                            admobAds.showRewarded(listener);
                        }
                    }
                }
            }
        });
    }
}
