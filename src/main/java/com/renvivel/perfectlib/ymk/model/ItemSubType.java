/*
 * Enumerates item sub-types, each bound to a BeautyMode, an event feature that may be null, and
 * one or more string keys. The first key is the canonical value returned by getKey, and of() turns
 * an incoming sub-type string into a constant by matching both the mode and any of its keys.
 */
package com.renvivel.perfectlib.ymk.model;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public enum ItemSubType {
    NONE(BeautyMode.UNDEFINED, null, "none"),
    EYELASHES(BeautyMode.EYE_LASHES, YMKFeatures$EventFeature.FakeEyelashes, "eyelashes"),
    /**
     * The extra empty key makes an empty sub-type under EYE_LASHES resolve to MASCARA instead of
     * NONE. CONTOUR and NAIL_POLISH do the same for their modes.
     */
    MASCARA(BeautyMode.EYE_LASHES, YMKFeatures$EventFeature.Eyelashes, "mascara", ""),
    HIGHLIGHT(BeautyMode.FACE_CONTOUR, YMKFeatures$EventFeature.FaceHighlight, "highlight"),
    CONTOUR(BeautyMode.FACE_CONTOUR, YMKFeatures$EventFeature.FaceContourPattern, "contour", ""),
    HIGHLIGHT_CONTOUR(BeautyMode.FACE_CONTOUR, YMKFeatures$EventFeature.HighlightContour, "highlight_contour"),
    EYEWEAR_CUBE(BeautyMode.EYE_WEAR, null, "cubeEyewear"),
    EYEWEAR_3D(BeautyMode.EYE_WEAR, null, "real3DEyewear"),
    NAIL_POLISH(BeautyMode.NAIL, null, "polishNail", ""),
    NAIL_TIP(BeautyMode.NAIL, null, "pressOnNail");

    public final BeautyMode primaryType;
    private final YMKFeatures$EventFeature eventFeature;
    private final String key;
    private final Set<String> queryKeys;

    // The first key is the main key; all keys are used for lookup.
    ItemSubType(BeautyMode primaryType, YMKFeatures$EventFeature eventFeature, String... keys) {
        this.primaryType = primaryType;
        this.eventFeature = eventFeature;
        this.key = keys[0];
        this.queryKeys = ImmutableSet.copyOf(keys);
    }

    /**
     * Scans the constants in declaration order and returns the first whose mode matches by
     * identity and whose keys contain subType. For example, of(NAIL, "pressOnNail") gives
     * NAIL_TIP, while a null or unknown string falls through to NONE.
     */
    public static ItemSubType of(BeautyMode primaryType, String subType) {
        for (ItemSubType v : ItemSubType.values()) {
            if (v.primaryType == primaryType) {
                for (String apiTypeKey : v.getQueryKeys()) {
                    if (apiTypeKey.equals(subType)) {
                        return v;
                    }
                }
            }
        }
        return NONE;
    }

    public final YMKFeatures$EventFeature getEventFeature() {
        return eventFeature;
    }

    public final String getKey() {
        return key;
    }

    public final Set<String> getQueryKeys() {
        return queryKeys;
    }
}
