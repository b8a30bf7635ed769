/*
 * Response event whose payload type is a String.
 */
package com.sec.android.milksdk.core.net.krypton.event;

public class KryptonReportStatsdResponseEvent extends KryptonResponseEvent<String> {
    public KryptonReportStatsdResponseEvent(KryptonRequestEvent request) {
        super(request);
    }
}
