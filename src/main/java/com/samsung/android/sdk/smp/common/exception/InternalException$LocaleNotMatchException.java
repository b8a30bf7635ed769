/*
 * Checked exception with no message or cause; catching its class identifies it.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$LocaleNotMatchException extends Exception {
    public InternalException$LocaleNotMatchException() {
        super();
    }
}
