/*
 * The video sources a feed can be built from, each paired with the name Dart uses for it.
 */
package com.torbedex.bridge.models.enums

/**
 * Where a feed takes its videos from.
 */
enum class FWVideoFeedSource(val rawValue: String) {
  Discover("discover"),
  Channel("channel"),
  Playlist("playlist"),
  PlaylistGroup("playlistGroup"),
  DynamicContent("dynamicContent"),
  HashtagPlaylist("hashtagPlaylist"),
  Sku("sku"),
  SingleContent("singleContent"),
  ShareUrl("shareUrl"),
}
