// Stand-in for libGDX's InputEvent (scene2d): one touch, key, enter or exit, in stage coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class InputEvent {
    /**
     * Fewer types than libGDX's.
     */
    public enum Type { touchDown, touchUp, touchDragged, keyDown, enter, exit }

    public Type type;
    public float stageX, stageY;
    public int pointer, button, keyCode;
    /** The actor whose listener runs; for enter/exit the actor left or entered. */
    public Actor listenerActor, relatedActor;
    public boolean handled;

    public Actor getListenerActor() {
        return listenerActor;
    }
}
