// Stand-in for Google Mobile Ads' LoadAdError (the stand-in's loads do not fail).
package adsdk;

public class LoadError extends AdError {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
