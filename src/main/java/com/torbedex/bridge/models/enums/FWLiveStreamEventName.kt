/*
 * Names the methods the live stream module invokes on Dart; each rawValue is the method name that
 * Dart's handler must match.
 */
package com.torbedex.bridge.models.enums

/**
 * Calls the live stream module makes to Dart.
 */
enum class FWLiveStreamEventName(val rawValue: String) {
  LiveStreamEvent("onLiveStreamEvent"),
  LiveStreamChatEvent("onLiveStreamChatEvent"),
  LinkInteractionClick("onCustomLinkInteractionClick"),
  GiveawayTermsAndConditionsClick("onCustomGiveawayTermsAndConditionsClick"),
  QuestionTermsAndConditionsClick("onCustomQuestionTermsAndConditionsClick"),
}
