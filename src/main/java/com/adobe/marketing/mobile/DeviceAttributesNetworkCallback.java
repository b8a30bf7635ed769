/*
 * Turns a finished network response into a DeviceAttributesNetworkResult and passes it to the
 * stored callback. Classification is delegated to DeviceAttributesNetworkService.classify. Any
 * throwable from that step becomes a FAILED result instead. The connection is closed in a finally
 * block before the callback runs, so the callback never sees an open connection.
 */
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.HttpConnecting;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NetworkCallback;

public final class DeviceAttributesNetworkCallback implements NetworkCallback {

    public final DeviceAttributesNetworkService service;
    public final String url;
    public final AdobeCallback<DeviceAttributesNetworkResult> callback;

    public DeviceAttributesNetworkCallback(
            final DeviceAttributesNetworkService service,
            final String url,
            final AdobeCallback<DeviceAttributesNetworkResult> callback) {
        this.service = service;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void call(final HttpConnecting connection) {
        DeviceAttributesNetworkResult result;

        try {
            // classify is static, so the service instance is only used to reach it; a null
            // connection yields a RETRY result rather than an exception.
            result = service.classify(connection, url);
        } catch (final Throwable ex) {
            Log.error(
                    "Edge",
                    "DeviceAttributesNetworkService",
                    "Unexpected error classifying device attributes response for url %s: %s",
                    url,
                    ex.getLocalizedMessage());

            // Keeps the HTTP code only when it can be read and is positive. A failing or
            // non-positive getResponseCode leaves it null.
            Integer code = null;
            if (connection != null) {
                try {
                    final int rawCode = connection.getResponseCode();
                    if (rawCode > 0) {
                        code = rawCode;
                    }
                } catch (final Throwable ignored) {
                }
            }

            result = new DeviceAttributesNetworkResult(
                    DeviceAttributesNetworkResult.Type.FAILED,
                    code,
                    0);
        } finally {
            // Runs whether classify succeeded or threw; close tolerates a null connection and
            // swallows its own errors.
            DeviceAttributesNetworkService.close(connection);
        }

        // Called only after the connection is closed, with exactly one result per call.
        callback.call(result);
    }
}
