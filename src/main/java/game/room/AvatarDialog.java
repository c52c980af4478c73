package game.room;

import app.Assets;
import app.Game;
import app.SoundManager;
import app.UiFactory;
import domino.GameData;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * AvatarDialog
 * - Shows a selectable avatar grid
 * - Selected avatar applied on confirm
 */

public class AvatarDialog extends BaseDialog {

    // Currently highlighted avatar image
    public Image selectedImage;

    // Reference to room UI for avatar refresh
    private TableScreen room;

    // Container for avatar grid
    public Table avatarGrid;

    // Confirmation button
    public Group confirmButton;

    // Currently selected avatar name
    private String selectedAvatar = "";

    /**
     * Opens with the saved avatar highlighted. Nothing is saved until Confirm, and Back discards
     * the choice.
     */
    public AvatarDialog(TableScreen room) {
        
        this.room = room;

        // Initialize with current player's saved avatar
        selectedAvatar = GameData.avatar();

        // Load background texture
        TextureRegion background = Assets.getTexture("common_bg");

        // Build a 9-slice background panel for the popup
        var backPatch = new NinePatch(background, 80, 80, 200, 200);
        // Create the main panel
        var panel = new Image(backPatch);

        // Set the panel size
        panel.setSize(920, 660);

        // Center the panel on the screen
        panel.setPosition(Game.width / 2f, Game.height / 2f, 1);

        // Add the panel to the dialog root
        root.addActor(panel);

        // Add the prompt text: "Pilih avatar Anda"
        var header = UiFactory.createLabel(
                "Pilih avatar Anda",
                Color.WHITE,
                1.1f,
                panel.getX(1),
                panel.getY(2)-40,
                1,
                root
        );

        // Create the back button
        TextureRegion backIcon = Assets.getTexture("gb");

        var backButton = UiFactory.placeImage(backIcon,panel.getX(16)-24,panel.getY(2)-16, 18,60,60,root);

        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                          float x, float y) {
                SoundManager.playSound("clicked");
                // Close the dialog
                close();
            }
        });

        // Grid container for avatars
        avatarGrid = new Table();

        // Set container size to match row layout
        avatarGrid.setSize(600, 200);

        // Position below the header
        avatarGrid.setPosition(Game.width / 2, header.getY(4) - 100-20, 2);

        // Add grid to dialog
        root.addActor(avatarGrid);

        // Placed 110 units below the bottom of the grid, so it moves whenever the grid size
        // changes.
        confirmButton=UiFactory.createButton("Konfirmasi", "button_green", Game.width / 2, avatarGrid.getY(4) - 90-20, 2, root);
        confirmButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                          float x, float y) {
                SoundManager.playSound("clicked");
                // Save selected avatar to player data
                GameData.setAvatar(selectedAvatar);
                // Refresh avatar display in Hall/Room UI
                AvatarDialog.this.room.refreshAvatar();
                close();
            }
        });
        Actor confirmTextLabel=confirmButton.getChild(1);
        // Nudges the button text 13 units down from where the factory put it.
        confirmTextLabel.setY(confirmTextLabel.getY()-13);
        // Prepare avatar list (10 items)
        List<String> avatars = new ArrayList<>(10);

        // Lists the male avatars, then the female ones, in this order. The loop below expects
        // exactly 10 entries.
        for (int i = 1; i <= 5; i++)
            avatars.add("male_" + i);

        for (int i = 1; i <= 5; i++)
            avatars.add("female_" + i);

        // Add each avatar option to grid
        for (int i = 0; i < 10; i++) {
            // The index decides the row breaks, so this order fixes the grid layout.
            addAvatarOption(i, avatars.get(i));
        }
    }

    /**
     * Creates a selectable avatar item and registers touch handler.
     * The avatar texture is looked up using the avatar name string.
     */
    public final void addAvatarOption(int index, String avatarName) {

        // Retrieve avatar texture by name
        TextureRegion avatarTexture = Assets.getTexture(avatarName);

        // Container for avatar icon and selection frame
        var wrapper = new Group();

        // Size of avatar button
        float size = 150;

        wrapper.setSize(size, size);

        // Create avatar image node
        var avatarImage = UiFactory.createSizedImage(avatarTexture, size, size, wrapper);

        // Handle tap to select avatar
        avatarImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event,
                          float x, float y) {
                AvatarDialog.this.selectAvatar(avatarName, avatarImage);
            }
        });

        // Manual layout:

        // Items 0–4 go to first row
        // Items 5–9 go to second row
        if (index % 5 == 0) {
            // Starts a new table row before items 0 and 5, giving two rows of five.
            avatarGrid.row();

        }

        // Add avatar to grid
        avatarGrid.add(wrapper).pad(20);

        // Selection highlight frame
        var highlightFrame = UiFactory.addImage(Assets.getTexture("selected_avatar"), wrapper);
        highlightFrame.setOrigin(1);
        highlightFrame.setScale(1);
        highlightFrame.setVisible(false);
        // Pre-selects the saved avatar. If the saved name is not in the list, nothing is
        // highlighted, yet Confirm still saves that name.
        if(avatarName.equals(selectedAvatar)){
            selectAvatar(avatarName, avatarImage);
        }
    }

    /**
     * Child 1 of the wrapper must be the highlight overlay added in addAvatarOption, or the wrong
     * actor is toggled.
     */
    public final void selectAvatar(String avatarName, Image target) {
        if (selectedImage != null) {

            // Hide previously selected highlight
            selectedImage.getParent()
                    .getChild(1)
                    .setVisible(false);
        }

        // Store current selection
        selectedImage = target;

        selectedAvatar=avatarName;
        // Show new selection frame
        target.getParent()
                .getChild(1)
                .setVisible(true);
    }
}
