// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package adsdk;

public abstract class FullScreenCallback {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdError error) {
    }
}
