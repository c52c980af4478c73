package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

/**
 * Resumes the view's client on a posted task.
 */
public final class ResumeAdTask implements Runnable {
    public final BaseAdView view;

    public ResumeAdTask(BaseAdView baseAdView) {
        this.view = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.view;
        // An IllegalStateException is reported through ErrorReporter instead of escaping run.
        try {
            // Only IllegalStateException is caught; other runtime exceptions still escape run.
            baseAdView.client.resume();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(baseAdView.getContext()).report(e, "BaseAdView.resume");
        }
    }
}
