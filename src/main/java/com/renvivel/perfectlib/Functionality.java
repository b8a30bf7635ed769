package com.renvivel.perfectlib;

/**
 * A feature of the SDK that the init response licenses; PerfectLib.init reports the set of those whose
 * licence is valid.
 */
public enum Functionality {
    MAKEUP,
    SHADE_FINDER,
    SKIN_CARE,
    HAIR_COLOR,
    HAIR_STYLIST,
    RESHAPE,
    FUN_STICKER,
    EYEWEAR,
    EYEWEAR_3D,
    EARRINGS,
    NECKLACE,
    BACKGROUND,
    FACE_ATTRIBUTE,
    NAIL,
    RING,
    WATCH,
    BRACELET,
    JEWELRY,
    TUTORIAL
}
