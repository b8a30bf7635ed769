/*
 * Event created with null name and version, holding no parameters.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public final class MCSDKSkincareDetectCompleteEvent extends BaseEvent {
    protected MCSDKSkincareDetectCompleteEvent() {
        super(null);
    }
}
