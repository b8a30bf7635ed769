package com.torbedex.bridge.models.enums

/**
 * A font by its Dart name; system faces map to Android's typefaces.
 */
enum class FWSystemTypeface(val rawValue: String) {
  Default("default"),
  DefaultBold("defaultBold"),
  SansSerif("sansSerif"),
  Serif("serif"),
  Monospace("monospace"),
}
