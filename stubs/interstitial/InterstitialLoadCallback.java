// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import adsdk.LoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
