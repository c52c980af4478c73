package base;

import app.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import ui.BackHandler;

/**
 * A full-screen layer on the stage. While shown, its update runs every frame (the stage acts the
 * layer, and the layer's act calls update), and the back key reaches onBack when no dialog is open.
 */
public class BaseScreen implements BackHandler.Target {
    public final Group root = new Group() {
        @Override
        public void act(float delta) {
            super.act(delta);
            // update runs after the children have acted, and only while root is on the stage.
            BaseScreen.this.update(delta);
        }
    };

    public BaseScreen() {
        root.setSize(Game.width, Game.height);
    }

    public void update(float dt) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onBack() {
    }

    // Adds the layer to the stage and fades it in from its current alpha.
    public void show() {
        Game.stage.addActor(root);
        // fadeIn goes from the current alpha to 1, so a root already at full alpha shows with no
        // visible fade.
        root.addAction(Actions.fadeIn(0.3f));
        // Replaces the previous back target without closing the previous screen.
        BackHandler.screen = this;
        onShow();
    }

    public void close() {
        root.remove();
        // Clears the back target only if no other screen has taken it since.
        if (BackHandler.screen == this) {
            BackHandler.screen = null;
        }
        onHide();
    }
}
