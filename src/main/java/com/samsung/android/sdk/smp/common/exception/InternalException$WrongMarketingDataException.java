/*
 * Checked exception built either with a detail message or with none, which leaves getMessage null.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$WrongMarketingDataException extends Exception {
    public InternalException$WrongMarketingDataException(final String msg) {
        super(msg);
    }

    public InternalException$WrongMarketingDataException() {
        super();
    }
}
