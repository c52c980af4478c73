package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

/**
 * Loads the request's built parameters into the view's client on a posted task.
 */
public final class LoadAdTask implements Runnable {
    public final AdRequest request;
    public final BaseAdView view;

    public LoadAdTask(BaseAdView baseAdView, AdRequest adRequest) {
        this.view = baseAdView;
        this.request = adRequest;
    }

    @Override
    public final void run() {
        BaseAdView baseAdView = this.view;
        AdRequest adRequest = this.request;
        // An IllegalStateException is reported through ErrorReporter, tagged BaseAdView.loadAd,
        // instead of escaping run.
        try {
            // The request's params are read when the task runs, not when it is posted, so later
            // changes to the request are seen. Other runtime exceptions still escape.
            baseAdView.client.loadAd(adRequest.params);
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(baseAdView.getContext()).report(e, "BaseAdView.loadAd");
        }
    }
}
