package com.samsung.android.sdk.smp;

import com.samsung.android.sdk.smp.common.util.SmpLog;

public final class SmpException$DBException extends Exception {
    // kind 1 carries the wakelock message; any other kind has no message and is logged
    public SmpException$DBException(int kind) {
        super(kind == 1 ? "wakelock requires a foreground activity" : null);
        if (kind != 1) {
            SmpLog.he("SmpException", "DBException");
        }
    }

    /**
     * Carries the caller's message and, unlike the int constructor, logs nothing.
     */
    public SmpException$DBException(String message) {
        super(message);
    }
}
