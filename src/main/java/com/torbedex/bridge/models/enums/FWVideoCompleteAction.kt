package com.torbedex.bridge.models.enums

/**
 * What the player does when a video ends.
 */
enum class FWVideoCompleteAction(val rawValue: String) {
  Loop("loop"),
  AdvanceToNext("advanceToNext"),
}
