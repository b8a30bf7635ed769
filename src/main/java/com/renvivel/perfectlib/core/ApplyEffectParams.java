/*
 * Carries the settings for applying effects: five file paths and thirteen on/off feature switches.
 * All fields are public and volatile, so a value written by one thread is seen by another thread
 * that reads it later. The class holds data only, and its toString lists every field for logging.
 */
package com.renvivel.perfectlib.core;

import com.google.common.base.MoreObjects;

public final class ApplyEffectParams {
    /**
     * The path fields start as null, meaning no path has been given; nothing in this class checks
     * them.
     */
    public volatile String defaultOccluderFilePath = null;
    public volatile String defaultEyewearOccluderFilePath = null;
    public volatile String defaultNecklaceOccluderFilePath = null;

    public volatile String eyeshadowHdrFilePath = null;
    public volatile String eyeshadowPngFilePath = null;

    /**
     * Every feature switch starts false, so a fresh instance turns no feature on.
     */
    public volatile boolean enableFaceShaper = false;
    public volatile boolean enableEyeEnlarger = false;
    public volatile boolean enableMakeup = false;
    public volatile boolean enableHairDye = false;
    public volatile boolean enableFoundationOnly = false;
    public volatile boolean enableFunSticker = false;
    public volatile boolean enableDetailedReshape = false;
    public volatile boolean enableCubeEyewear = false;
    public volatile boolean enableReal3DEyewear = false;
    public volatile boolean enableEarrings = false;
    public volatile boolean enableBackground = false;
    public volatile boolean enableTeethWhitening = false;
    public volatile boolean enableNecklace = false;

    @Override
    public String toString() {
        // Builds the text with Guava's helper under the fixed label given here, not the class's
        // own name, and lists each field as name=value in declaration order.
        return MoreObjects.toStringHelper("ApplyEffectCtrl$Params")
                .add("defaultOccluderFilePath", defaultOccluderFilePath)
                .add("defaultEyewearOccluderFilePath", defaultEyewearOccluderFilePath)
                .add("defaultNecklaceOccluderFilePath", defaultNecklaceOccluderFilePath)
                .add("eyeshadowHdrFilePath", eyeshadowHdrFilePath).add("eyeshadowPngFilePath", eyeshadowPngFilePath)
                .add("enableFaceShaper", enableFaceShaper).add("enableEyeEnlarger", enableEyeEnlarger)
                .add("enableMakeup", enableMakeup).add("enableHairDye", enableHairDye)
                .add("enableFoundationOnly", enableFoundationOnly).add("enableFunSticker", enableFunSticker)
                .add("enableDetailedReshape", enableDetailedReshape).add("enableCubeEyewear", enableCubeEyewear)
                .add("enableReal3DEyewear", enableReal3DEyewear).add("enableEarrings", enableEarrings)
                .add("enableBackground", enableBackground).add("enableTeethWhitening", enableTeethWhitening)
                .add("enableNecklace", enableNecklace)
                .toString();
    }

}
