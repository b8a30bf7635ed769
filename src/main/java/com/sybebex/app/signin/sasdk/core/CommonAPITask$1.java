/*
 * Failure callback passed by CommonAPIThread to the domain check: it marks a fresh bundle with
 * result "false" and code 1011 and hands it to the thread's handleResponse.
 */
package com.sybebex.app.signin.sasdk.core;

import android.os.Bundle;

public final class CommonAPITask$1 {
    public final Bundle responseBundle;
    public final CommonAPIThread listener;

    public CommonAPITask$1(Bundle bundle, CommonAPIThread thread) {
        this.responseBundle = bundle;
        this.listener = thread;
    }

    public final void onRequestFail() {
        this.responseBundle.putString("result", "false");
        this.responseBundle.putInt("code", 1011);
        this.listener.handleResponse(this.responseBundle);
    }
}
