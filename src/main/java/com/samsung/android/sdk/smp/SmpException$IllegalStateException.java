/*
 * Checked exception that SDK calls declare for an invalid state; it carries only a message.
 */
package com.samsung.android.sdk.smp;

public final class SmpException$IllegalStateException extends Exception {
    public SmpException$IllegalStateException(String message) {
        super(message);
    }
}
