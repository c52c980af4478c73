package game.room;
import g2d.ImageRegion;
import game.round.RoundController;

import app.Assets;
import app.SoundManager;
import app.UiFactory;
import app.cards.HandScreen;
import base.GameHost;
import events.EventBus;
import q0.d_2;
import strings.StringTable;

/**
 * LobbyScreen
 *
 * Responsibilities:
 * - Provides in-game UI controls: Start, Pass, Back, Sound
 * - Handles player input for starting the game or passing a turn
 * - Acts as the main interactive UI during round gameplay
 *
 * Notes:
 * - Start settles the round through the active RoundController instance
 * - Pass is forwarded to the active HandScreen instance
 */

public class LobbyScreen extends GameHost {

    // Static reference to the active lobby instance
    public static LobbyScreen instance;

    // Button used by the current player to pass their turn
    public o0.e_2 passButton;

    // Start button
    public o0.e_2 startButton;

    /**
     * The constructor stores itself in the static instance, which ResultDialog uses to close the
     * current lobby.
     */
    public LobbyScreen() {

        // Store static reference so other classes can access current lobby
        instance = this;

        // Create "Pass" button
        passButton = UiFactory.createButton(
                StringTable.get("Pass"),
                "button_orange",
                app.Game.width / 2,
                300,
                4,
                stage
        );

        // Create "Start" button
        startButton = UiFactory.createButton(
                StringTable.get("Start"),
                "button_p",
                app.Game.width / 2,
                app.Game.height / 2-200,
                1,
                stage
        );

      
          // Background node (table)
        o0.b_2 bg = new d_2(new ImageRegion(Assets.getTexture("images/room_bg.jpg")));

        // Fill the screen height, at least as wide as it is tall
        float ratio = bg.G() / bg.w();
        // Stretches the background to the screen height and at least as wide as that height,
        // keeping the aspect ratio when wider than tall.
        bg.l0(Math.max(ratio, 1.0f) * app.Game.height, app.Game.height);

        // Center background to screen
        bg.h0(app.Game.width / 2f, app.Game.height / 2f, 1);

        // Add background to the background layer
        backgroundLayer.w0(bg);
        
        // Create a "Back" button in the top-left corner.
        var back = UiFactory.createImage(
                Assets.getTexture("back_normal"),
                20,
                app.Game.height - 60,
                10,
                stage
        );
        back.l0(back.G() * 1.6f,back.w() * 1.6f);
        UiFactory.addClickListener(back, this::onBack);

        // Add click handler for the Start button
        UiFactory.addClickListener(startButton, this::onStartClicked);

        // Add click handler for the Pass button
        UiFactory.addClickListener(passButton, this::onPassClicked);

        // Create a sound toggle button on the top-right corner, in the UI layer: the board added to
        // the table layer later covers the whole screen and would take its taps.
        var soundImb= UiFactory.createImage(Assets.getTexture("soundon"), app.Game.width - 60, app.Game.height - 60, 18, stage);
        soundImb.l0(soundImb.G() * 1.4f,soundImb.w() * 1.4f);
        // Set initial sound icon
        UiFactory.addSoundButton(soundImb, SoundManager.isSoundMuted());
        UiFactory.addClickListener(soundImb, () -> toggleSound(soundImb));
        // Hide the "Start" button by default
        startButton.o0(false);

        // settleRound starts (deals) the round 0.3 s after construction, with no user action needed.
        root.j(
                p0.a_2.y(
                        p0.a_2.f(0.3f),
                        p0.a_2.u(this::leaveToHall)
                )
        );
    }

    /**
     * Toggles global sound state and updates sound button icon.
     */
    private static void toggleSound(d_2 soundImb) {
        UiFactory.playClick();
        UiFactory.addSoundButton(soundImb, SoundManager.isSoundMuted());
    }

    @Override
    public void onShow() {
        super.onShow();
        // Register with the event bus
        EventBus.getInstance().register(this);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Unregister from the event bus
        EventBus.getInstance().unregister(this);
    }

    /**
     * Global back handler: opens the HallDialog.
     */
    @Override
    public void onBack() {
        SoundManager.playSound("clicked");
        // Back does not leave the round directly. It asks through HallDialog first.
        new HallDialog().show();
    }

    /**
     * Settles the current round.
     */
    public void leaveToHall() {
        // Reads RoundController.instance, which must already exist, or this call throws.
        RoundController.instance.settleRound();
    }
    // Hide the "Pass" button
    public void hidePassButton() {
        passButton.o0(false);
    }
    // Called when user clicks "Start"
    public void onStartClicked() {
        SoundManager.playSound("clicked");
        leaveToHall();
    }
    // Called when user clicks "Pass"
    public void onPassClicked() {

        // Hide button immediately so user cannot double-tap
        passButton.o0(false);

        // Forward pass action to HandScreen logic
        HandScreen.instance.autoPlayTurn();
    }

    /**
     * Sets the text of the Pass button's label and shows the button.
     */
    public void setPlayerName(String name) {
        // Child 1 of the button is assumed to be its text label.
        var text = (q0.g_2) passButton.I0().get(1);
        text.H0(name);
        passButton.o0(true);
    }

}
