package com.torbedex.bridge.models.enums

/**
 * The label of the product card's CTA button.
 */
enum class FWProductCardCtaButtonTextValue(val rawValue: String) {
  Shop("shop"),
  BuyNow("buyNow"),
}
