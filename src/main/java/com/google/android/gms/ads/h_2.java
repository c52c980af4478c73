package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ro;

/**
 * Loads the request's built parameters into the view's f on a posted task.
 */
public final class h_2 implements Runnable {
    public final AdRequest g;
    public final BaseAdView f;

    public h_2(BaseAdView baseAdView, AdRequest adRequest) {
        this.f = baseAdView;
        this.g = adRequest;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.f;
        AdRequest adRequest = this.g;
        // An IllegalStateException is reported through ro, tagged BaseAdView.loadAd, instead of
        // escaping run.
        try {
            baseAdView.f.loadAd(adRequest.a);
        } catch (IllegalStateException e) {
            ro.c(baseAdView.getContext()).b(e, "BaseAdView.loadAd");
        }
    }
}
