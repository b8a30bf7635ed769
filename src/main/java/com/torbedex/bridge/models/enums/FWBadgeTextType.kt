package com.torbedex.bridge.models.enums

/**
 * The text of the ad badge on ad thumbnails.
 */
enum class FWBadgeTextType(val rawValue: String) {
  Ad("ad"),
  Sponsored("sponsored"),
}
