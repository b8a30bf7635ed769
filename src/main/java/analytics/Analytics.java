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

    private volatile String mCurrentPage;

    /** the page last viewed (the last sendPageView), or null */
    public String getCurrentPage() {
        return mCurrentPage;
    }

    /** the name of the screen shown: the page last viewed */
    public String getScreenName() {
        return mCurrentPage;
    }

    /** Records a page view; the page becomes the current page. */
    public void sendPageView(String page) {
        mCurrentPage = page;
        record("page_view", page, null, null);
    }

    /** Records an action taken on a page. */
    public void sendEvent(String page, String action) {
        record("event", page, "action", action);
    }

    /** Records a link opened from a page. */
    public void trackLinkClick(String page, String url) {
        record("link_click", page, "url", url);
    }

    private void record(String event, String page, String key, String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", event);
        params.put("page", page);
        if (key != null) {
            params.put(key, value);
        }
        mEvents.add(params);
        Logger2.log(TAG, event + " " + params);
    }
}
