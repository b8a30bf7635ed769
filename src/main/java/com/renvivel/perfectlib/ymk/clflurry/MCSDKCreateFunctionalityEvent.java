/*
 * Reports which feature was created by recording MCSDK_Create_Functionality with version 4 and the
 * chosen Functionality's lowercase name, so NAILS gives {ver=4, functionality=nails}.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import java.util.Map;

public final class MCSDKCreateFunctionalityEvent extends BaseEvent {
    /**
     * A null functionality throws NullPointerException before any parameters are set.
     */
    public MCSDKCreateFunctionalityEvent(Functionality functionality) {
        super("MCSDK_Create_Functionality", "4");
        Map newBasicParams = newBasicParams();
        newBasicParams.put("functionality", functionality.getName());
        setParams(newBasicParams);
    }

    public enum Functionality {
        MAKEUP("makeup"),
        NAILS("nails"),
        SKINCARE("skincare"),
        SHADE_FINDER("shade_finder"),
        FACE_ATTRIBUTE("face_attribute"),
        RING("ring"),
        BRACELET("bracelet"),
        WATCH("watch"),
        JEWELRY("jewelry"),
        NECKLACE("necklace");

        private final String value;

        private Functionality(String name) {
            this.value = name;
        }

        public final String getName() {
            return this.value;
        }
    }
}
