/*
 * Checked exception carrying no message or cause; its class alone identifies the failure.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$AppIconNotfoundException extends Exception {
    public InternalException$AppIconNotfoundException() {
        super();
    }
}
