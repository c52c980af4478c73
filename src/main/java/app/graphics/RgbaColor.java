/*
 * Holds a colour as four public, mutable floats; copy gives an independent instance, and equals
 * matches on all four channels.
 */
package app.graphics;

/**
 * A colour as four 0..1 floats, compared by value.
 */
public class RgbaColor {
    public static final RgbaColor DEFAULT = new RgbaColor(1, 1, 1, 1);
    public float r;
    public float g;
    public float b;
    public float a;

    public RgbaColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public RgbaColor copy() {
        return new RgbaColor(r, g, b, a);
    }

    @Override
    public boolean equals(Object o) {
        // Float == makes a NaN channel never equal and treats 0 and -0 as equal.
        return o instanceof RgbaColor c && c.r == r && c.g == g && c.b == b && c.a == a;
    }
}
