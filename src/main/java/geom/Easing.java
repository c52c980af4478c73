package geom;

import com.badlogic.gdx.math.Interpolation;

/**
 * The game's own easing curves.
 */
public final class Easing {
    /** Pops in with an overshoot (swingOut, scale 1.5). */
    public static final Interpolation popIn = new Interpolation.SwingOut(1.5);
}
