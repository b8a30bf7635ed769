/*
 * Lists the beauty and accessory modes, pairing each with an SKU feature type and an event
 * feature. valueOfSkuFeatureType maps a feature type name back to a mode by scanning values() in
 * declaration order. isAccessory and isReshape classify modes by fixed case lists. Some modes
 * share a feature type or an event feature, so mapping back from either one is not one-to-one.
 */
package com.renvivel.perfectlib.ymk.model;

import com.renvivel.annotation.proguard.KeepPublicClassMemberNames;

@KeepPublicClassMemberNames
public enum BeautyMode {
    BLUSH(SkuBeautyMode.FeatureType.BLUSH, YMKFeatures$EventFeature.Blush),
    SKIN_TONER(SkuBeautyMode.FeatureType.SKIN_TONE, YMKFeatures$EventFeature.Foundation),
    /**
     * Modes with the UNDEFINED feature type are never returned by valueOfSkuFeatureType, because
     * its loop skips them.
     */
    SKIN_SMOOTHER(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.SkinSmoothener),
    FACE_CONTOUR(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN, YMKFeatures$EventFeature.HighlightContour),
    FACE_ART(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceArt),
    BRONZER(SkuBeautyMode.FeatureType.BRONZER, YMKFeatures$EventFeature.Bronzer),
    CONCEALER(SkuBeautyMode.FeatureType.CONCEALER, YMKFeatures$EventFeature.Concealer),
    EYE_LINES(SkuBeautyMode.FeatureType.EYE_LINE, YMKFeatures$EventFeature.EyeLiner),
    EYE_LASHES(SkuBeautyMode.FeatureType.EYE_LASH, YMKFeatures$EventFeature.Eyelashes),
    EYE_SHADOW(SkuBeautyMode.FeatureType.EYE_SHADOW, YMKFeatures$EventFeature.EyeShadow),
    EYE_BROW(SkuBeautyMode.FeatureType.EYE_BROW, YMKFeatures$EventFeature.Eyebrows),
    EYE_CONTACT(SkuBeautyMode.FeatureType.EYE_CONTACT, YMKFeatures$EventFeature.EyeColor),
    LIP_STICK(SkuBeautyMode.FeatureType.LIPSTICK, YMKFeatures$EventFeature.LipColor),
    TEETH_WHITENER(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.TeethWhitener),
    LIP_LINER(SkuBeautyMode.FeatureType.LIP_LINER, YMKFeatures$EventFeature.LipLiner),
    FACE_RESHAPE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceReshaper),
    FACE_RESHAPE_LEFT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceReshaperLeft),
    FACE_RESHAPE_RIGHT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceReshaperRight),
    CHIN_RESHAPE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.ChinReshaper),
    CHIN_RESHAPE_LEFT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.ChinReshaperLeft),
    CHIN_RESHAPE_RIGHT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.ChinReshaperRight),
    CHIN_LENGTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.ChinLength),
    FACE_WIDTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceWidth),
    FACE_CHEEKBONE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceCheekbone),
    FACE_JAW(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceJaw),
    NOSE_SIZE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseSize),
    NOSE_LENGTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseLength),
    NOSE_BRIDGE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseBridge),
    NOSE_TIP(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseTip),
    NOSE_WING(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseWing),
    NOSE_WIDTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.NoseWidth),
    EYE_SIZE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeEnlarger),
    EYE_SIZE_LEFT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeLeft),
    EYE_SIZE_RIGHT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeRight),
    EYE_WIDTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeWidth),
    EYE_HEIGHT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeHeight),
    EYE_DISTANCE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeDistance),
    /**
     * EYE_SLANT has the same event feature as EYE_SIZE, so the event feature alone does not tell
     * these two apart.
     */
    EYE_SLANT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.EyeEnlarger),
    LIP_SIZE(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipReshape),
    LIP_WIDTH(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipWidth),
    LIP_HEIGHT(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipHeight),
    LIP_HEIGHT_UPPER(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipHeightUpper),
    LIP_HEIGHT_LOWER(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipHeightLower),
    LIP_PEAK(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.LipPeak),
    HAIR_DYE(SkuBeautyMode.FeatureType.HAIR_DYE, YMKFeatures$EventFeature.HairDye),
    EYE_WEAR(SkuBeautyMode.FeatureType.EYE_WEAR, YMKFeatures$EventFeature.EyeWear),
    HAIR_BAND(SkuBeautyMode.FeatureType.HAIR_BAND, YMKFeatures$EventFeature.HairBand),
    NECKLACE(SkuBeautyMode.FeatureType.NECKLACE, YMKFeatures$EventFeature.Necklace),
    EARRINGS(SkuBeautyMode.FeatureType.EARRINGS, YMKFeatures$EventFeature.Earrings),
    /**
     * CUBE_EYEWEAR and REAL_3D_EYEWEAR share EYE_WEAR's feature type, and EYE_WEAR is declared
     * first, so a lookup by that feature type name always returns EYE_WEAR.
     */
    CUBE_EYEWEAR(SkuBeautyMode.FeatureType.EYE_WEAR, YMKFeatures$EventFeature.EyeWear),
    REAL_3D_EYEWEAR(SkuBeautyMode.FeatureType.EYE_WEAR, YMKFeatures$EventFeature.EyeWear),
    /**
     * FACE_ART_LAYER_2 reports under the same FaceArt event feature as FACE_ART.
     */
    FACE_ART_LAYER_2(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.FaceArt),
    NAIL(SkuBeautyMode.FeatureType.NAIL, YMKFeatures$EventFeature.Nails),
    WATCH(SkuBeautyMode.FeatureType.WATCH, YMKFeatures$EventFeature.Watch),
    BRACELET(SkuBeautyMode.FeatureType.BRACELET, YMKFeatures$EventFeature.Bracelet),
    RING(SkuBeautyMode.FeatureType.RING, YMKFeatures$EventFeature.Ring),
    JEWELRY(SkuBeautyMode.FeatureType.JEWELRY, YMKFeatures$EventFeature.Jewelry),
    BACKGROUND(SkuBeautyMode.FeatureType.BACKGROUND, YMKFeatures$EventFeature.Background),
    /**
     * UNDEFINED is the fallback that valueOfSkuFeatureType returns when no name matches.
     */
    UNDEFINED(SkuBeautyMode.FeatureType.UNDEFINED, YMKFeatures$EventFeature.UNDEFINED);
    
    /**
     * SKU feature type this mode maps to; it is UNDEFINED for modes that no SKU feature type name
     * can select.
     */
    public final SkuBeautyMode.FeatureType featureType;
    /**
     * Event feature this mode reports under; more than one mode may hold the same one.
     */
    public final YMKFeatures$EventFeature eventFeature;

    private BeautyMode(SkuBeautyMode.FeatureType featureType, YMKFeatures$EventFeature eventFeature) {
        this.featureType = featureType;
        this.eventFeature = eventFeature;
    }

    // Finds the mode whose SKU feature type name matches, ignoring case; UNDEFINED if none does.
    public static BeautyMode valueOfSkuFeatureType(String featureTypeName) {
        // values() is in declaration order, so where several modes share a feature type, the first
        // one declared wins.
        for (BeautyMode mode : values()) {
            SkuBeautyMode.FeatureType featureType = mode.featureType;
            // The name is compared with the feature type's toString() regardless of case. A null
            // name never matches because equalsIgnoreCase(null) is false, so null yields
            // UNDEFINED.
            if (featureType != SkuBeautyMode.FeatureType.UNDEFINED && featureType.toString().equalsIgnoreCase(featureTypeName)) {
                return mode;
            }
        }
        return UNDEFINED;
    }

    public final YMKFeatures$EventFeature getEventFeature() {
        return this.eventFeature;
    }

    public final SkuBeautyMode.FeatureType getFeatureType() {
        return this.featureType;
    }

    /**
     * True for exactly ten modes: the three eyewear variants, HAIR_BAND, NECKLACE, EARRINGS,
     * WATCH, BRACELET, RING and JEWELRY. NAIL, HAIR_DYE and BACKGROUND are not counted. Any
     * constant missing from the case list, including a newly added one, falls to default and
     * returns false.
     */
    public final boolean isAccessory() {
        switch (this) {
            case EYE_WEAR:
            case HAIR_BAND:
            case NECKLACE:
            case EARRINGS:
            case CUBE_EYEWEAR:
            case REAL_3D_EYEWEAR:
            case WATCH:
            case BRACELET:
            case RING:
            case JEWELRY:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the 29 face, chin, nose, eye and lip shape modes. Every one of them has the
     * UNDEFINED feature type, so none can be reached through valueOfSkuFeatureType. A new reshape
     * constant must be added to this list, or it returns false.
     */
    public final boolean isReshape() {
        switch (this) {
            case FACE_RESHAPE:
            case FACE_RESHAPE_LEFT:
            case FACE_RESHAPE_RIGHT:
            case CHIN_RESHAPE:
            case CHIN_RESHAPE_LEFT:
            case CHIN_RESHAPE_RIGHT:
            case CHIN_LENGTH:
            case FACE_WIDTH:
            case FACE_CHEEKBONE:
            case FACE_JAW:
            case NOSE_SIZE:
            case NOSE_LENGTH:
            case NOSE_BRIDGE:
            case NOSE_TIP:
            case NOSE_WING:
            case NOSE_WIDTH:
            case EYE_SIZE:
            case EYE_SIZE_LEFT:
            case EYE_SIZE_RIGHT:
            case EYE_WIDTH:
            case EYE_HEIGHT:
            case EYE_DISTANCE:
            case EYE_SLANT:
            case LIP_SIZE:
            case LIP_WIDTH:
            case LIP_HEIGHT:
            case LIP_HEIGHT_UPPER:
            case LIP_HEIGHT_LOWER:
            case LIP_PEAK:
                return true;
            default:
                return false;
        }
    }
}
