package com.renvivel.perfectlib.ph.clflurry;

/**
 * The tracking events' shared names.
 */
public final class TrackingEvent {
    private TrackingEvent() {
    }

    /**
     * Where a tracked effect was applied.
     */
    public enum Source {
        PHOTO_EDITING
    }
}
