/*
 * Receives analytics events from AdsController, as a map or as one key-value pair.
 */
package app.ads;

import java.util.Map;

public interface AnalyticsListener {
    void logEvent(String eventName, Map params);
    void logParam(String eventName, String key, String value);
}
