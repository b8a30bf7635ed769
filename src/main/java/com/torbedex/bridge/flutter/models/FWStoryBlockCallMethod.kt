/*
 * Story block method names. FWStoryBlockHandler compares call.method with each rawValue and has a
 * branch for every entry here, so these strings must match exactly what callers send.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWStoryBlockCallMethod(val rawValue: String) {
  OpenFullscreen("openFullscreen"),
  SetMarginRight("setMarginRight"),
  Play("play"),
  Pause("pause"),
  SetStoryBlockConfiguration("setStoryBlockConfiguration"),
  ShowIvsPlayerView("showIvsPlayerView"),
  HideIvsPlayerView("hideIvsPlayerView"),
  RemoveIvsPlayerView("removeIvsPlayerView"),
  PlayIvsPlayer("playIvsPlayer"),
  PauseIvsPlayer("pauseIvsPlayer"),
  OnViewportEntered("onViewportEntered"),
  OnViewportLeft("onViewportLeft"),
}
