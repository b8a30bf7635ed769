/*
 * Five finger positions, each paired with the lowercase string that names it in looks.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/**
 * Ring position
 *
 * @see RingParameter
 */
@Keep
@KeepPublicClassMembers
public enum RingPosition {
    THUMB("thumb"),
    FOREFINGER("fore"),
    MIDDLE_FINGER("middle"),
    RING_FINGER("ring"),
    LITTLE_FINGER("little");

    private RingPosition(String lookString) {
        this.lookString = lookString;
    }

    /**
     * Matches ignoring case, so "Middle" gives MIDDLE_FINGER; null or an unknown string such as
     * "pinky" falls back to RING_FINGER rather than null.
     */
    public static RingPosition of(String lookString) {
        for (RingPosition i : values()) {
            if (i.lookString.equalsIgnoreCase(lookString))
                return i;
        }
        return RING_FINGER;
    }

    public final String lookString;
}
