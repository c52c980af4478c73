// Stand-in for Unity Ads' UnityBannerSize: 728x90 on tablets (600dp and wider), else 320x50.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    final int width, height;

    UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        boolean tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        return tablet ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height + "dp";
    }
}
