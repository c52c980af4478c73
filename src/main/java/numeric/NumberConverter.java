/*
 * Static helpers that hand double and float to int conversion to NumericBase.
 */
package numeric;

public abstract class NumberConverter extends NumericBase {
    public static int doubleToInt(double d) {
        return NumericBase.convertDouble(d);
    }

    public static int floatToInt(float f) {
        return NumericBase.convertFloat(f);
    }
}
