/*
 * Maps feature-type names to SkuBeautyMode.FeatureType and BeautyMode values, and picks one of two
 * strings depending on whether that mode counts as an accessory.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;

import javax.annotation.Nonnull;

public final class SkuTemplateUtils {

  @Nonnull
  public static SkuBeautyMode.FeatureType getFeatureType(String featureName) {
    final SkuBeautyMode.FeatureType[] values = SkuBeautyMode.FeatureType.values();
    SkuBeautyMode.FeatureType featureType = SkuBeautyMode.FeatureType.UNDEFINED;
    // There is no break, so every value is compared; if two names differ only in case, the later
    // one wins, and a null or unknown name leaves UNDEFINED.
    for (final SkuBeautyMode.FeatureType value : values) {
      if (value.toString().equalsIgnoreCase(featureName)) {
        featureType = value;
      }
    }
    return featureType;
  }

  public static String selectForMode(String featureType,
                                     String textureResultForAccessoryMode,
                                     String textureResultForNonAccessoryMode) {
    // Example: a name that resolves to BeautyMode.EYE_CONTACT returns the accessory argument.
    return isAccessoryMode(getBeautyMode(featureType))
        ? textureResultForAccessoryMode
        : textureResultForNonAccessoryMode;
  }

  public static boolean isAccessoryMode(BeautyMode beautyMode) {
    // Switching on a null mode throws NullPointerException; getBeautyMode never returns null, so
    // the select methods avoid that.
    switch (beautyMode) {
      case EYE_CONTACT:
      case FACE_ART:
      case FACE_ART_LAYER_2: {
        return true;
      }
      default: {
        return beautyMode.isAccessory();
      }
    }
  }

  public static String selectForModeInverse(String featureType,
                                            String textureResultForAccessoryMode,
                                            String textureResultForNonAccessoryMode) {
    // Mirror of selectForMode: the same test, with the two results swapped.
    return isAccessoryMode(getBeautyMode(featureType))
        ? textureResultForNonAccessoryMode
        : textureResultForAccessoryMode;
  }

  public static BeautyMode getBeautyMode(String featureName) {
    final SkuBeautyMode.FeatureType featureType = getFeatureType(featureName);
    BeautyMode beautyMode = BeautyMode.UNDEFINED;
    // Stops at the first BeautyMode, in declaration order, whose feature type matches;
    // BeautyMode.UNDEFINED is returned when none does.
    for (final BeautyMode value : BeautyMode.values()) {
      if (value.getFeatureType() == featureType) {
        beautyMode = value;
        break;
      }
    }
    return beautyMode;
  }
}
