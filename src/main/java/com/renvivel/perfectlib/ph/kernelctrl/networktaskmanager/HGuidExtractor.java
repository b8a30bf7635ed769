package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import com.google.common.base.Function;

/**
 * Shared stateless instance that maps an IdcTexture pair to its guid. The Long in the pair is
 * ignored.
 */
final class HGuidExtractor implements Function<Pair<IdcTexture, Long>, String> {
    private static final HGuidExtractor INSTANCE = new HGuidExtractor();

    private HGuidExtractor() { }

    public static Function<Pair<IdcTexture, Long>, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(Pair<IdcTexture, Long> input) {
        // A null first element throws NullPointerException.
        return input.first.attr_guid;
    }
}
