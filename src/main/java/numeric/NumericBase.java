package numeric;

/** Rounding to the nearest int (halves up); NaN is rejected, out-of-range values saturate. */
public abstract class NumericBase {
    public static int convertDouble(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Clamped first, because casting Math.round's long would wrap: 3e9 would become
        // -1294967296.
        return d > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : d < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(d);
    }

    public static int convertFloat(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) already saturates at the int bounds, and -2.5 rounds to -2.
        return Math.round(f);
    }
}
