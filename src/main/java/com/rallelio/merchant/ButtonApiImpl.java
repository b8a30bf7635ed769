/*
 * Each public call builds a JSON body, gets a POST builder from request(), which adds the content
 * type and, once an application id is set, the X-Application-Id header, and hands the built
 * request to execute(). execute() writes the body, accepts only 2xx answers and parses the reply
 * into a JSONObject. JSON errors while building a body or parsing a reply surface as
 * ButtonNetworkException. The pending-link answer is kept in a TtlReference shared across calls.
 */
package com.rallelio.merchant;

import com.rallelio.merchant.exception.ButtonNetworkException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButtonApi over HTTP: each call is an ApiRequest posted as JSON to the API's base URL, which the
 * host hands in from its configuration. The pending link is fetched once and kept for
 * PENDING_LINK_TTL_MS.
 */
class ButtonApiImpl implements ButtonApi {

    /**
     * Ten minutes: 10 × 60 × 1000 = 600,000 ms.
     */
    static final long PENDING_LINK_TTL_MS = 10 * 60 * 1000L;

    private final String baseUrl;

    private String applicationId;

    /**
     * Null until the first successful pending-link fetch.
     */
    private TtlReference<PostInstallLink> pendingLink;

    ButtonApiImpl(String baseUrl) {
        // Normalises the base so paths join with exactly one slash: a base of "host" becomes
        // "host/", and "v1/app/order" then joins as "host/v1/app/order".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public String getApplicationId() {
        return this.applicationId;
    }

    @Override
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public PostInstallLink getPendingLink(String applicationId, String deviceId, Map additionalParameters)
            throws ButtonNetworkException {
        // With no reference yet, or when get() gives null, the call falls through to a fresh
        // request.
        PostInstallLink cached = pendingLink == null ? null : pendingLink.get();
        // A hit is returned whatever deviceId or parameters this call passes.
        if (cached != null) {
            return cached;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("application_id", applicationId);
            body.put("device_id", deviceId);
            if (additionalParameters != null) {
                body.put("parameters", new JSONObject(additionalParameters));
            }
            JSONObject response = execute(request("v1/app/deferred-deeplink").setBody(body).build());
            // optBoolean gives false and optString gives null when a key is missing, so a blank
            // reply, parsed as {}, yields a link with match false and a null action.
            PostInstallLink link = new PostInstallLink(response.optBoolean("match"),
                    response.optString("action", null));
            // Only a parsed reply is cached. Failures throw before this line, so the next call
            // asks the server again.
            pendingLink = new TtlReference<>(link, PENDING_LINK_TTL_MS);
            return link;
        } catch (JSONException e) {
            throw new ButtonNetworkException("Bad pending link", e);
        }
    }

    @Override
    public Void postEvents(List events, String context) throws ButtonNetworkException {
        try {
            JSONObject body = new JSONObject();
            body.put("events", new JSONArray(events));
            body.put("context", context);
            execute(request("v1/app/events").setBody(body).build());
            return null;
        } catch (JSONException e) {
            throw new ButtonNetworkException("Bad events", e);
        }
    }

    @Override
    public Void postOrder(Order order, String context, String referenceId, String idsList)
            throws ButtonNetworkException {
        try {
            JSONObject body = new JSONObject();
            body.put("order_id", order.getId());
            // The amount goes out as a long in the currency's smallest unit, as Order holds it.
            body.put("amount", order.getAmount());
            body.put("currency", order.getCurrencyCode());
            body.put("btn_ref", referenceId);
            body.put("ids", idsList);
            body.put("context", context);
            execute(request("v1/app/order").setBody(body).build());
            return null;
        } catch (JSONException e) {
            throw new ButtonNetworkException("Bad order", e);
        }
    }

    @Override
    public Void postActivity(String activityType, List events, String event_id, String applicationId)
            throws ButtonNetworkException {
        try {
            JSONObject body = new JSONObject();
            body.put("application_id", applicationId);
            body.put("event_id", event_id);
            body.put("events", new JSONArray(events));
            // The activity type becomes the last path segment as given.
            execute(request("v1/app/activity/" + activityType).setBody(body).build());
            return null;
        } catch (JSONException e) {
            throw new ButtonNetworkException("Bad activity", e);
        }
    }

    private ApiRequest.Builder request(String path) {
        ApiRequest.Builder builder = new ApiRequest.Builder(ApiRequest.RequestMethod.POST, path)
                .addHeader("Content-Type", "application/json");
        if (applicationId != null) {
            builder.addHeader("X-Application-Id", applicationId);
        }
        return builder;
    }

    /**
     * Sends the request and returns the JSON object it answers (empty when it answers no body).
     */
    private JSONObject execute(ApiRequest request) throws ButtonNetworkException {
        HttpURLConnection connection = null;
        try {
            // The request path is appended to the normalised base URL.
            connection = (HttpURLConnection) new URL(baseUrl + request.getPath()).openConnection();
            connection.setRequestMethod(request.getRequestMethod().getValue());
            for (Object header : request.getHeaders().entrySet()) {
                Map.Entry entry = (Map.Entry) header;
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            // Needed before getOutputStream, or the connection refuses to send a body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody().toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status outside 200–299 throws here. That exception is neither an IOException nor
            // a JSONException, so it passes the catch below unchanged, and the finally still
            // disconnects.
            if (code < 200 || code >= 300) {
                throw new ButtonNetworkException("HTTP " + code + " from " + request.getPath());
            }
            String text = read(connection.getInputStream());
            // A blank body becomes an empty object. A body that is not a JSON object throws a
            // JSONException, which the catch wraps.
            return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new ButtonNetworkException("Request to " + request.getPath() + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the stream it was handed, even when a read fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after all of them are read, so a multi-byte
            // character split across buffers stays intact.
            return bytes.toString("UTF-8");
        }
    }
}
