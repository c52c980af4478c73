// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdError;

/**
 * Has no onAdClicked or onAdImpression, unlike Google Mobile Ads.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
