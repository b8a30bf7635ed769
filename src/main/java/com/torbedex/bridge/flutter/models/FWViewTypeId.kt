/*
 * Platform view type identifiers. The loading type has no matching entry in FWChannelName, unlike
 * the other three.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWViewTypeId(val rawValue: String) {
  FireworkVideoFeed("fw.fondor.view/video_feed"),
  FireworkStoryBlock("fw.fondor.view/story_block"),
  FireworkLoading("fw.fondor.view/loading"),
  FireworkCircleStoryView("fw.fondor.view/circle_story_view"),
}
