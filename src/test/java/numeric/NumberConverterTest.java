/*
 * Checks NumberConverter's rounding of doubles and floats to int, its clamping at the int limits,
 * and its rejection of NaN.
 */
package numeric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NumberConverterTest {
    @Test
    public void doublesRoundToTheNearestIntAndSaturate() {
        // Halves round away from zero: 2.5 gives 3, and −2.6 gives −3.
        assertEquals(3, NumberConverter.doubleToInt(2.5));
        assertEquals(2, NumberConverter.doubleToInt(2.49));
        assertEquals(-3, NumberConverter.doubleToInt(-2.6));
        // Values past the int range, such as 1e20, clamp to the limit instead of wrapping.
        assertEquals(Integer.MAX_VALUE, NumberConverter.doubleToInt(1e20));
        assertEquals(Integer.MIN_VALUE, NumberConverter.doubleToInt(-1e20));
        assertThrows(IllegalArgumentException.class, () -> NumberConverter.doubleToInt(Double.NaN));
    }

    @Test
    public void floatsRoundToTheNearestIntAndSaturate() {
        // 7.5f rounds up to 8, and NaN throws just as for doubles.
        assertEquals(8, NumberConverter.floatToInt(7.5f));
        assertEquals(-8, NumberConverter.floatToInt(-7.6f));
        assertEquals(Integer.MAX_VALUE, NumberConverter.floatToInt(1e20f));
        assertEquals(Integer.MIN_VALUE, NumberConverter.floatToInt(-1e20f));
        assertThrows(IllegalArgumentException.class, () -> NumberConverter.floatToInt(Float.NaN));
    }
}
