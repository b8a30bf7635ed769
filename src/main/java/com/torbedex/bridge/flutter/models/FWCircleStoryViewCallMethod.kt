/*
 * Circle story view method names, with each rawValue as a literal string.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWCircleStoryViewCallMethod(val rawValue: String) {
  SetCircleStoryViewConfiguration("setCircleStoryViewConfiguration"),
  Refresh("refresh"),
}
