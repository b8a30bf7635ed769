/*
 * Checked exception with no message or cause; its type is the only signal.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$InvalidArgumentException extends Exception {
    public InternalException$InvalidArgumentException() {
        super();
    }
}
