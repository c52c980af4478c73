// Stand-in for libGDX's Interpolation (obfuscated name); behaviour lives in math.Interpolation.
package l0;

import java.util.function.DoubleUnaryOperator;

public class e_2 extends math.Interpolation {
    /** Decelerating move (pow2Out). */
    public static final e_2 I = new e_2(a -> 1 - (a - 1) * (a - 1));

    public e_2(DoubleUnaryOperator curve) {
        super(curve);
    }
}
