// Stand-in for the ZalbetiaDigital feedback SDK (com.zalbetia.digital.mobilesdk), which no registry serves:
// an error the SDK reports, with its numeric code.
package com.zalbetia.digital.mobilesdk;

public class MDExternalError {
    public static final int NOT_INITIALIZED = 1;
    public static final int SDK_STOPPED = 2;
    public static final int INVALID_ARGUMENT = 3;
    public static final int NO_ACTIVITY = 4;
    public static final int INTERCEPT_DISABLED = 5;
    public static final int NO_ENGAGEMENT = 6;

    private final int errorCode;
    private final String message;

    public MDExternalError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MDExternalError(" + errorCode + ", " + message + ")";
    }
}
