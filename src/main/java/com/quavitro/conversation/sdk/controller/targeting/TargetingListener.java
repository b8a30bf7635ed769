package com.quavitro.conversation.sdk.controller.targeting;

/**
 * Listener used to register on targeting rule availability updates
 */
public interface TargetingListener {

    /**
     * Notify the listener that the availability of an active targeting rule changed
     *
     * @param active whether an active targeting rule is available
     */
    void onActiveTargetingRuleAvailabilityUpdated(boolean active);

}
