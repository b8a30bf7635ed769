/*
 * Sorts the HTTP response of a device attributes request into SUCCESS, RETRY or FAILED results.
 * classify reads the response code once and tests the success codes first, then
 * EdgeNetworkService's recoverable codes. Anything else is an unrecoverable failure, logged with
 * details parsed from the error body. handleResponse wraps classify in a
 * DeviceAttributesNetworkCallback, which classifies, closes the connection through close, and then
 * delivers the result.
 */
package com.adobe.marketing.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.services.HttpConnecting;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.Networking;
import com.adobe.marketing.mobile.util.StreamUtils;
import com.adobe.marketing.mobile.util.StringUtils;

import org.json.JSONObject;

public final class DeviceAttributesNetworkService {

    public final Networking networkService;

    public DeviceAttributesNetworkService(final Networking networkService) {
        this.networkService = networkService;
    }

    @NonNull
    public static DeviceAttributesNetworkResult classify(
            @Nullable final HttpConnecting connection,
            @NonNull final String url) {
        // A missing connection counts as transient, giving RETRY with a null code and the 5-second
        // default delay.
        if (connection == null) {
            Log.debug(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Device attributes request with url %s returned null connection. Will retry in %d seconds.",
                    url,
                    5);
            return new DeviceAttributesNetworkResult(
                    DeviceAttributesNetworkResult.Type.RETRY,
                    null,
                    5);
        }

        final int code = connection.getResponseCode();

        // Success carries the HTTP code and a retry delay of 0.
        if (DeviceAttributesConstants.SUCCESS_RESPONSE_CODES.contains(code)) {
            Log.debug(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Device attributes request was successful (%d).",
                    code);

            return new DeviceAttributesNetworkResult(
                    DeviceAttributesNetworkResult.Type.SUCCESS,
                    code,
                    0);
        }

        // Recoverable codes give RETRY with a null code, so callers get only the delay, not the
        // HTTP status.
        if (EdgeNetworkService.recoverableNetworkErrorCodes.contains(code)) {
            final String retryHeader = connection.getResponsePropertyValue("Retry-After");
            int secondsToRetry = 5;

            // Only an all-digit Retry-After is used. "30" gives 30 seconds, and "0" keeps the
            // default 5. "99999999999" passes the regex but overflows parseInt; the
            // NumberFormatException is caught and 5 is kept.
            if (retryHeader != null && retryHeader.matches("\\d+")) {
                try {
                    final int parsedSeconds = Integer.parseInt(retryHeader);
                    if (parsedSeconds > 0) {
                        secondsToRetry = parsedSeconds;
                    }
                } catch (final NumberFormatException ex) {
                    Log.debug(
                            "Edge",
                            "DeviceAttributesNetworkService",
                            "Failed to parse Retry-After header with value of '%s' to an int with error: %s",
                            retryHeader,
                            ex.getLocalizedMessage());
                }
            }

            Log.debug(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Device attributes request returned recoverable code %d. Will retry in %d seconds.",
                    code,
                    secondsToRetry);

            return new DeviceAttributesNetworkResult(
                    DeviceAttributesNetworkResult.Type.RETRY,
                    null,
                    secondsToRetry);
        }

        String errorText;
        try {
            // Any failure reading the error stream leaves errorText null, so no details are
            // appended.
            errorText = StreamUtils.readAsString(connection.getErrorStream());
        } catch (final Exception ex) {
            Log.debug(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Failed to read device attributes response: %s",
                    ex.getLocalizedMessage());
            errorText = null;
        }

        final StringBuilder errorsAndReason = new StringBuilder();
        // The body is parsed as a JSON object only when non-empty. Each found detail is appended
        // with a leading space. Bad JSON is ignored, and the warning then ends right after the
        // code.
        if (!StringUtils.isNullOrEmpty(errorText)) {
            try {
                final JSONObject errorJson = new JSONObject(errorText);
                final String title = errorJson.optString("title", null);
                if (title != null) {
                    errorsAndReason.append(" title: ").append(title);
                }

                // "errors" is read from the nested "report" object and appended in its JSON text
                // form.
                final Object errors = errorJson.optJSONObject("report") != null
                        ? errorJson.optJSONObject("report").opt("errors")
                        : null;
                if (errors != null) {
                    errorsAndReason.append(" errors: ").append(errors);
                }
            } catch (final Exception ex) {
                // ignore
            }
        }

        Log.warning(
                "Edge",
                "DeviceAttributesNetworkService",
                "Device attributes request returned unrecoverable code %d.%s",
                code,
                errorsAndReason.toString());

        // Unrecoverable responses report their HTTP code with no retry delay.
        return new DeviceAttributesNetworkResult(
                DeviceAttributesNetworkResult.Type.FAILED,
                code,
                0);
    }

    /** Classifies the response for the hit processor's callback, then closes the connection. */
    public void handleResponse(final HttpConnecting connection, final String url,
            final AdobeCallback<DeviceAttributesNetworkResult> callback) {
        // A new callback is built per response, and the connection is closed before the given
        // callback is invoked.
        new DeviceAttributesNetworkCallback(this, url, callback).call(connection);
    }

    /**
     * Safe to call with null; close failures are logged at debug level and not rethrown.
     */
    public static void close(@Nullable final HttpConnecting connection) {
        if (connection == null) {
            return;
        }

        try {
            connection.close();
        } catch (final Throwable ex) {
            Log.debug(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Failed to close device attributes connection: %s",
                    ex.getLocalizedMessage());
        }
    }
}
