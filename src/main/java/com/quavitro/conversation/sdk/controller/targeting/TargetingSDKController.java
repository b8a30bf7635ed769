package com.quavitro.conversation.sdk.controller.targeting;

/**
 * Targeting controller with the SDK-side polling and availability methods.
 */
public interface TargetingSDKController extends TargetingController {

    void startPolling();

    void stopPolling();

    void updateTargetingRuleAvailability(boolean available);

    /**
     * Id of the active targeting rule as a String, unlike the UUID taken by activateTargetingRule.
     */
    String activeTargetingRuleId();
}
