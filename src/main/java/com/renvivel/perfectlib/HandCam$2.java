/*
 * Builds two static lookup tables that turn enum constants into small case numbers, one for
 * GetFrameInfoFilter.CaptureFrameType and one for Functionality. Each array is sized to its enum's
 * constant count and indexed by ordinal. The listed constants get 1, 2, 3 and so on in the order
 * shown, and every other slot stays 0.
 */
package com.renvivel.perfectlib;

import com.cyberlink.clgpuimage.GetFrameInfoFilter;

class HandCam$2 {
    /**
     * Maps CAPTURE_SOURCE to 1, CAPTURE_AFTER_MAKEUP_FILTERS to 2 and CAPTURE_BOTH to 3, whatever
     * their ordinals are.
     */
    static final int[] $SwitchMap$com$cyberlink$clgpuimage$GetFrameInfoFilter$CaptureFrameType = new int[GetFrameInfoFilter.CaptureFrameType.values().length];
    static final int[] $SwitchMap$com$renvivel$perfectlib$Functionality;

    static {
        // NoSuchFieldError is swallowed, so a constant absent from the enum at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$cyberlink$clgpuimage$GetFrameInfoFilter$CaptureFrameType[GetFrameInfoFilter.CaptureFrameType.CAPTURE_SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyberlink$clgpuimage$GetFrameInfoFilter$CaptureFrameType[GetFrameInfoFilter.CaptureFrameType.CAPTURE_AFTER_MAKEUP_FILTERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyberlink$clgpuimage$GetFrameInfoFilter$CaptureFrameType[GetFrameInfoFilter.CaptureFrameType.CAPTURE_BOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$renvivel$perfectlib$Functionality = new int[Functionality.values().length];
        try {
            $SwitchMap$com$renvivel$perfectlib$Functionality[Functionality.NAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$Functionality[Functionality.RING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$Functionality[Functionality.WATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$Functionality[Functionality.BRACELET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$Functionality[Functionality.JEWELRY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
