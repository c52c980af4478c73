// Stand-in for Google Mobile Ads' AdSize: the size a banner asks for. No banner is made, so it holds none.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize forWidth(Context context, int width) {
        return new AdSize();
    }
}
