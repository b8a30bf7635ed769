package com.renvivel.uma.countly;

import java.util.Comparator;

/**
 * Orders stored events by the second they started; equal times keep their order.
 */
final class Version30Upgrade implements Comparator<Version32Upgrade> {
    Version30Upgrade(CountlyDatabase.DatabaseHelper owner) {
    }

    @Override
    public int compare(Version32Upgrade a, Version32Upgrade b) {
        return Integer.compare(a.timestamp, b.timestamp);
    }
}
