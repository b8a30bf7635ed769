package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

/**
 * The kernel preference store: keeps the last init response (the functionality licences and the analytics
 * settings), the cache limit, the preview mode and the feature switches.
 */
public final class PreferenceManager extends KernelPreferences {
    private static final String INIT_RESPONSE = "INIT_RESPONSE";
    private static final String MAX_CACHE_SIZE_IN_MB = "MAX_CACHE_SIZE_IN_MB";
    private static final String PREVIEW_MODE = "PREVIEW_MODE";
    /** The cache limit while setMaxCacheSize was never called. */
    private static final int DEFAULT_MAX_CACHE_SIZE_IN_MB = 200;

    private static final PreferenceManager INSTANCE = new PreferenceManager();

    private PreferenceManager() {
        super("KERNEL_PREFERENCES");
    }

    public static PreferenceManager getInstance() {
        return INSTANCE;
    }

    public void saveInitResponse(InitResponse response) {
        edit().putString(INIT_RESPONSE, GsonHelper.GSON.toJson(response)).apply();
    }

    private InitResponse getInitResponse() {
        return GsonHelper.GSON.fromJson(getString(INIT_RESPONSE, null), InitResponse.class);
    }

    /** The licences of the last init response; null before any was saved. */
    public InitResponse.FunctionalityLicenses getLicenses() {
        final InitResponse response = getInitResponse();
        return response == null ? null : response.functionalityLicenses;
    }

    /** The analytics settings of the last init response; null before any was saved. */
    public InitResponse.Analytics getAnalytics() {
        final InitResponse response = getInitResponse();
        return response == null ? null : response.analytics;
    }

    public int getMaxCacheSizeInMb() {
        return getInt(MAX_CACHE_SIZE_IN_MB, DEFAULT_MAX_CACHE_SIZE_IN_MB);
    }

    public boolean isPreviewMode() {
        return getBoolean(PREVIEW_MODE, false);
    }

    public void setPreviewMode(boolean isPreviewMode) {
        edit().putBoolean(PREVIEW_MODE, isPreviewMode).apply();
    }

    public boolean isFaceShaperEnabled() {
        return getBoolean("FACE_SHAPER_ENABLED", true);
    }

    public boolean isEyeEnlargerEnabled() {
        return getBoolean("EYE_ENLARGER_ENABLED", true);
    }

    public boolean isTeethWhiteningEnabled() {
        return getBoolean("TEETH_WHITENING_ENABLED", true);
    }

    public boolean isNecklaceEnabled() {
        return getBoolean("NECKLACE_ENABLED", true);
    }

    public boolean isPhotoNecklaceEnabled() {
        return getBoolean("PHOTO_NECKLACE_ENABLED", true);
    }
}
