/*
 * Checked exception carrying an error code and message in public fields, while the inherited
 * exception message stays null.
 */
package com.samsung.android.sdk.smp.common.exception;

public final class InternalException$BuildClientsException extends Exception {
    public final String mErrorCode;
    public final String mErrorMessage;


    public InternalException$BuildClientsException(String errorCode, String errorMessage) {
        super();
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}
