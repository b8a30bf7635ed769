/*
 * Lists the feature identifiers used in event reporting, each bound to a fixed string held in
 * eventName and returned by getApplyPrefixName. BeautyMode points to these constants, and several
 * of its modes point to the same one.
 */
package com.renvivel.perfectlib.ymk.model;

public enum YMKFeatures$EventFeature {
    Looks("looks"),
    SkinSmoothener("skinsmooth"),
    Foundation("foundation"),
    Blush("blush"),
    FaceReshaper("faceReshape"),
    FaceReshaperLeft("face_shaper_left"),
    FaceReshaperRight("face_shaper_right"),
    FaceContour("faceContour"),
    FaceContourPattern("face_contour"),
    FaceHighlight("face_highlight"),
    HighlightContour("highlightcontour"),
    NoseEnhance("noseEnhance"),
    BlemishRemoval("blemishRemoval"),
    ShineRemoval("shineRemoval"),
    FaceArt("face_paint"),
    /**
     * Mustache and UNDEFINED carry the same event name, so a lookup by name cannot separate them.
     */
    Mustache(""),
    EyeLiner("eyeliner"),
    Eyelashes("eyelashes"),
    FakeEyelashes("fakeeyelashes"),
    EyeShadow("eyeshadow"),
    Eyebrows("eyebrows"),
    EyeColor("eyecolor"),
    EyeBagRemoval("eyeBagRemoval"),
    EyeEnlarger("eyeEnlarger"),
    RedEyeRemoval("redEyeRemoval"),
    DoubleEyelid("eyelid"),
    EyeSparkle("eyeSparkle"),
    LipColor("lipstick"),
    TeethWhitener("teethWhitener"),
    Wig("wig"),
    HairDye("haircolor"),
    EyeWear("eyewear"),
    HairBand("headband"),
    Necklace("necklace"),
    Earrings("earrings"),
    Hat("hat"),
    LipLiner("lipliner"),
    LipReshape("lip_size"),
    LipWidth("lip_width"),
    LipHeight("lip_height"),
    LipHeightUpper("lip_height_upper"),
    LipHeightLower("lip_height_lower"),
    LipPeak("lip_peak"),
    ChinReshaper("chin_shaper"),
    ChinReshaperLeft("chin_shaper_left"),
    ChinReshaperRight("chin_shaper_right"),
    ChinLength("chin_length"),
    FaceWidth("face_width"),
    FaceCheekbone("cheekbone"),
    FaceJaw("jaw"),
    NoseSize("nose_size"),
    /**
     * A constant's name and its event name can differ (NoseLength sends nose_lift, Jewelry sends
     * stacking), so trace reported events by the string, not by the constant.
     */
    NoseLength("nose_lift"),
    NoseBridge("nose_bridge"),
    NoseTip("nose_tip"),
    NoseWing("nose_wing"),
    NoseWidth("nose_width"),
    EyeWidth("eye_width"),
    EyeHeight("eye_height"),
    EyeLeft("eye_size_left"),
    EyeRight("eye_size_right"),
    EyeDistance("eye_distance"),
    EyeAngle("eye_angle"),
    Nails("nails"),
    Watch("watch"),
    Bracelet("bracelet"),
    Ring("ring"),
    Jewelry("stacking"),
    Background("background"),
    Bronzer("bronzer"),
    Concealer("concealer"),
    UNDEFINED("");
    
    /**
     * Sent as-is; the strings mix camelCase and snake_case, and changing one changes the key that
     * events carry.
     */
    public final String eventName;

    private YMKFeatures$EventFeature(String eventName) {
        this.eventName = eventName;
    }

    /**
     * The start of the feature's keys in an apply event ("ring" gives "ring_sku_guid") and its
     * name among the features the user selected: its event name.
     */
    public final String getApplyPrefixName() {
        // Returns the same value as the public eventName field, so callers may read either one.
        return eventName;
    }
}
