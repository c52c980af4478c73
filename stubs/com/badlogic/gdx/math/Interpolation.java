// Stand-in for libGDX's Interpolation: maps progress 0..1 onto an eased 0..1.
package com.badlogic.gdx.math;

import java.util.function.DoubleUnaryOperator;

public class Interpolation {
    /** Decelerating. */
    public static final Interpolation pow2Out = new Interpolation(a -> 1 - (a - 1) * (a - 1));
    /** Overshooting, scale 2. */
    public static final Interpolation swingOut = new SwingOut(2);
    /** Smooth in-out (smoothstep). */
    public static final Interpolation smooth = new Interpolation(a -> a * a * (3 - 2 * a));

    private final DoubleUnaryOperator curve;

    public Interpolation(DoubleUnaryOperator curve) {
        this.curve = curve;
    }

    /** Overshoots its end by an amount that grows with the scale, then settles. */
    public static class SwingOut extends Interpolation {
        public SwingOut(double scale) {
            super(a -> (a - 1) * (a - 1) * ((scale + 1) * (a - 1) + scale) + 1);
        }
    }

    public float apply(float a) {
        return (float) curve.applyAsDouble(a);
    }
}
