// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener.
package adsdk;

import rewarded.RewardItem;

public interface RewardEarnedListener {
    void onRewardEarned(RewardItem reward);
}
