package com.torbedex.bridge.models.enums

/**
 * Events a feed view sends to Dart on its channel.
 */
enum class FWFeedViewEventName(val rawValue: String) {
  VideoFeedGetFeedId("videoFeedGetFeedId"),
  VideoFeedLoadFinished("videoFeedLoadFinished"),
  VideoFeedEmpty("videoFeedEmpty"),
  VideoFeedLoadFailed("videoFeedLoadFailed"),
}
