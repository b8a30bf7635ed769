package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.google.common.base.Function;

/**
 * Shared stateless instance that maps a pattern pair to its guid. The Long in the pair is ignored.
 */
final class EGuidExtractor implements Function<Pair<TemplatePattern, Long>, String> {
    private static final EGuidExtractor INSTANCE = new EGuidExtractor();

    private EGuidExtractor() { }

    public static Function<Pair<TemplatePattern, Long>, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public final String apply(Pair<TemplatePattern, Long> input) {
        // A null first element throws NullPointerException.
        return input.first.attr_guid;
    }
}
