// Stand-in for libGDX's ClickListener (scene2d): a click is a touch up over the actor that took the touch down.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private int pressedPointer = -1;

    /** Takes the touch (and its focus) unless another pointer already presses. */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Takes any button; libGDX's, by default, ignores non-left buttons on pointer 0.
        if (pressedPointer != -1) {
            return false;
        }
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            pressedPointer = -1;
            if (isOver(event.getListenerActor(), x, y)) {
                clicked(event, x, y);
            }
        }
    }

    /** True if the local point hits the actor or one of its descendants. */
    public boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        return hit != null && hit.isDescendantOf(actor);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
