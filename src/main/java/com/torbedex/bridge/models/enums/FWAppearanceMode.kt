package com.torbedex.bridge.models.enums

/**
 * Light or dark look of a player element, as Dart names it.
 */
enum class FWAppearanceMode(val rawValue: String) {
  Light("light"),
  Dark("dark"),
}
