package game.round;

import app.UiFactory;
import app.ads.AdsController;
import domino.GameData;
import game.room.LoadingScreen;
import game.room.TableScreen;

/**
 * The play session, made once the assets are loaded: loads the font, closes the loading screen and
 * opens the hall.
 */
public class RoundSession {
    public static RoundSession instance;

    /** When the last interstitial was shown (ms), 0 before any. */
    public long lastInterstitial;

    public RoundSession() {
        instance = this;
        // Order: the font is loaded, then the loading screen closes, then the hall opens.
        UiFactory.loadFont();
        LoadingScreen.instance.close();
        new TableScreen().show();
    }

    /** The result dialog opened without an interstitial; nothing else is due then. */
    public static void onResultShown() {
    }

    /**
     * Shows a rewarded video; once the reward is earned, adds amount coins and runs then. The hall
     * passes 0 as source.
     */
    public void watchRewardVideo(long amount, int source, Runnable then) {
        AdsController.getInstance().showRewarded(placementId -> {
            // Coins are added before then runs, so then already sees the new balance.
            GameData.addMoney(amount);
            then.run();
        });
    }
}
