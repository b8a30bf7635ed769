package com.renvivel.perfectlib.makeupcam.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The earrings effect as the engine is given it: the patterns worn on the left and on the right
 * ear and the wearing style, if any.
 */
public final class EarringsPayload {
    public final List<Pattern> patternsLeft;
    public final List<Pattern> patternsRight;
    /** The wearing style; "" for none. */
    public final String wearingStyleGuid;

    public EarringsPayload(List<Pattern> patternsLeft, List<Pattern> patternsRight, String wearingStyleGuid) {
        this.patternsLeft = new ArrayList<>(patternsLeft);
        this.patternsRight = new ArrayList<>(patternsRight);
        this.wearingStyleGuid = wearingStyleGuid;
    }

    /**
     * One earring: its pattern and the SKU and SKU item it comes from.
     */
    public static final class Pattern {
        public final String patternGuid;
        public final String skuGuid;
        public final String skuItemGuid;

        public Pattern(String patternGuid, String skuGuid, String skuItemGuid) {
            this.patternGuid = patternGuid;
            this.skuGuid = skuGuid;
            this.skuItemGuid = skuItemGuid;
        }
    }
}
