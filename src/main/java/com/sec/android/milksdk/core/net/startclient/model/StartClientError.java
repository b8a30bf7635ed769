/*
 * Holds an error code and message; both fields stay public and can be changed after construction.
 */
package com.sec.android.milksdk.core.net.startclient.model;

public class StartClientError {

    public int code;
    public String message;

    public StartClientError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
