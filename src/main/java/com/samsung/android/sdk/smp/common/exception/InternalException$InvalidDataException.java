/*
 * Checked exception with no message or cause; callers distinguish it by class.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$InvalidDataException extends Exception {
    public InternalException$InvalidDataException() {
        super();
    }
}
