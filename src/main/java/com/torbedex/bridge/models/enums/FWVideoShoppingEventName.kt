/*
 * The Dart method calls the shopping module makes for taps and product hydration; rawValue is the
 * method name sent.
 */
package com.torbedex.bridge.models.enums

/**
 * Calls the shopping module makes to Dart.
 */
enum class FWVideoShoppingEventName(val rawValue: String) {
  CtaButtonClick("onCustomCTAClick"),
  SecondaryCtaButtonClick("onCustomSecondaryCTAClick"),
  ProductCardClick("onCustomTapProductCard"),
  LinkButtonClick("onCustomClickLinkButton"),
  CartIconClick("onCartIconClick"),
  ProductHydration("onProductHydration"),
}
