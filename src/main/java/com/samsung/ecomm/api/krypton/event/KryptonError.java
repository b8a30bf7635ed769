/*
 * Pairs a numeric error code with a message, and the nested constants name three fixed negative
 * codes.
 */
package com.samsung.ecomm.api.krypton.event;

@SuppressWarnings("WeakerAccess")
public class KryptonError {
    public int code;
    public String message;

    public KryptonError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The codes are distinct negative values: -1 for a generic exception, -2 when the API is not
     * initialized, and -3 for a forced error.
     */
    public static final class ERROR_CODE {
        public static final int GENERIC_EXCEPTION_CODE = -1;
        public static final int KRYPTON_API_NOT_INITIALIZED_CODE = -2;
        public static final int FORCED_ERROR = -3;

    }
}
