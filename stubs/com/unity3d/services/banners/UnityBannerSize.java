// Stand-in for Unity Ads' UnityBannerSize: the size a banner asks for. No banner is made, so it holds none.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
