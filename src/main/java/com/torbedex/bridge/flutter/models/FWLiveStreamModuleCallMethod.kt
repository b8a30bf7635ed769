/*
 * Live stream module method names as literal rawValue strings. Init is one entry, and the other
 * three are setters whose names end in ClickEnabled.
 */
package com.torbedex.bridge.flutter.models

internal enum class FWLiveStreamModuleCallMethod(val rawValue: String) {
  Init("init"),
  SetCustomLinkInteractionClickEnabled("setCustomLinkInteractionClickEnabled"),
  SetCustomGiveawayTermsAndConditionsClickEnabled("setCustomGiveawayTermsAndConditionsClickEnabled"),
  SetCustomQuestionTermsAndConditionsClickEnabled("setCustomQuestionTermsAndConditionsClickEnabled"),
}
