// Stand-in for Google Mobile Ads' AdSize: the anchored adaptive banner size (width -1 = full width).
package adsdk;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize forWidth(Context context, int width) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int w = width < 0 ? Math.round(m.widthPixels / m.density) : width;
        return new AdSize(w, Math.max(50, Math.min(90, Math.round(w * 50f / 320))));
    }

    @Override
    public String toString() {
        return width + "x" + height + "dp";
    }
}
