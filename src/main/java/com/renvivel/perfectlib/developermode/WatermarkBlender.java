package com.renvivel.perfectlib.developermode;

/**
 * The developer-mode watermark on rendered frames; PerfectLib sets whether the SDK runs in developer mode.
 */
public final class WatermarkBlender {
    public static volatile boolean isDeveloperMode;

    private WatermarkBlender() {
    }
}
