// Stand-in for Google Mobile Ads' AdView (the banner view).
package adsdk;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public final class AdBannerView extends BaseAdView {
    public AdBannerView(Context context) {
        super(context);
    }
}
