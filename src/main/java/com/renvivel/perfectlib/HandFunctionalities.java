/*
 * Ten read-only flags that enable or disable nail, ring, watch, bracelet and jewelry features,
 * each separately for live and photo use. The no-argument constructor turns every flag off, and
 * the KernelPreferences constructor reads each flag from the store. toString lists all ten.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.preference.KernelPreferences;
import com.google.common.base.MoreObjects;

/**
 * Hand made up functionality
 *
 * @see #isNailLiveEnabled
 * @see #isNailPhotoEnabled
 * @see #isRingLiveEnabled
 * @see #isRingPhotoEnabled
 * @see #isWatchLiveEnabled
 * @see #isWatchPhotoEnabled
 * @see #isBraceletLiveEnabled
 * @see #isBraceletPhotoEnabled
 * @see #isJewelryLiveEnabled
 * @see #isJewelryPhotoEnabled
 */
public final class HandFunctionalities {

    /**
     * All features off, the opposite of the preference-based default.
     */
    public HandFunctionalities() {
        isNailLiveEnabled = false;
        isNailPhotoEnabled = false;
        isRingLiveEnabled = false;
        isRingPhotoEnabled = false;
        isWatchLiveEnabled = false;
        isWatchPhotoEnabled = false;
        isBraceletLiveEnabled = false;
        isBraceletPhotoEnabled = false;
        isJewelryLiveEnabled = false;
        isJewelryPhotoEnabled = false;

    }

    /**
     * Each flag is read under its own fixed key and is true when that key is missing, so an empty
     * store enables every feature.
     */
    public HandFunctionalities(KernelPreferences preferences) {
        // The keys are opaque identifiers tied to stored values; changing one makes that flag read
        // its default of true until the new key is written.
        isNailLiveEnabled           = preferences.getBoolean("4dc308f1-eada-4e49-aa1e-0b3bfd3d509e", true);
        isNailPhotoEnabled          = preferences.getBoolean("25f91c6e-7522-4294-8a86-c2349ecfa982", true);
        isRingLiveEnabled           = preferences.getBoolean("adbd8b48-5bcb-465b-9079-c0ad816007b5", true);
        isRingPhotoEnabled          = preferences.getBoolean("ca796e8e-5512-43a9-baa7-8cfafb16051c", true);
        isWatchLiveEnabled          = preferences.getBoolean("9fb8b2f9-c36b-4bdf-ae05-ba0ac6a4eeea", true);
        isWatchPhotoEnabled         = preferences.getBoolean("05b09271-4b74-40f1-8281-752cee3036c2", true);
        isBraceletLiveEnabled       = preferences.getBoolean("6e526351-5032-48d2-8f3e-961c82d8af39", true);
        isBraceletPhotoEnabled      = preferences.getBoolean("8a4482f9-6238-4c9d-a238-14fca3e7abab", true);
        isJewelryLiveEnabled        = preferences.getBoolean("46b597e9-62f2-4b6b-9503-f8166528db97", true);
        isJewelryPhotoEnabled       = preferences.getBoolean("772a8c80-37ad-4fec-81d0-30da76c322e2", true);
    }

    /**
     * Final and set once in a constructor, so an instance never changes after creation; a new
     * settings state needs a new object.
     */
    public final boolean isNailLiveEnabled;
    public final boolean isNailPhotoEnabled;
    public final boolean isRingLiveEnabled;
    public final boolean isRingPhotoEnabled;
    public final boolean isWatchLiveEnabled;
    public final boolean isWatchPhotoEnabled;
    public final boolean isBraceletLiveEnabled;
    public final boolean isBraceletPhotoEnabled;
    public final boolean isJewelryLiveEnabled;
    public final boolean isJewelryPhotoEnabled;

    /**
     * Field names are written here as plain strings, so a renamed field needs its label changed
     * here too.
     */
    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("HandFunctionalities");
        helper.add("isNailLiveEnabled",       isNailLiveEnabled);
        helper.add("isNailPhotoEnabled",      isNailPhotoEnabled);
        helper.add("isRingLiveEnabled",       isRingLiveEnabled);
        helper.add("isRingPhotoEnabled",      isRingPhotoEnabled);
        helper.add("isWatchLiveEnabled",      isWatchLiveEnabled);
        helper.add("isWatchPhotoEnabled",     isWatchPhotoEnabled);
        helper.add("isBraceletLiveEnabled",   isBraceletLiveEnabled);
        helper.add("isBraceletPhotoEnabled",  isBraceletPhotoEnabled);
        helper.add("isJewelryLiveEnabled",    isJewelryLiveEnabled);
        helper.add("isJewelryPhotoEnabled",   isJewelryPhotoEnabled);
        return helper.toString();
    }
}
