package appcommon;

import com.samsung.ecom.net.util.retro.model.RetroResponseCode;

/**
 * Failures the SDK answers itself, without a call: each has a negative code of its own so callers
 * can tell it from an HTTP status.
 */
public enum ErrorCode {
    FAIL_INVALID_ZIP(-1001, "Invalid zip code"),
    FAIL_SA_LOGIN_REQUIRED(-1002, "Sign-in required");

    private final int mCode;
    private final String mMessage;

    ErrorCode(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getCode() {
        return mCode;
    }

    /** the failure as a response code: its code, its name as the error and its message */
    public RetroResponseCode toResponseCode() {
        return new RetroResponseCode(mCode, mMessage, name(), mMessage);
    }
}
