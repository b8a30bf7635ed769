package com.pelteno.insider;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Posts a stopped session's payload to the server's session stop endpoint. */
final class SessionSender {
    private static final int MAX_ATTEMPTS = 3;

    private final Context context;

    SessionSender(Context context) {
        this.context = context;
    }

    /** Sends on the calling thread and reports through the callback; retries a failed post twice. */
    void send(JSONObject payload, ServiceCallback callback) {
        if (payload == null || payload.length() == 0) {
            callback.onCancel();
            return;
        }
        for (int attempt = 1; attempt <= MAX_ATTEMPTS; attempt++) {
            if (sendPayload(payload)) {
                callback.onComplete();
                return;
            }
            if (attempt < MAX_ATTEMPTS) {
                callback.onRetry();
            }
        }
        callback.onFailure();
    }

    /** Sends on the calling thread; true when the server took the payload. */
    boolean sendPayload(JSONObject payload) {
        String url = Config.sessionStopUrl(context);
        try {
            Http.post(url, payload.toString());
            return true;
        } catch (Exception e) {
            Logger.log(LogMessage.requestFailed, Log.WARN, url, e);
            return false;
        }
    }
}
