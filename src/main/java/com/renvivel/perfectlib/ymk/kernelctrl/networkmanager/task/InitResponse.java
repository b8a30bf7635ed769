/*
 * Gson fills this object from the init service's JSON by field name, so any object the answer
 * leaves out stays null and any number it leaves out stays 0.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task;

import com.renvivel.common.gson.Gsonlizable;

import java.util.List;

/**
 * The init service's answer: which functionalities this app is licensed for, each with its start and end
 * dates (milliseconds), and the analytics settings.
 */
@Gsonlizable
public final class InitResponse {
    /**
     * Each functionality has its own License, and one is null when the answer has no entry for it.
     */
    public FunctionalityLicenses functionalityLicenses;
    public Analytics analytics;

    @Gsonlizable
    public static final class FunctionalityLicenses {
        public License makeup;
        public License shadeFinder;
        public License skincare;
        public License hairColor;
        public License hairStyle;
        public License reshape;
        public License funSticker;
        public License eyewear;
        public License eyewear3D;
        public License earring;
        public License necklace;
        public License background;
        public License nail;
        public License ring;
        public License watch;
        public License bracelet;
        public License stacking;
        public License tutorial;
        public License aiFaceAnalyzer;

        @Gsonlizable
        public static final class License {
            public long startDate;
            public long endDate;
        }
    }

    @Gsonlizable
    public static final class Analytics {
        /**
         * Null when the answer leaves it out, which is not the same as an empty list.
         */
        public List<String> collectData;
        /**
         * Zero when the answer gives no size.
         */
        public int countlyEventQueueSize;
    }
}
