package com.quavitro.conversation.sdk.controller.chatbox;

import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration;

/**
 * Listener used to register on chatbox configuration updates.
 * <p>
 * Listener will be notified for every change in {@code ChatboxConfiguration}
 *
 * @see ChatboxConfiguration
 */
public interface ChatboxListener {

    /**
     * Notify the listener that the chatbox configuration has been updated.
     *
     * @param chatboxConfiguration the updated configuration
     */
    public void onChatboxConfigurationUpdated(ChatboxConfiguration chatboxConfiguration);

}
