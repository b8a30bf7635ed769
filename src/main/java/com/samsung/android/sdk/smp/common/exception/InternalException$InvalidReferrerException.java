/*
 * Checked exception with no message or cause; only the type identifies the failure.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$InvalidReferrerException extends Exception {
    public InternalException$InvalidReferrerException() {
        super();
    }
}
