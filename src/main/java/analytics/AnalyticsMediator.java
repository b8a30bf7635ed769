package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

/**
 * The app's analytics of its own events (such as an app mode switch): each is recorded with its
 * parameters and logged.
 */
public class AnalyticsMediator {

    private static final String TAG = "AnalyticsMediator";
    private static final AnalyticsMediator INSTANCE = new AnalyticsMediator();

    private final List<Map<String, String>> mEvents = Collections.synchronizedList(new ArrayList<>());

    public static AnalyticsMediator getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, String> params) {
        Map<String, String> tracked = new LinkedHashMap<>();
        tracked.put("event", event);
        if (params != null) {
            tracked.putAll(params);
        }
        mEvents.add(tracked);
        Logger2.log(TAG, "event " + tracked);
    }

    /** the events recorded so far, oldest first */
    public List<Map<String, String>> getEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }
}
