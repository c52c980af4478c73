package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

/**
 * Pauses the view's client on a posted task.
 */
public final class PauseAdTask implements Runnable {
    public final BaseAdView view;

    public PauseAdTask(BaseAdView baseAdView) {
        this.view = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.view;
        // An IllegalStateException is reported through ErrorReporter instead of escaping run.
        try {
            // Only IllegalStateException is caught; other runtime exceptions still escape run.
            baseAdView.client.pause();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(baseAdView.getContext()).report(e, "BaseAdView.pause");
        }
    }
}
