package com.torbedex.bridge.models.enums

/**
 * What the feed was doing when it failed, sent to Dart with the error.
 */
enum class FWErrorAction(val rawValue: String) {
  LoadingFirstPage("loadingFirstPage"),
  LoadingNextPage("loadingNextPage"),
}
