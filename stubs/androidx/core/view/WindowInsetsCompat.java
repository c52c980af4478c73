// Stand-in for androidx.core's WindowInsetsCompat under its scrambled member names, over WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isVisible(int typeMask) {
        return insets.isVisible(typeMask);
    }

    /** getInsets(typeMask); -1 takes every type. */
    public Insets f(int typeMask) {
        return new Insets(insets.getInsets(typeMask));
    }

    public static final class Type {
        private Type() {
        }

        /** ime() */
        public static int a() {
            return WindowInsets.Type.ime();
        }
    }
}
