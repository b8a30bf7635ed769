package com.torbedex.bridge.models.enums

/**
 * Where a feed item's title sits.
 */
enum class FWVideoFeedTitlePosition(val rawValue: String) {
  Stacked("stacked"),
  Nested("nested"),
}
