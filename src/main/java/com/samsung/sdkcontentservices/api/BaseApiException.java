/*
 * Checked exception that wraps every network-layer failure; each shorter constructor delegates to
 * the two-argument one, passing null for the message or the cause.
 */
package com.samsung.sdkcontentservices.api;

public class BaseApiException extends Exception {
    public BaseApiException() {
        this((String) null);
    }

    public BaseApiException(String message) {
        this(message, null);
    }

    public BaseApiException(Throwable throwable) {
        this(null, throwable);
    }

    public BaseApiException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
