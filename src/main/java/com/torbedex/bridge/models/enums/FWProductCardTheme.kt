package com.torbedex.bridge.models.enums

/**
 * The product card's colour theme.
 */
enum class FWProductCardTheme(val rawValue: String) {
  Dark("dark"),
  Light("light"),
}
