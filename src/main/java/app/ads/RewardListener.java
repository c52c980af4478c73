/*
 * Called when a user earns a reward; the argument is a placement id, or empty.
 */
package app.ads;

public interface RewardListener {
    public void onRewarded(String placementId);
}
