package com.renvivel.perfectlib.ph.clflurry;

import com.cyberlink.clgpuimage.hand.CLHandARFilter;
import com.renvivel.perfectlib.ph.utility.FeatureParams;
import com.renvivel.perfectlib.ymk.model.YMKFeatures$EventFeature;

import java.util.HashMap;

public final class CaptureEvent extends ApplyFeatureEvent {

    public CaptureEvent(final String lookGuid) {
        super("MCSDK_Capture");

        // Assigning a new map discards any entries placed in mParams before this line.
        mParams = new HashMap<>();
        mParams.put("look_guid", lookGuid);
        mParams.put("ver", "12");
    }

    /**
     * Fills the nail parameters of the given event from the hand AR parameters.
     */
    public static void logNails(final CLHandARFilter.HandARParameters handARParameters, final ApplyFeatureEvent captureEvent) {
        captureEvent.setEventFeature(YMKFeatures$EventFeature.Nails);
        fillNailParams(handARParameters, captureEvent);
        captureEvent.setEventFeature(null);
    }


    /**
     * Fills the basic parameters of the given event for the given feature.
     *
     * @param eventFeature the feature set on the event while filling
     * @param makeupParams the feature parameters
     * @param captureEvent the event to fill
     */
    public static void logFeature(final YMKFeatures$EventFeature eventFeature, final FeatureParams makeupParams, final ApplyFeatureEvent captureEvent) {
        captureEvent.setEventFeature(eventFeature);
        fillBasicParams(makeupParams, captureEvent);
        captureEvent.setEventFeature(null);
    }

}
