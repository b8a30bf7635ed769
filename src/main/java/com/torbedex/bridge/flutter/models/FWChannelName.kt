/*
 * Method-channel names for the bridge. Three of them contain a literal "(viewId)" segment, unlike
 * the four fixed module names.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWChannelName(val rawValue: String) {
  TorbeDexModule("fw.fondor.channel/firework_sdk_module"),
  FireworkVideoFeed("fw.fondor.channel/video_feed_(viewId)"),
  FireworkShoppingModule("fw.fondor.channel/shopping_module"),
  FireworkLiveStreamModule("fw.fondor.channel/live_stream_module"),
  FireworkNavigatorModule("fw.fondor.channel/fw_navigator_module"),
  FireworkStoryBlock("fw.fondor.channel/story_block_(viewId)"),
  FireworkCircleStoryView("fw.fondor.channel/circle_story_view_(viewId)"),
}
