package com.quavitro.conversation.sdk.feature.targeting

/**
 * activeTargetingRule has a non-null return type; use isActiveTargetingRuleAvailable to check
 * whether a rule is set before calling it.
 */
internal interface TargetingController {
    /**
     * Checks if there is always [TargetingRule] available.
     *
     * @return True if a [TargetingRule] is active.
     */
    fun isActiveTargetingRuleAvailable(): Boolean

    /**
     * Activates a targeting rule
     *
     * @param targetingRule The [TargetingRule] to activate.
     */
    fun activateTargetingRule(targetingRule: TargetingRule)

    /**
     * Returns the current activated targeting rule.
     *
     * @return The current activated [TargetingRule].
     */
    fun activeTargetingRule(): TargetingRule

    /**
     * Registers a list of [TargetingListener].
     */
    var listeners: List<TargetingListener>

    /**
     * Updates the language to use with the SDK.
     */
    var language: LanguageOption

    /**
     * Registers user navigation in the chat journey.
     */
    fun registerUserNavigation(navigationOption: NavigationOption)
}
