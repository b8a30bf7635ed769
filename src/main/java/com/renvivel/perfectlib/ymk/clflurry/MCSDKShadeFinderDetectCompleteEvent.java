/*
 * Event built with null name and version and no parameters.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public final class MCSDKShadeFinderDetectCompleteEvent extends BaseEvent {
    protected MCSDKShadeFinderDetectCompleteEvent() {
        super(null);
    }
}
