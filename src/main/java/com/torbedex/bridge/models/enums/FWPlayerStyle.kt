package com.torbedex.bridge.models.enums

/**
 * How the player fits the video to the screen.
 */
enum class FWPlayerStyle(val rawValue: String) {
  Fit("fit"),
  Full("full"),
}
