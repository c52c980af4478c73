// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package rewarded;

import adsdk.LoadError;

public abstract class RewardedLoadCallback {
    public abstract void onAdLoaded(RewardedAd ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
