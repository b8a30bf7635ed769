/*
 * Checked exception that may be built with a detail message or with none.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$ImageDecodingException extends Exception {
    public InternalException$ImageDecodingException(final String msg) {
        super(msg);
    }

    public InternalException$ImageDecodingException() {
        super();
    }
}
