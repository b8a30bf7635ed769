package com.torbedex.bridge.models.enums

/**
 * The label of the shopping CTA button.
 */
enum class FWCtaButtonTextValue(val rawValue: String) {
  AddToCart("addToCart"),
  ShopNow("shopNow"),
  BuyNow("buyNow"),
}
