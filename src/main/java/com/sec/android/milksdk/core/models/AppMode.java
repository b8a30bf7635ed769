package com.sec.android.milksdk.core.models;

/**
 * The shop the app works in: the consumer shop (the default) or the business shop. The business
 * mode is the one the ecom calls mark as app mode.
 */
public enum AppMode {
    B2C("Consumer"),
    B2B("Business");

    private static volatile AppMode sCurrent = B2C;

    private final String mDisplayName;

    AppMode(String displayName) {
        mDisplayName = displayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public static AppMode getCurrent() {
        return sCurrent;
    }

    /** Makes this the mode the app works in. */
    public void setCurrent() {
        sCurrent = this;
    }

    /** whether the app works in the business mode */
    public static boolean isActive() {
        return sCurrent == B2B;
    }
}
