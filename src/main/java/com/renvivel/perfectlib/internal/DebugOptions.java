package com.renvivel.perfectlib.internal;

/**
 * The debug options PerfectLib applies after DebugConfig is loaded during init. No caller shows
 * an option of its own, so applying them changes nothing.
 */
public final class DebugOptions {

    private DebugOptions() {
    }

    public static void apply() {
    }
}
