/*
 * Lists the SKU feature types, each pairing a lowercase wire name with an integer makeup version,
 * and lets callers look up that version by wire name.
 */
package com.renvivel.perfectlib.ymk.model;

import com.renvivel.annotation.proguard.KeepPublicClassMemberNames;

@KeepPublicClassMemberNames
public final class SkuBeautyMode {
    public static enum FeatureType {
        BLUSH("blush", 71),
        SKIN_TONE("skin_toner", 39),
        EYE_SHADOW("eye_shadow", 80),
        EYE_CONTACT("eye_contact", 11),
        EYE_BROW("eye_brow", 85),
        EYE_LINE("eye_line", 68),
        EYE_LASH("eye_lash", 15),
        LIPSTICK("lipstick", 32),
        HAIR_DYE("hair_dye", 42),
        EYE_WEAR("eye_wear", 63),
        HAIR_BAND("hair_band", 0),
        NECKLACE("necklace", 60),
        EARRINGS("earrings", 90),
        FACE_CONTOUR_PATTERN("face_contour_pattern", 69),
        LIP_LINER("lip_liner", 40),
        NAIL("nail", 15),
        WATCH("watch", 81),
        BRACELET("bracelet", 82),
        RING("ring", 83),
        JEWELRY("jewelry", 78),
        BACKGROUND("background", 44),
        BRONZER("bronzer", 51),
        CONCEALER("concealer", 52),
        UNDEFINED("", 0),;

        private final String name;
        private final int makeupVersion;

        private FeatureType(String name, int makeupVersion) {
            this.name = name;
            this.makeupVersion = makeupVersion;
        }

        /**
         * Returns the wire name rather than the constant name, so EYE_SHADOW prints as
         * "eye_shadow".
         */
        @Override
        public final String toString() {
            return name;
        }

        /**
         * Runs a linear scan on the wire name. Unknown or null names return 0, which HAIR_BAND and
         * UNDEFINED also map to, so a 0 cannot tell a miss from a match. Versions are not unique
         * either: EYE_LASH and NAIL both give 15.
         */
        public static int getMakeupVersion(String name) {
            for (FeatureType ft : FeatureType.values()) {
                if (ft.name.equals(name)) {
                    return ft.makeupVersion;
                }
            }
            return 0;
        }
    }
}
