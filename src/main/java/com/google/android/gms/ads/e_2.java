package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ro;

/**
 * Resumes the view's f on a posted task.
 */
public final class e_2 implements Runnable {
    public final BaseAdView f;

    public e_2(BaseAdView baseAdView) {
        this.f = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.f;
        // An IllegalStateException is reported through ro instead of escaping run.
        try {
            baseAdView.f.resume();
        } catch (IllegalStateException e) {
            ro.c(baseAdView.getContext()).b(e, "BaseAdView.resume");
        }
    }
}
