package com.quavitro.conversation.sdk.controller.chatbox;

import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration;

/**
 * Chatbox controller that also exposes the chatbox configuration.
 */
public interface ChatboxSDKController extends ChatboxController {

    /**
     * Gives the configuration; callers holding a ChatboxController cast to this type to reach it.
     */
    ChatboxConfiguration getChatboxConfiguration();

}
