// Stand-in for libGDX's Action (scene2d): a step run by its actor's act(delta) until it reports done.
package actions;

import scene.ChipSprite;

public abstract class Step {
    /** The actor running this step (null once removed) and the actor it changes. */
    protected ChipSprite actor, target;

    /** Advances by delta seconds; true when done. */
    public abstract boolean act(float delta);

    public void setActor(ChipSprite actor) {
        this.actor = actor;
        if (actor != null) {
            target = actor;
        }
    }
}
