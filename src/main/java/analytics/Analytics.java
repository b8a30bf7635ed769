package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger2;

/**
 * The app's analytics of push notifications: each received, opened or dismissed notification is
 * recorded with its type, message id, id, sent time and channel importance, and logged.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    private final List<Map<String, String>> mEvents = Collections.synchronizedList(new ArrayList<>());

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackNotificationEvent(String event, String type, String messageId, String id, String messageTime,
            int importance) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("type", type);
        params.put("message_id", messageId);
        params.put("id", id);
        params.put("message_time", messageTime);
        params.put("importance", String.valueOf(importance));
        mEvents.add(params);
        Logger2.log(TAG, "notification event " + params);
    }

    /** the notification events recorded so far, oldest first */
    public List<Map<String, String>> getNotificationEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }
}
