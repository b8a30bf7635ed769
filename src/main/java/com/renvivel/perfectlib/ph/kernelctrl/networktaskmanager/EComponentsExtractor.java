/*
 * A Guava Function that maps one ID-system answer (a TemplateContainer) to its pattern pairs, so
 * callers can expand each answer into the patterns it names.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.google.common.base.Function;

/**
 * The pattern pairs (pattern, modification time) of one ID-system answer.
 */
final class EComponentsExtractor implements Function<TemplateHelper.TemplateContainer, Iterable<Object>> {
    /**
     * A single shared instance serves every caller; since it holds no state, create never
     * allocates.
     */
    private static final EComponentsExtractor INSTANCE = new EComponentsExtractor();

    private EComponentsExtractor() { }

    public static Function<TemplateHelper.TemplateContainer, Iterable<Object>> create() {
        return INSTANCE;
    }

    @Override
    public final Iterable<Object> apply(TemplateHelper.TemplateContainer container) {
        return container.getPatternPairs();
    }
}
