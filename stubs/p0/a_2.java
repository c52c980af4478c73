// Stand-in for libGDX's Actions (obfuscated names); the steps come from actions.ActionFactory.
package p0;

import actions.ActionFactory;
import actions.Step;
import math.Interpolation;

public final class a_2 {
    /** sequence. */
    public static Step y(Step a, Step b) {
        return ActionFactory.sequence(a, b);
    }

    /** delay. */
    public static Step f(float duration) {
        return ActionFactory.delay(duration);
    }

    /** run. */
    public static Step u(Runnable runnable) {
        return ActionFactory.run(runnable);
    }

    /** moveTo (bottom-left corner). */
    public static Step m(float x, float y, float duration, Interpolation interpolation) {
        return ActionFactory.moveTo(x, y, 12, duration, interpolation);
    }

    /** moveToAligned. */
    public static Step o(float x, float y, int align, float duration, Interpolation interpolation) {
        return ActionFactory.moveTo(x, y, align, duration, interpolation);
    }
}
