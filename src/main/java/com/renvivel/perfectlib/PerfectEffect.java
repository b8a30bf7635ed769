package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;

/**
 * An effect that the SDK applies, with the beauty mode and subtype it is made of; its event feature is
 * the subtype's where the subtype has one, else the mode's.
 */
public enum PerfectEffect {
    NAIL(BeautyMode.NAIL, ItemSubType.NAIL_POLISH),
    NAIL_TIP(BeautyMode.NAIL, ItemSubType.NAIL_TIP),
    RING(BeautyMode.RING, ItemSubType.NONE),
    WATCH(BeautyMode.WATCH, ItemSubType.NONE),
    BRACELET(BeautyMode.BRACELET, ItemSubType.NONE),
    JEWELRY(BeautyMode.JEWELRY, ItemSubType.NONE),
    NECKLACE(BeautyMode.NECKLACE, ItemSubType.NONE),
    EARRINGS(BeautyMode.EARRINGS, ItemSubType.NONE),
    BACKGROUND(BeautyMode.BACKGROUND, ItemSubType.NONE),
    FUN_STICKER(BeautyMode.UNDEFINED, ItemSubType.NONE);

    public final BeautyMode beautyMode;
    public final ItemSubType itemSubType;
    public final YMKFeatures$EventFeature eventFeature;

    PerfectEffect(BeautyMode beautyMode, ItemSubType itemSubType) {
        this.beautyMode = beautyMode;
        this.itemSubType = itemSubType;
        this.eventFeature = itemSubType.getEventFeature() != null ? itemSubType.getEventFeature() : beautyMode.getEventFeature();
    }

    /**
     * The effect of this mode and subtype; a subtype the mode has no effect for falls back to the mode's
     * first effect (NAIL for a nail without subtype).
     */
    public static PerfectEffect of(BeautyMode beautyMode, ItemSubType itemSubType) {
        PerfectEffect ofMode = null;
        for (PerfectEffect effect : values()) {
            if (effect.beautyMode == beautyMode) {
                if (effect.itemSubType == itemSubType) {
                    return effect;
                }
                if (ofMode == null) {
                    ofMode = effect;
                }
            }
        }
        if (ofMode == null) {
            throw new IllegalArgumentException("no effect for " + beautyMode + "/" + itemSubType);
        }
        return ofMode;
    }
}
