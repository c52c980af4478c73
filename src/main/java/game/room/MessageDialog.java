package game.room;

import app.Assets;
import app.Game;
import app.SoundManager;
import app.UiFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import base.BaseDialog;
import strings.StringTable;

/**
 * MessageDialog
 *
 * Responsibilities:
 * - Reusable popup dialog for confirmation prompts or informational messages
 * - Supports YES/NO confirmation flow or single OK button flow
 */

public class MessageDialog extends BaseDialog {

    // Last created instance
    public static MessageDialog instance;

    // Background panel of the dialog
    protected Image panel = null;

    // Primary message label
    private Label messageLabel = null;

    // Font scale of the message text
    private float textScale = 0.92f;

    // Callback run on back: the OK action or the NO action
    private Runnable backAction;

    /**
     * The constructor stores itself in the static instance, so the last dialog built replaces it.
     */
    public MessageDialog() {

        // Store current instance
        instance = this;

        // Load background texture and configure panel sprite
        var background = Assets.getTexture("common_bg");
        // Nine-patch with 80-unit left and right borders and 200-unit top and bottom borders, so
        // the panel height must stay at least 400.
        var patchSpec = new NinePatch(background, 80, 80, 200,200);
        panel = new Image(patchSpec);
        panel.setSize(880, 580);
        panel.setPosition(Game.width / 2f, Game.height / 2f, 1);
        root.addActor(panel);

        // try to show multiple line text
        messageLabel = UiFactory.createLabel("", Color.WHITE, textScale, panel.getX(2), panel.getY(2) - 140, 2, panel.getWidth() - 40, panel.getHeight() - 400, root);
    }

    /* =========================
                Internal Logic
                ========================= */

    // Execute optional action after OK button.
    private void runOkAction(Runnable runnable) {
        closeThenRunOk(runnable);
    }
    // Internal handler for NO response
    private void runNoAction(Runnable runnable) {
        closeThenRun(runnable);
    }
    // Internal handler for YES response
    private void runYesAction(Runnable runnable) {
        closeThenRunYes(runnable);
    }

    /**
     * Back pressed: runs the OK or NO action, if one is set.
     */
    @Override
    public void onBack() {
        // Back runs the stored action, so it acts like OK or NO. Before any show call it does
        // nothing.
        if (backAction != null) {
            backAction.run();
        }
    }

    /**
     * Generic runner for close action.
     */
    public void closeThenRun(Runnable runnable) {
        SoundManager.playSound("clicked");
        close();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Generic runner for close action.
     */
    public void closeThenRunOk(Runnable runnable) {
        SoundManager.playSound("clicked");
        close();
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Generic runner for close action.
     */
    public void closeThenRunYes(Runnable runnable) {
        SoundManager.playSound("clicked");
        close();
        if (runnable != null) {
            runnable.run();
        }
    }

    /* =========================
                Public APIs
                ========================= */

    /**
     * Shows a message with an "OK" button.
     */
    public void showMessage(String message, Runnable okPressed) {
        // Update message label
        UiFactory.setLabelText(messageLabel, message, textScale, true);
        // Create OK button
        var ok = UiFactory.createTextureButton("OK", Color.WHITE, 1f, Assets.getTexture("button_green"), panel.getX(4), panel.getY(4) + 70, 4, root);
        // Register OK button action
        UiFactory.addClickListener(ok, backAction = () -> runOkAction(okPressed));
        // Show dialog
        show();
    }

    /**
     * Shows a confirmation dialog with YES and NO buttons.
     */
    public void showConfirm(String message,
                            String yesTexture,
                            String  noTexture, Runnable callbackYes, Runnable callbackNo

    ) {
        // Update message label
        UiFactory.setLabelText(messageLabel, message, textScale, true);

        // Create YES button
        var yesBtn = UiFactory.createButton(StringTable.get("YES"), yesTexture,   panel.getX(1)-20, panel.getY(4) + 40, 20, root);

        // Create NO button
        var noBtn = UiFactory.createButton(StringTable.get("NO"), noTexture, panel.getX(1)+20, panel.getY(4) + 40, 12, root);

        // Register NO action
        UiFactory.addClickListener(noBtn, backAction = () -> runNoAction(callbackNo));

        // Register YES action
        UiFactory.addClickListener(yesBtn, () -> runYesAction(callbackYes));

        // Display popup
        show();
    }
}
