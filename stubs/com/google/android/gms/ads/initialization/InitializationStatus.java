// Stand-in for Google Mobile Ads' InitializationStatus: the local SDK is the only adapter, and it is ready.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "InitializationStatus{local stand-in: READY}";
    }
}
