package game.room;

import game.round.RoundController;

import app.Assets;
import app.SoundManager;
import app.UiFactory;
import app.cards.HandScreen;
import base.GameHost;
import events.EventBus;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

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
    public Group passButton;

    // Start button
    public Group startButton;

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
                uiLayer
        );

        // Create "Start" button
        startButton = UiFactory.createButton(
                StringTable.get("Start"),
                "button_p",
                app.Game.width / 2,
                app.Game.height / 2-200,
                1,
                uiLayer
        );

      
          // Background node (table)
        Actor bg = new Image(new TextureRegion(Assets.getTexture("images/room_bg.jpg")));

        // Fill the screen height, at least as wide as it is tall
        float ratio = bg.getWidth() / bg.getHeight();
        // Stretches the background to the screen height and at least as wide as that height,
        // keeping the aspect ratio when wider than tall.
        bg.setSize(Math.max(ratio, 1.0f) * app.Game.height, app.Game.height);

        // Center background to screen
        bg.setPosition(app.Game.width / 2f, app.Game.height / 2f, 1);

        // Add background to the background layer
        backgroundLayer.addActor(bg);
        
        // Create a "Back" button in the top-left corner.
        var back = UiFactory.createImage(
                Assets.getTexture("back_normal"),
                20,
                app.Game.height - 60,
                10,
                uiLayer
        );
        back.setSize(back.getWidth() * 1.6f,back.getHeight() * 1.6f);
        UiFactory.addClickListener(back, this::onBack);

        // Add click handler for the Start button
        UiFactory.addClickListener(startButton, this::onStartClicked);

        // Add click handler for the Pass button
        UiFactory.addClickListener(passButton, this::onPassClicked);

        // Create a sound toggle button on the top-right corner, in the UI layer: the board added to
        // the table layer later covers the whole screen and would take its taps.
        var soundButton= UiFactory.createImage(Assets.getTexture("soundon"), app.Game.width - 60, app.Game.height - 60, 18, uiLayer);
        soundButton.setSize(soundButton.getWidth() * 1.4f,soundButton.getHeight() * 1.4f);
        // Set initial sound icon
        UiFactory.setSoundIcon(soundButton, SoundManager.isSoundMuted());
        UiFactory.addClickListener(soundButton, () -> toggleSound(soundButton));
        // Hide the "Start" button by default
        startButton.setVisible(false);

        // settleRound starts (deals) the round 0.3 s after construction, with no user action needed.
        root.addAction(
                Actions.sequence(
                        Actions.delay(0.3f),
                        Actions.run(this::settleRound)
                )
        );
    }

    /**
     * Toggles global sound state and updates sound button icon.
     */
    private static void toggleSound(Image soundButton) {
        UiFactory.toggleMute();
        UiFactory.setSoundIcon(soundButton, SoundManager.isSoundMuted());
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
    public void settleRound() {
        // Reads RoundController.instance, which must already exist, or this call throws.
        RoundController.instance.settleRound();
    }
    // Hide the "Pass" button
    public void hidePassButton() {
        passButton.setVisible(false);
    }
    // Called when user clicks "Start"
    public void onStartClicked() {
        SoundManager.playSound("clicked");
        settleRound();
    }
    // Called when user clicks "Pass"
    public void onPassClicked() {

        // Hide button immediately so user cannot double-tap
        passButton.setVisible(false);

        // Forward pass action to HandScreen logic
        HandScreen.instance.autoPlayTurn();
    }

    /**
     * Sets the text of the Pass button's label and shows the button.
     */
    public void showPassButton(String text) {
        // Child 1 of the button is assumed to be its text label.
        var label = (Label) passButton.getChildren().get(1);
        label.setText(text);
        passButton.setVisible(true);
    }

}
