/*
 * Records analytics events into a local store and ships them in batches. recordEvent adds each
 * event and calls flush once the stored count reaches the limit; flush packs the drained events
 * into one form-encoded string, stores it as a connection, then posts the stored connections in
 * turn.
 */
package com.renvivel.uma.countly;

import android.content.Context;

import com.renvivel.uma.log.Log2;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The analytics session: events are stored in the event table; once CountlyConfig.eventQueueSize are
 * stored, or on flush, they are packed into one request ("connection") and the stored requests are posted
 * to the analytics server's /i, oldest first. A request that fails stays stored for the next flush.
 */
public final class Countly {
    private final CountlyCore core;
    private final String serverUrl;
    private final String appKey;
    private final String deviceId;

    public Countly(Context context, String serverUrl, String appKey, String deviceId) {
        this.core = new CountlyCore(context);
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.deviceId = deviceId;
    }

    public void recordEvent(String key, Map segmentation, int count) {
        // Every event recorded here gets a sum of zero.
        core.addEvent(key, segmentation, count, 0, new TimeInfo());
        // With the default limit of 10, the tenth stored event triggers the flush.
        if (core.getEventCount() >= CountlyConfig.eventQueueSize) {
            flush();
        }
    }

    public synchronized void flush() {
        final List events = core.drainEvents();
        if (!events.isEmpty()) {
            final JSONArray array = new JSONArray();
            for (Object event : events) {
                array.put(((Version32Upgrade) event).toJson());
            }
            // Each value is URL-encoded, so the events JSON cannot break the form fields apart.
            core.addConnection("app_key=" + encode(appKey) + "&device_id=" + encode(deviceId)
                    + "&events=" + encode(array.toString()));
        }
        // Without a server URL the packed batch is still stored, but nothing is posted.
        if (serverUrl == null || serverUrl.isEmpty()) {
            return;
        }
        while (!core.isConnectionsEmpty()) {
            final String data = core.getFirstConnection();
            // A null entry is removed without posting. A failed post stops the loop, so that entry
            // and the ones after it keep their order for the next flush.
            if (data != null && !post(data)) {
                return;
            }
            core.removeFirstConnection();
        }
    }

    private boolean post(String data) {
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(serverUrl + "/i").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            // Any 2xx status counts as sent: 204 / 100 is 2, while a 302 gives 3 and keeps the
            // entry.
            return http.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            Log2.debug("Countly", "[post] failed", e);
            return false;
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }

    /**
     * A null value becomes an empty field. The checked exception of URLEncoder, an IOException
     * subtype, cannot occur for UTF-8.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
