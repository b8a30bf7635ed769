/*
 * Enumerates the tag types used for keyword search; the private constructor fixes a value string,
 * a subtype key and a free-tag flag for each constant. Most values come from SkuBeautyMode feature
 * types, and only the three face-contour constants have a non-empty subtype. Each constant
 * overrides isEnabled and reads the shared PerfectLib.enabledFunctionalities set at call time: the
 * makeup types check MAKEUP, HAIR_DYE checks HAIR_COLOR, and LOOK checks both.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;

/**
 * The tag type that is used to do keyword search.
 */
@Keep
@KeepPublicClassMembers
public enum TagType {

    /**
     * The only non-free type. Its isEnabled is true only when neither MAKEUP nor HAIR_COLOR is
     * enabled, so enabling either one makes it false.
     */
    LOOK(
            "look",
            "",
            false) {
        @Override
        boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP)
                    && !PerfectLib.enabledFunctionalities.contains(Functionality.HAIR_COLOR);
        }
    },
    BLUSH(
            SkuBeautyMode.FeatureType.BLUSH.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYELINER(
            SkuBeautyMode.FeatureType.EYE_LINE.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYESHADOW(
            SkuBeautyMode.FeatureType.EYE_SHADOW.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYEBROW(
            SkuBeautyMode.FeatureType.EYE_BROW.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    /**
     * HIGHLIGHTER, CONTOUR and HIGHLIGHTER_AND_CONTOUR share one feature value and differ only by
     * subtype, so both fields are needed to tell them apart.
     */
    HIGHLIGHTER(
            SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(),
            ItemSubType.HIGHLIGHT.getKey(),
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    CONTOUR(
            SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(),
            ItemSubType.CONTOUR.getKey(),
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    HIGHLIGHTER_AND_CONTOUR(
            SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(),
            ItemSubType.HIGHLIGHT_CONTOUR.getKey(),
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    FOUNDATION(
            SkuBeautyMode.FeatureType.SKIN_TONE.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    LIPSTICK(
            SkuBeautyMode.FeatureType.LIPSTICK.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    MASCARA(
            SkuBeautyMode.FeatureType.EYE_LASH.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    /**
     * Unlike the makeup types, this depends on HAIR_COLOR: with only MAKEUP enabled, isEnabled
     * still returns true.
     */
    HAIR_DYE(
            SkuBeautyMode.FeatureType.HAIR_DYE.toString(),
            "",
            true) {
        @Override
        final boolean isEnabled() {
            return !PerfectLib.enabledFunctionalities.contains(Functionality.HAIR_COLOR);
        }
    };

    /**
     * String form of the feature type, or the literal look for LOOK.
     */
    final String value;
    /**
     * Empty string unless the constant is one of the three face-contour variants.
     */
    final String subType;
    /**
     * False only for LOOK.
     */
    final boolean freeTag;

    private TagType(String value, String subType, boolean freeTag) {
        this.value = value;
        this.subType = subType;
        this.freeTag = freeTag;
    }

    /**
     * Returns true when the functionality this tag type needs is not enabled.
     */
    abstract boolean isEnabled();

}
