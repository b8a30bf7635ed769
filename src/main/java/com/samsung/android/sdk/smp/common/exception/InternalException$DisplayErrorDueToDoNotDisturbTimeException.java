/*
 * Checked exception with no message or cause; only its type carries meaning for callers.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$DisplayErrorDueToDoNotDisturbTimeException extends Exception {
    public InternalException$DisplayErrorDueToDoNotDisturbTimeException() {
        super();
    }
}
