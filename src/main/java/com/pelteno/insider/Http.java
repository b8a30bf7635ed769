/*
 * Sends one JSON request per call over HttpURLConnection with 15-second connect and read timeouts,
 * writing a UTF-8 body only when one is given, and returns the whole response body as a UTF-8
 * string. Statuses outside 200 to 299 become IOExceptions, and the connection is disconnected on
 * every path.
 */
package com.pelteno.insider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The SDK's JSON requests to its server. */
final class Http {
    private static final int TIMEOUT_MS = 15000;

    private Http() {
    }

    /** Posts the JSON body; returns the response body, or throws on a failure or a non-2xx status. */
    static String post(String url, String body) throws IOException {
        return request(url, "POST", body);
    }

    /**
     * Like post but sends no body.
     */
    static String get(String url) throws IOException {
        return request(url, "GET", null);
    }

    private static String request(String url, String method, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            // A null body, as for GET, skips setDoOutput and the Content-Type header, so the
            // request carries no body.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request and waits for the status; for example 204 passes
            // the check, while 304 and 404 throw.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            // Reads in 4096-byte chunks until read returns -1, then decodes all the collected
            // bytes at once, so a multi-byte character split across two chunks still decodes
            // correctly.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs after the return or the throw alike, releasing the connection.
            connection.disconnect();
        }
    }
}
