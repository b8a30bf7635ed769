/*
 * Exception for a non-successful HTTP reply that keeps the status code and the raw error body,
 * which can be parsed into a PlatformError on demand.
 */
package com.samsung.sdkcontentservices.api;

import com.samsung.sdkcontentservices.api.retrofit.CustomGsonConverterFactory;

public class PlatformException extends Exception {
    public final int code;
    public final byte[] errorBody;

    public PlatformException(int code, byte[] errorBody, String message, Throwable cause) {
        super(message, cause);
        this.code = code;

        this.errorBody = errorBody;
    }

    public PlatformError getPlatformError() {
        if (errorBody != null) {
            // Decoded with the platform default charset and parsed afresh on each call; a null
            // body yields null.
            String mgs = new String(errorBody);
            return CustomGsonConverterFactory.create().getGson().fromJson(mgs, PlatformError.class);
        } else {
            return null;
        }
    }
}
