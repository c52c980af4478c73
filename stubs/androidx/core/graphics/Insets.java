// Stand-in for androidx.core's Insets under its scrambled field names, copied from android.graphics.Insets.
package androidx.core.graphics;

public final class Insets {
    /** left, top, right, bottom */
    public final int a, b, c, d;

    public Insets(android.graphics.Insets insets) {
        a = insets.left;
        b = insets.top;
        c = insets.right;
        d = insets.bottom;
    }
}
