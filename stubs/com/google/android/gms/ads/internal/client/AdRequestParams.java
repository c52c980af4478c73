// Stand-in for Google Mobile Ads' internal request data, filled by AbstractAdRequestBuilder. The
// stand-in's loads do not depend on what a request holds, so nothing given here is kept.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public class AdRequestParams {
    public void addTestDevice(String deviceId) {
    }

    public void setContentUrl(String url) {
    }

    public void addNetworkExtras(Class adapter, Bundle extras) {
    }

    /** Live ads on the emulator: it is no longer a test device. */
    public void setLiveAdsEmulator(String emulatorId) {
    }

    public void setChildDirected(boolean value) {
    }

    public void setCookieConsent(boolean value) {
    }
}
