/*
 * Runnable that sends one string to the shared static event sink of InsiderIDStreamHandler, and
 * drops it when no listener is attached.
 */
package com.pelteno.insider.flutter_insider;

public final class InsiderIDStreamHandler$1 implements Runnable {
    public InsiderIDStreamHandler$1(final String data) {
        this.data = data;
    }

    @Override
    public final void run() {
        if (InsiderIDStreamHandler.eventSink != null) {
            InsiderIDStreamHandler.eventSink.success(this.data);
        }
    }

    public final String data;
}
