/*
 * Drives AdManager under Robolectric and lets the main looper run, so the ad SDK's asynchronous
 * loads and callbacks finish before the checks. One test gives AdManager a banner container and
 * callback, then checks the callback and the logged load. The other test gives it neither and
 * feeds its full-screen callback a show failure.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import res.R;

/** The ad SDK's wrapper: the banner it adds to a view group, and a cached interstitial that fails to show. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerIsRequestedWithItsUnitIdAndReportsTheLoad() {
        // A one-element array lets the anonymous callback set a flag that the test method can
        // read.
        boolean[] loaded = {false};
        new AdManager(activity, new FrameLayout(activity), new AdManager.BannerCallback() {
            @Override
            public void onBannerLoaded() {
                loaded[0] = true;
            }

            @Override
            public void onBannerFailed() {
            }
        });
        // Runs the queued banner load, so onBannerLoaded has fired before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded[0]);
        String load = "Banner load " + activity.getString(R.string.banner_ad_unit_id);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals(load)));
    }

    @Test
    public void interstitialThatFailsToShowIsDroppedAndAnotherLoaded() {
        // The container and callback are null, so only the interstitial is exercised.
        AdManager ads = new AdManager(activity, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd failed = ads.interstitialAd;
        // What the SDK reports when a cached ad cannot be shown.
        ads.fullScreenCallback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        // The failed ad is dropped at once. Its replacement arrives only after the looper runs,
        // and it must be a new object.
        assertFalse(ads.isInterstitialLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isInterstitialLoaded());
        assertNotSame(failed, ads.interstitialAd);
    }
}
