package com.torbedex.bridge.models.enums

/**
 * Calls the SDK module makes to Dart on its channel.
 */
enum class FWSdkEventName(val rawValue: String) {
  VideoFeedClick("onVideoFeedClick"),
  VideoPlayback("onVideoPlayback"),
  VideoQuestionTermsAndConditionsClick("onCustomVideoQuestionTermsAndConditionsClick"),
  CustomCTAClick("onCustomCTAClick"),
}
