/*
 * Forwards events to an AnalyticsClient created from a resource key. Params are copied into a new
 * map with an added flavor entry, so the caller's map is left unchanged. logParam wraps one pair
 * in a single-entry map and goes through logEvent.
 */
package app.ads;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsClient;
import res.R;

public class AnalyticsTracker implements AnalyticsListener {

    private final AnalyticsClient analytics;

    public AnalyticsTracker(Application application) {
        analytics = AnalyticsClient.getInstance(application, application.getResources().getString(R.string.gtm_key), true);
    }

    @Override
    public void logEvent(String eventName, Map params) {
        HashMap attributes = new HashMap();
        attributes.putAll(params);
        attributes.put("flavor", "gg");
        analytics.track(eventName, attributes);
    }

    @Override
    public void logParam(String eventName, String paramKey, String paramValue) {
        logEvent(eventName, Collections.singletonMap(paramKey, paramValue));
    }
}
