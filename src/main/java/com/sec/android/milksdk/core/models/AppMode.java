package com.sec.android.milksdk.core.models;

import util.PreferenceStore;

/**
 * The shop the app works in: the consumer shop (the default) or the business shop. The business
 * mode is the one the ecom calls mark as app mode.
 */
public enum AppMode {
    B2C("Consumer"),
    B2B("Business");

    private static final String KEY_RECORDS_MODE = "com.sec.android.milksdk.core.models.AppMode.KEY_RECORDS_MODE";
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

    /**
     * Whether the stored records were made in another mode than the current one (they are then
     * cleared); the current mode is noted as the records' mode.
     */
    public static boolean requiresRecordCleanup() {
        String recordsMode = PreferenceStore.getString(KEY_RECORDS_MODE, null);
        PreferenceStore.putString(KEY_RECORDS_MODE, sCurrent.name());
        return recordsMode != null && !recordsMode.equals(sCurrent.name());
    }

    /** whether the app works in the business mode */
    public static boolean isActive() {
        return sCurrent == B2B;
    }
}
