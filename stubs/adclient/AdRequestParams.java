// Stand-in for Google Mobile Ads' internal request data, filled by the AdRequest builder (a_2).
package adclient;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequestParams {
    final Set<String> testDevices = new HashSet<>();
    final Map<Class, Bundle> networkExtras = new HashMap<>();
    String contentUrl;
    boolean childDirected, cookieConsent;

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void setContentUrl(String url) {
        contentUrl = url;
    }

    public void addNetworkExtras(Class adapter, Bundle extras) {
        networkExtras.put(adapter, extras);
    }

    /** Live ads on the emulator: it is no longer a test device. */
    public void setLiveAdsEmulator(String emulatorId) {
        testDevices.remove(emulatorId);
    }

    public void setChildDirected(boolean value) {
        childDirected = value;
    }

    public void setCookieConsent(boolean value) {
        cookieConsent = value;
    }
}
