package com.torbedex.bridge.models.enums

/**
 * The width of the player's CTA button.
 */
enum class FWVideoPlayerCTAWidth(val rawValue: String) {
  FullWidth("fullWidth"),
  Compact("compact"),
  SizeToFit("sizeToFit"),
}
