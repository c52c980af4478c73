// Stand-in for libGDX's TemporalAction: interpolates over a duration and ends exactly on its end value.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private final float duration;
    private final Interpolation interpolation;
    private float time;
    private boolean began, complete;

    protected TemporalAction(float duration, Interpolation interpolation) {
        this.duration = duration;
        this.interpolation = interpolation;
    }

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        // No reverse and no end() call here, unlike libGDX.
        update(complete || interpolation == null ? percent : interpolation.apply(percent));
        return complete;
    }

    /** Reads the start values from the target. */
    protected void begin() {
    }

    /** Applies progress 0..1 (exactly 1 at the end). */
    protected abstract void update(float percent);

    protected static float lerp(float from, float to, float percent) {
        return percent == 1 ? to : from + (to - from) * percent;
    }
}
