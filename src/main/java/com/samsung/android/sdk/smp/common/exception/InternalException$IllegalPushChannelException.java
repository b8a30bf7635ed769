/*
 * Checked exception with no message or cause; catching its class identifies the failure.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$IllegalPushChannelException extends Exception {
    public InternalException$IllegalPushChannelException() {
        super();
    }
}
