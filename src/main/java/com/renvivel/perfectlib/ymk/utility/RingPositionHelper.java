package com.renvivel.perfectlib.ymk.utility;

import com.renvivel.perfectlib.RingPosition;

public final class RingPositionHelper {

    /** The finger a position names, as the hand engine takes it: the position's look string ("thumb", "fore", ...). */
    public static String getEngineTypeString(RingPosition ringPosition) {
        return ringPosition.lookString;
    }

    public static int getFingerIndex(RingPosition ringPosition) {
        // Positions not matched below fall back to 4; a null position throws NullPointerException
        // at the switch.
        int fingerIndex = 4;

        switch (ringPosition) {
            case THUMB:
                fingerIndex = 1;
                break;
            case FOREFINGER:
                fingerIndex = 2;
                break;
            case MIDDLE_FINGER:
                fingerIndex = 3;
                break;
            case LITTLE_FINGER:
                fingerIndex = 5;
                break;
        }
        return fingerIndex;
    }
}
