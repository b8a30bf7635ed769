package com.torbedex.bridge.models.enums

/**
 * The player's swipe direction between videos.
 */
enum class FWVideoPlayerScrollDirection(val rawValue: String) {
  Vertical("vertical"),
  Horizontal("horizontal"),
}
