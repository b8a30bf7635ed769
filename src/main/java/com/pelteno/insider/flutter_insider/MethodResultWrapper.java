/*
 * Wraps a Flutter MethodChannel.Result so that success, error and notImplemented replies,
 * whichever thread calls them, are posted to the main looper and delivered there by the wrapped
 * result.
 */
package com.pelteno.insider.flutter_insider;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResultWrapper implements MethodChannel.Result {
    public final Handler handler;
    public final MethodChannel.Result methodResult;

    public MethodResultWrapper(MethodChannel.Result methodResult) {
        this.methodResult = methodResult;
        // The handler is bound to the main looper once, at construction, so every reply is
        // delivered on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void success(final Object result) {
        // Posting returns at once, and the reply is delivered later, in the order posted on this
        // handler.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                methodResult.success(result);
            }
        });
    }

    @Override
    public final void error(final String errorCode, final String errorMessage, final Object errorDetails) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                methodResult.error(errorCode, errorMessage, errorDetails);
            }
        });
    }

    @Override
    public final void notImplemented() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                methodResult.notImplemented();
            }
        });
    }
}
