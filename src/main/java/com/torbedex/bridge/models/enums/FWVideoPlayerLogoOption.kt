package com.torbedex.bridge.models.enums

/**
 * Which logo the player shows.
 */
enum class FWVideoPlayerLogoOption(val rawValue: String) {
  Disabled("disabled"),
  Creator("creator"),
  ChannelAggregator("channelAggregator"),
}
