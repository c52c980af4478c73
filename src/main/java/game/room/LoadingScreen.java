package game.room;

import app.Assets;
import app.ads.AdsController;
import base.BaseScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import game.round.RoundSession;

/**
 * LoadingScreen
 *
 * Responsibilities:
 * - Display a temporary loading UI (background) while the Assets and initial game resources are being prepared.
 * - Starts the asset loading and then the round session.
 */

public class LoadingScreen extends BaseScreen {

    // Static reference to the active loading screen
    public static LoadingScreen instance;

    // Time (seconds) that must pass before the session is created
    private float loadTime = 0.0f;

    // Whether this screen is still loading resources
    private boolean loading = true;

    // Accumulated elapsed time since the loading screen started
    private float elapsed = 0.0f;

    // Used to record how many frames have passed          
    protected int frameCount = 0;

    /**
     * Constructor – initializes the UI for the loading screen.
     */
    public LoadingScreen() {

        // Store static reference so timers and callbacks can access this instance if needed
        instance = this;

        // Reset the root scale
        root.setScale(1.0f);

        // Start with the root fully transparent
        root.getColor().alpha = 0f;
        
        // Set background image as the main visual for loading screen
        var bg = new Image(Assets.getTexture("images/hall_bg.jpg"));
        
        // Expand it to full screen
        bg.setSize(app.Game.width, app.Game.height);
        
        //Add background to the UI root
        root.addActor(bg);
    }

    /**
     * On the first frame, logs the launch time and starts loading the assets.
     * Once loadTime has passed and at least two frames have run, the round session
     * is created and the loading time is logged.
     *
     * @param dt delta time (seconds since last frame)
     */
    @Override
    public void update(float dt) {
        // Delegate to the base screen for common per-frame logic.
        super.update(dt);
        // Perform actual Assets loading exactly once:
        frameCount++;
        // Assets are created on the first frame, so the background is drawn before loading blocks.
        if (frameCount == 1) {
            long time = AdsController.getInstance().elapsedSince("Launcher");
            // Time is cut down to whole hundreds, for example 1234 becomes 1200, to group the
            // analytics values.
            AdsController.getInstance().logEventParam("Launcher", "cost", ""+time/100*100);
            AdsController.getInstance().markTime("Loading");
            // Load game resources
            new Assets(null);
        }
        // Accumulate time since the loading screen started.
        elapsed += dt;
        if (elapsed > loadTime && loading) {
            // The session waits for a second frame, so it is never created in the same frame that
            // started asset loading.
            if (frameCount > 1) {
                new RoundSession();
                long time = AdsController.getInstance().elapsedSince("Loading");
                AdsController.getInstance().logEventParam("Loading", "cost", ""+time/100*100);
                // Mark loading as completed.
                loading = false;
            }
        }
    }
}
