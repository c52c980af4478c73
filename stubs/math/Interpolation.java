// Stand-in for libGDX's Interpolation: maps progress 0..1 onto an eased 0..1.
package math;

import java.util.function.DoubleUnaryOperator;

public class Interpolation {
    /** Decelerating move (pow2Out). */
    public static final Interpolation moveEase = new Interpolation(a -> 1 - (a - 1) * (a - 1));
    /** Overshooting scale (swingOut, scale 2). */
    public static final Interpolation scaleEase = swingOut(2);
    /** Smooth in-out (smoothstep). */
    public static final Interpolation smooth = new Interpolation(a -> a * a * (3 - 2 * a));

    private final DoubleUnaryOperator curve;

    public Interpolation(DoubleUnaryOperator curve) {
        this.curve = curve;
    }

    public static Interpolation swingOut(double scale) {
        return new Interpolation(a -> (a - 1) * (a - 1) * ((scale + 1) * (a - 1) + scale) + 1);
    }

    public float apply(float a) {
        return (float) curve.applyAsDouble(a);
    }
}
