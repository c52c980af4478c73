package com.google.android.gms.ads;

import adclient.AdRequestParams;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Builder base: each setter returns c(), so subclasses chain with their own type.
 */
public abstract class a_2 {
  protected final AdRequestParams a = new AdRequestParams();

  protected a_2() {
    // Every request starts with this test device already added.
    a.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public a_2 a(String contentUrl) {
    a.setContentUrl(contentUrl);
    return c();
  }

  public a_2 b(
      Class adapterClass, Bundle networkExtrasBundle) {
    a.addNetworkExtras(adapterClass, networkExtrasBundle);
    // Only AdMob extras whose bundle sets _emulatorLiveAds also enable live ads on the emulator.
    if (adapterClass.equals(AdMobAdapter.class) && networkExtrasBundle.getBoolean("_emulatorLiveAds")) {
      a.setLiveAdsEmulator("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return c();
  }

  public final a_2 d(String deviceId) {
    a.addTestDevice(deviceId);
    return c();
  }

  public final a_2 e(boolean isChildDirected) {
    a.setChildDirected(isChildDirected);
    return c();
  }

  public final a_2 f(boolean consentGiven) {
    a.setCookieConsent(consentGiven);
    return c();
  }

  protected abstract a_2 c();
}
