// Stand-in for libGDX's Action (scene2d): a step run by its actor's act(delta) until it reports done.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Action {
    /** The actor running this step (null once removed) and the actor it changes. */
    protected Actor actor, target;

    /** Advances by delta seconds; true when done. */
    public abstract boolean act(float delta);

    public void setActor(Actor actor) {
        this.actor = actor;
        // Replaces target; libGDX keeps existing.
        if (actor != null) {
            target = actor;
        }
    }
}
