package com.renvivel.uma.countly;

/**
 * Analytics settings from the init response.
 */
public final class CountlyConfig {
    /**
     * Recorded events are sent once this many are stored.
     */
    public static volatile int eventQueueSize = 10;

    private CountlyConfig() {
    }
}
