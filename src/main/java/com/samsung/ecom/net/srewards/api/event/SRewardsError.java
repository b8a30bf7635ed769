/*
 * Pairs a numeric error code with a message for a failed rewards call.
 */
package com.samsung.ecom.net.srewards.api.event;

public class SRewardsError {
    public int code;
    public String message;

    public SRewardsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final class ERROR_CODE {
        /**
         * SRewardsApi uses this when executing a call throws, in place of an HTTP status code.
         */
        public static final int GENERIC_EXCEPTION_CODE = -1;
        public static final int KRYPTON_API_NOT_INITIALIZED_CODE = -2;
    }

}
