/*
 * SDK module method names. Each rawValue is the literal string a handler compares with
 * MethodCall.method. Matching is exact and case-sensitive, so changing a rawValue breaks any
 * caller that still sends the old string.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWSdkModuleCallMethod(val rawValue: String) {
  MarkInitCalled("markInitCalled"),
  OpenVideoPlayer("openVideoPlayer"),
  SetShareBaseURL("setShareBaseURL"),
  SetAdBadgeConfiguration("setAdBadgeConfiguration"),
  SetCustomCTAClickEnabled("setCustomCTAClickEnabled"),
  SetVideoPlaybackEventEnabled("setVideoPlaybackEventEnabled"),
  ChangeAppLanguage("changeAppLanguage"),
  TrackPurchase("trackPurchase"),
  SetDataTrackingLevel("setDataTrackingLevel"),
  SetCustomShareUrlEnabled("setCustomShareUrlEnabled"),
  SetCustomShareUrl("setCustomShareUrl"),
  SetLivestreamPlayerDesignVersion("setLivestreamPlayerDesignVersion"),
  SetShortVideoPlayerDesignVersion("setShortVideoPlayerDesignVersion"),
  SetCustomVideoQuestionTermsAndConditionsClickEnabled("setCustomVideoQuestionTermsAndConditionsClickEnabled"),
}
