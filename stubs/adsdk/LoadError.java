// Stand-in for Google Mobile Ads' LoadAdError (the stand-in's loads do not fail, so none is made).
package adsdk;

public class LoadError {
}
