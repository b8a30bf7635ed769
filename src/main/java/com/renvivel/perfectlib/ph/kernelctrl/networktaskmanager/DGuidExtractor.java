/*
 * Maps an IdcPalette paired with a Long to the palette's attr_guid through one shared instance,
 * which keeps no state and so can serve every caller.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.google.common.base.Function;

final class DGuidExtractor implements Function<Pair<IdcPalette, Long>, String> {
    private static final DGuidExtractor INSTANCE = new DGuidExtractor();

    private DGuidExtractor() { }

    public static Function<Pair<IdcPalette, Long>, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(Pair<IdcPalette, Long> input) {
        // The Long half of the pair is never read; a null pair or a null first element throws
        // NullPointerException.
        return input.first.attr_guid;
    }
}
