/*
 * Recommendation event built with a null name and version and no parameters, plus a Type enum of
 * lowercase values.
 */
package com.renvivel.perfectlib.ymk.clflurry;

public final class MCSDKGetRecommendationEvent extends BaseEvent {
    protected MCSDKGetRecommendationEvent() {
        super(null);
    }

    public enum Type
    {
        SKINCARE("skincare"),
        SHADE_FINDER("shade_finder");

        private final String value;

        private Type(String name)
        {
            value = name;
        }
    }
}
