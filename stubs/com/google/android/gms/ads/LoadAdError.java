// Stand-in for Google Mobile Ads' LoadAdError (the stand-in's loads do not fail, so none is made).
package com.google.android.gms.ads;

public class LoadAdError {
}
