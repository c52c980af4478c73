// Stand-in for Google Mobile Ads' AdMob mediation adapter; only its class is used, as a network-extras key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
