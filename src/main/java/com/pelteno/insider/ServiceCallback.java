package com.pelteno.insider;

/** How a SessionSender reports the end of a send. */
interface ServiceCallback {
    void onComplete();

    void onFailure();

    void onCancel();

    void onRetry();
}
