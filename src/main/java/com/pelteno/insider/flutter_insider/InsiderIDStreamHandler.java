/*
 * Holds the current Flutter event-channel sink in a static field so other classes can push values
 * to it; onListen stores the sink and onCancel clears it.
 */
package com.pelteno.insider.flutter_insider;

import android.os.Handler;

import io.flutter.plugin.common.EventChannel;

public final class InsiderIDStreamHandler implements EventChannel.StreamHandler {
    public static Handler handler;
    /**
     * Null while no Dart listener is subscribed, so readers must check it before use.
     */
    public static EventChannel.EventSink eventSink;

    public InsiderIDStreamHandler() {
        super();
    }


    @Override
    public final void onListen(final Object arguments, final EventChannel.EventSink eventSinkImplementation) {
        eventSink = eventSinkImplementation;
    }

    @Override
    public final void onCancel(final Object arguments) {
        eventSink = null;
    }
}
