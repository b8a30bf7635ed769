/*
 * Checked exception with no message or cause; its class is the only information.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$NotSupportedTypeException extends Exception {
    public InternalException$NotSupportedTypeException() {
        super();
    }
}
