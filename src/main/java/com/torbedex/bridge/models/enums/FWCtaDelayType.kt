package com.torbedex.bridge.models.enums

/**
 * How a CTA delay value is read: seconds or a percentage of the video.
 */
enum class FWCtaDelayType(val rawValue: String) {
  Constant("constant"),
  Percentage("percentage"),
}
