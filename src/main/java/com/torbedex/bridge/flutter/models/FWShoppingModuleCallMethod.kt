/*
 * Shopping module method names as literal rawValue strings. The string "init" also appears in
 * FWLiveStreamModuleCallMethod, so a handler must compare against the enum for its own channel and
 * not against the bare string.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWShoppingModuleCallMethod(val rawValue: String) {
  Init("init"),
  SetCartIconVisible("setCartIconVisible"),
  SetCartItemCount("setCartItemCount"),
  SetCustomClickLinkButtonEnabled("setCustomClickLinkButtonEnabled"),
  SetProductInfoViewConfiguration("setProductInfoViewConfiguration"),
  SetCustomTapProductCardEnabled("setCustomTapProductCardEnabled"),
  SetCustomShoppingCTAEnabled("setCustomShoppingCTAEnabled"),
  SetCustomSecondaryCTAEnabled("setCustomSecondaryCTAEnabled"),
  ShowShoppingCTALoader("showShoppingCTALoader"),
  CompleteShoppingCTAHandlingProcess("completeShoppingCTAHandlingProcess"),
}
