// Stand-in for the marketing SDK's error values handed to AdobeCallbackWithError.fail.
package com.adobe.marketing.mobile;

/**
 * Only some of the SDK's error values are here; the SDK also has others, such as CALLBACK_NULL.
 */
public final class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);
    public static final AdobeError CALLBACK_TIMEOUT = new AdobeError("general.callback.timeout", 1);
    public static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not.initialized", 11);
    public static final AdobeError NETWORK_ERROR = new AdobeError("network.error", 13);
    public static final AdobeError INVALID_REQUEST = new AdobeError("invalid.request", 14);
    public static final AdobeError INVALID_RESPONSE = new AdobeError("invalid.response", 15);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
