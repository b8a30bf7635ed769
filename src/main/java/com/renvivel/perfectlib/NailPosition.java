package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Nail position
 * <p>
 * Similar with {@link RingPosition}
 */
@Keep
@KeepPublicClassMembers
public enum NailPosition {
    THUMB("thumb"),
    FOREFINGER("fore"),
    MIDDLE_FINGER("middle"),
    RING_FINGER("ring"),
    LITTLE_FINGER("little");

    /**
     * Uses the same lookString values as RingPosition.
     */
    public final String lookString;

    NailPosition(String lookString) {
        this.lookString = lookString;
    }

    /**
     * The position a look string names, ignoring case; null for none, so a wearing style's entry
     * of another finger matches no nail.
     */
    public static NailPosition of(String lookString) {
        for (NailPosition position : values()) {
            if (position.lookString.equalsIgnoreCase(lookString)) {
                return position;
            }
        }
        return null;
    }
}
