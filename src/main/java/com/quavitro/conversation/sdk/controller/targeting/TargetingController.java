/*
 * Declares the targeting operations: reading and setting the SDK language option, recording user
 * navigation, activating a rule by UUID, checking for an active rule, and holding the
 * TargetingListener list.
 */
package com.quavitro.conversation.sdk.controller.targeting;

import com.quavitro.conversation.sdk.model.language.SDKLanguageOption;

import java.util.List;
import java.util.UUID;

/**
 * Controller used to manage SDK's targeting configuration.
 */
public interface TargetingController {

    SDKLanguageOption getLanguage();

    void setLanguage(SDKLanguageOption language);

    void registerUserNavigation();

    void activateTargetingRule(UUID targetingRuleId);

    boolean hasAvailableActiveTargetingRule();

    void setListeners(List<TargetingListener> listeners);

    List<TargetingListener> getListeners();

}
