package base;

import app.Game;
import app.UiFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import ui.BackHandler;

/**
 * A modal dialog: a dark full-screen backdrop that takes every touch, with the content layer root
 * above it. Shown above everything on the stage; back closes it unless a dialog overrides onBack.
 */
public class BaseDialog implements BackHandler.Target {
    private final Group layer = new Group();
    /**
     * The backdrop covers the whole screen, so touches beside the panel land on it rather than on
     * what lies under the dialog.
     */
    public final Image dimLayer = UiFactory.createColorImage(new Color(0, 0, 0, 0.6f), 0, 0, 12, Game.width, Game.height, layer);
    public final Group root = UiFactory.createGroup(0, 0, 12, Game.width, Game.height, layer);

    // Gives the content layer the panel's size, centred on the screen.
    public void setPanelSize(int width, int height) {
        UiFactory.placeActor(root, Game.width / 2f, Game.height / 2f, 1, width, height);
    }

    public void show() {
        // Added last, so the dialog draws above everything already on the stage.
        Game.stage.addActor(layer);
        BackHandler.dialogs.add(this);
    }

    public void close() {
        layer.remove();
        // Removes only this dialog; any other open dialogs stay registered.
        BackHandler.dialogs.remove(this);
    }

    @Override
    public void onBack() {
        // Default back behaviour; override it to keep the dialog open or to ask first.
        close();
    }
}
