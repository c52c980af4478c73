// Stand-in for the analytics SDK's client (one per project key): logs each event with its attributes.
package analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsClient {
    private static final Map<String, AnalyticsClient> instances = new HashMap<>();

    public static synchronized AnalyticsClient getInstance(Context context, String key, boolean trackAutomaticEvents) {
        return instances.computeIfAbsent(key, k -> new AnalyticsClient());
    }

    public void track(String eventName, Map attributes) {
        Log.i("Analytics", eventName + " " + attributes);
    }
}
