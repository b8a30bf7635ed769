package com.torbedex.bridge.models.enums

/**
 * Direction of a gradient background, by GradientDrawable's orientation names.
 */
enum class FWGradientDrawableOrientation(val rawValue: String) {
  TOP_BOTTOM("TOP_BOTTOM"),
  TR_BL("TR_BL"),
  RIGHT_LEFT("RIGHT_LEFT"),
  BR_TL("BR_TL"),
  BOTTOM_TOP("BOTTOM_TOP"),
  BL_TR("BL_TR"),
  LEFT_RIGHT("LEFT_RIGHT"),
  TL_BR("TL_BR"),
}
