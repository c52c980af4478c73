/*
 * Creates the scene2d Stage and sets the virtual screen size that the rest of the UI lays out
 * against. The constructor first derives `width` and `height` from the window size, then builds a
 * FitViewport of that size around one static root Group, `stage`. That Stage is made the input
 * processor, and a key listener forwards the back key. `update` advances actors by the frame
 * delta, `pause` draws them, and `resize` passes new pixel sizes to the viewport.
 */
package app;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import android.view.KeyEvent;

public class Game {
    public static Game instance;
    public static int width = 1920;
    public static int height = 1080;
    public static Group stage;
    private Stage screen;

    public Game() {
        instance = this;
        computeScreenSize();
        initStage();
    }

    /**
     * Converts the actor's position through stage coordinates, so it keeps its on-screen place
     * when re-parented; the actor must already have a parent.
     */
    public static void moveToParent(Actor actor, Group parent) {
        Vector2 position = new Vector2(actor.getX(), actor.getY());
        actor.getParent().localToStage(position);
        parent.stageToLocal(position);
        actor.setPosition(position.x, position.y);
        parent.addActor(actor);
    }

    // Scales the window so the shorter side is 960 units.
    private void computeScreenSize() {
        float shortSide = Prefs.getWidth();
        float longSide = Prefs.getHeight();
        System.out.println("cal win:" + shortSide + " " + longSide);
        if (!(shortSide < longSide)) {
            float tmp = shortSide;
            shortSide = longSide;
            longSide = tmp;
        }
        // With a 1920x1080 window the ratio is 960/1080, so width becomes 1706 (truncated from
        // about 1706.67) and height becomes 960; width always takes the longer side, even in
        // portrait.
        float ratio = 960.0f / shortSide;
        width = (int) (longSide * ratio);
        height = (int) (shortSide * ratio);
    }

    private void initStage() {
        stage = new Group();
        // The computed width and height become the viewport's virtual size, letterboxed to fit the
        // real window.
        Stage created = new Stage(new FitViewport(width, height));
        this.screen = created;
        created.addActor(stage);
        Gdx.input.setInputProcessor(this.screen);
        // Catches the back key after registering the screen as the input target.
        Gdx.input.setCatchBackKey(true);
        this.screen.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Keycode 4 is the Android back key.
                if (keycode == KeyEvent.KEYCODE_BACK) {
                    ui.BackHandler.onBackPressed();
                }
                // InputListener's default returns false, so the key event is not marked handled.
                return super.keyDown(event, keycode);
            }
        });
    }

    public void resize(int newWidth, int newHeight) {
        // Recomputes width and height but does not rebuild the stage; only the existing screen's
        // viewport gets the new pixel size.
        computeScreenSize();
        Stage current = this.screen;
        if (current != null) {
            current.getViewport().update(newWidth, newHeight);
        }
    }

    public void update() {
        // Runs all actor actions for the time since the last frame.
        this.screen.act(Prefs.getDeltaTime());
    }

    public void pause() {
        // Renders every actor on the stage through its viewport.
        this.screen.draw();
    }
}
