package base;

import app.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import ui.BackHandler;

/**
 * The round's screen: a group on the stage with, bottom to top, the background layer, the table
 * layer and the UI layer. The static root is the current host's table layer.
 */
public class GameHost extends Group implements BackHandler.Target {
    /**
     * Static: each new GameHost replaces it, so code reading root reaches the newest host's table
     * layer.
     */
    public static Group root;
    public final Group backgroundLayer = new Group();
    public final Group uiLayer = new Group();

    public GameHost() {
        root = new Group();
        // Insertion order is draw order: the background goes first, then the table, then the UI on
        // top.
        addActor(backgroundLayer);
        addActor(root);
        addActor(uiLayer);
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onBack() {
    }

    public void show() {
        Game.stage.addActor(this);
        BackHandler.screen = this;
        onShow();
    }

    public void close() {
        remove();
        if (BackHandler.screen == this) {
            BackHandler.screen = null;
        }
        onHide();
    }

    // Runs the task once, delay seconds from now, while this host is on the stage.
    public void schedule(Runnable task, float delay) {
        // The delay advances only in frames in which this host acts, so time spent off the stage
        // does not count.
        addAction(Actions.sequence(Actions.delay(delay), Actions.run(task)));
    }
}
