package com.renvivel.uma.countly;

import java.util.Comparator;

/**
 * Orders stored events by the second they started; equal times keep their order.
 */
final class Version29Upgrade implements Comparator<Version32Upgrade> {
    Version29Upgrade(CountlyDatabase owner) {
    }

    @Override
    public int compare(Version32Upgrade a, Version32Upgrade b) {
        return Integer.compare(a.timestamp, b.timestamp);
    }
}
