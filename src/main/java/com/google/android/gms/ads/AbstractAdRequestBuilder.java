/*
 * Collects ad request settings into one AdRequestParams that the subclass exposes; every setter
 * writes into params and returns self(), so chained calls keep the subclass type.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.AdRequestParams;

/**
 * Builder base: each setter returns self(), so subclasses chain with their own type.
 */
public abstract class AbstractAdRequestBuilder {
  protected final AdRequestParams params = new AdRequestParams();

  protected AbstractAdRequestBuilder() {
    // Every builder starts with this fixed ID already in its test device list; addTestDevice only
    // adds more.
    params.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public AbstractAdRequestBuilder setContentUrl(String contentUrl) {
    params.setContentUrl(contentUrl);
    return self();
  }

  public AbstractAdRequestBuilder addNetworkExtrasBundle(
      Class adapterClass, Bundle networkExtrasBundle) {
    params.addNetworkExtras(adapterClass, networkExtrasBundle);
    // Only AdMob's own extras can switch this on: when their bundle holds true under
    // _emulatorLiveAds, the same fixed ID is passed to setLiveAdsEmulator.
    if (adapterClass.equals(AdMobAdapter.class) && networkExtrasBundle.getBoolean("_emulatorLiveAds")) {
      params.setLiveAdsEmulator("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return self();
  }

  public final AbstractAdRequestBuilder addTestDevice(String deviceId) {
    params.addTestDevice(deviceId);
    return self();
  }

  public final AbstractAdRequestBuilder setChildDirected(boolean isChildDirected) {
    params.setChildDirected(isChildDirected);
    return self();
  }

  public final AbstractAdRequestBuilder setCookieConsent(boolean consentGiven) {
    params.setCookieConsent(consentGiven);
    return self();
  }

  protected abstract AbstractAdRequestBuilder self();
}
