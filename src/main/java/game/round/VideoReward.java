package game.round;

/**
 * The rewarded video offered inside a round when the balance is below the stake.
 */
public class VideoReward {
    public static VideoReward instance = new VideoReward();

    /**
     * Plays the video; on the reward adds rewardMoney and runs then, which starts the round again
     * and checks the balance against requiredAmount (the stake) there.
     */
    public void show(long rewardMoney, long requiredAmount, Runnable then) {
        // Passes source 0; the reward and the callback go straight to the session's rewarded
        // video.
        RoundSession.instance.watchRewardVideo(rewardMoney, 0, then);
    }
}
