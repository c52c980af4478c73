// Stand-in for libGDX's InputListener (scene2d): splits an event into overridable calls with local coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class InputListener {
    /** Runs the matching call; true if this listener took the event (a touchDown taken gets focus). */
    public boolean handle(InputEvent e) {
        // Key events are converted too here, while libGDX's InputListener returns for key events
        // before converting coordinates.
        Vector2 p = e.listenerActor.stageToLocal(new Vector2(e.stageX, e.stageY));
        switch (e.type) {
            case touchDown:
                // libGDX's handle adds touch focus itself when touchDown returns true; in this
                // stub Stage.fire does it.
                return touchDown(e, p.x, p.y, e.pointer, e.button);
            case touchDragged:
                touchDragged(e, p.x, p.y, e.pointer);
                return true;
            case touchUp:
                touchUp(e, p.x, p.y, e.pointer, e.button);
                return true;
            case keyDown:
                return keyDown(e, e.keyCode);
            case enter:
                enter(e, p.x, p.y, e.pointer, e.relatedActor);
                return false;
            default:
                exit(e, p.x, p.y, e.pointer, e.relatedActor);
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }
}
