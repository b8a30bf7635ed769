/*
 * A singleton Guava Function that casts each input to EarringsPayload.Pattern and returns
 * ApplyFeatureEvent.patternType for it; any other input type throws ClassCastException.
 */
package com.renvivel.perfectlib.ph.clflurry;

import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.google.common.base.Function;

final class PatternTypeFunction implements Function {

    private static final PatternTypeFunction INSTANCE = new PatternTypeFunction();

    private PatternTypeFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(final Object pattern) {
        return ApplyFeatureEvent.patternType((EarringsPayload.Pattern) pattern);
    }
}
