/*
 * Video feed method names read by FWVideoFeedHandler. All four have a branch there, and two of
 * those branches do nothing.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWVideoFeedCallMethod(val rawValue: String) {
  SetVideoFeedConfiguration("setVideoFeedConfiguration"),
  SetVideoPlayerConfiguration("setVideoPlayerConfiguration"),
  Refresh("refresh"),
  SetMarginRight("setMarginRight"),
}
