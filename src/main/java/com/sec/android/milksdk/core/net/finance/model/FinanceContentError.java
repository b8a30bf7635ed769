/*
 * Holds an integer error code and a message, both public and both set in the constructor.
 */
package com.sec.android.milksdk.core.net.finance.model;

public class FinanceContentError {
    public int code;
    public String message;

    public FinanceContentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
