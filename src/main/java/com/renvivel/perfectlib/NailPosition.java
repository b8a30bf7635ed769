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
     * Uses the same lookString values as RingPosition, but has no reverse lookup like
     * RingPosition.of.
     */
    public final String lookString;

    NailPosition(String lookString) {
        this.lookString = lookString;
    }
}
