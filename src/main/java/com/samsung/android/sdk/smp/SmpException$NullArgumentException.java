/*
 * Checked exception for a null argument; its constructor also logs the message through SmpLog.he
 * as soon as it is created.
 */
package com.samsung.android.sdk.smp;

import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class SmpException$NullArgumentException extends Exception {
    public SmpException$NullArgumentException(String message) {
        super(message);
        SmpLog.he("SmpException", "NullArgumentException. ".concat(message));
    }
}
