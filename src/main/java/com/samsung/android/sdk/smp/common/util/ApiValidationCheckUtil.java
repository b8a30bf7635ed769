/*
 * Guards public SDK calls: the no-argument check rejects builds whose country rule fails, and the
 * varargs check runs that first and then rejects each missing argument, naming it in the exception
 * message.
 */
package com.samsung.android.sdk.smp.common.util;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.samsung.android.sdk.smp.SmpException$IllegalStateException;
import com.samsung.android.sdk.smp.SmpException$NullArgumentException;

public final class ApiValidationCheckUtil {
    /**
     * checkSmpApiValidity Check validation of the value for public API. If the value is null on the API,
     * throws the NullArgumentException when calling to the API.<br><br>
     *
     * If the value is String, check in the {@link TextUtils#isEmpty(CharSequence)}
     */
    @SafeVarargs
    public static void checkSmpApiValidity(Pair<String, Object>... args) throws SmpException$NullArgumentException, SmpException$IllegalStateException {
        // Country support is checked before the arguments, so an unsupported country throws
        // IllegalStateException even when arguments are also missing.
        checkSmpApiValidity();

        for (Pair<String, Object> pair : args) {
            String errorCause = pair.first;
            Object arg = pair.second;

            // Strings must be non-empty, so an empty string fails like null; other types fail only
            // on null. Pairs are checked in order and the first failure stops the loop, e.g. the
            // pair ("appId", null) throws with the message "appId is null".
            if (arg instanceof String) {
                if (TextUtils.isEmpty((String) arg)) {
                    throw new SmpException$NullArgumentException(errorCause + " is null");
                }
            } else {
                if (arg == null) {
                    throw new SmpException$NullArgumentException(errorCause + " is null");
                }
            }
        }
    }

    public static void checkSmpApiValidity() throws SmpException$IllegalStateException {
        if (!DeviceInfoUtil.isSupportCountryCode()) {
            SmpException$IllegalStateException illegalState = new SmpException$IllegalStateException(
                    "The current country code is not supported on this sdk." +
                            " should check the sdk that you are importing.");
            SmpLog.he("SmpException",
                    "IllegalStateException. The current country code is not supported on this sdk." +
                            " should check the sdk that you are importing.");
            throw illegalState;
        }
    }
}
