package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

/**
 * Destroys the view's client on a posted task.
 */
public final class DestroyAdTask implements Runnable {
    /**
     * Held until the task runs, so a posted task keeps the view reachable.
     */
    public final BaseAdView view;

    public DestroyAdTask(BaseAdView baseAdView) {
        this.view = baseAdView;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.view;
        // An IllegalStateException is reported through ErrorReporter instead of escaping run.
        try {
            // Only IllegalStateException is caught; other runtime exceptions still escape run.
            baseAdView.client.destroy();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(baseAdView.getContext()).report(e, "BaseAdView.destroy");
        }
    }
}
