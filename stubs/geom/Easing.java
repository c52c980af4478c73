// Stand-in for a libGDX Interpolation constant under the project's second name.
package geom;

import math.Interpolation;

public final class Easing {
    /** Pops in with an overshoot (swingOut, scale 1.5). */
    public static final Interpolation popIn = Interpolation.swingOut(1.5);
}
