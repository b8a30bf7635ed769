package com.quavitro.conversation.sdk.controller.chatbox;

import com.quavitro.conversation_ui.models.Message;

/**
 * Chatbox fragment listener for events occurring during conversation
 */
public interface ChatboxFragmentCallback {

    /**
     * Triggered when a conversation is received with GDPR; no arguments are passed.
     */
    void conversationReceivedWithGdpr();

    /**
     * Triggered when the conversation fails; the error holds the cause.
     */
    void onConversationError(Throwable error);

    /**
     * Triggered when a message has been received
     *
     * @param message the message received
     */
    void messageReceived(Message message);

    /**
     * Triggered when a message is sending
     *
     * @param message the message being sent
     */
    void messageSending(Message message);

    /**
     * Triggered when a message has been sent
     *
     * @param message the message sent
     */
    void messageSent(Message message);

    /**
     * Triggered when a message is not delivered
     *
     * @param message the message not delivered
     */
    void messageNotSent(Message message);

    /**
     * Triggered when a local chatbox message has been posted
     *
     * @param message wrapper class
     */
    void localMessageReceived(Message message);

    /**
     * Triggered when a file exceeds the size limit; no message or size is passed.
     */
    void fileSizeIsOverLimit();

    /**
     * Triggered when a local proactive chatbox message is displayed
     *
     * @param message wrapper class
     */
    void localProactiveMessageReceived(Message message);

    /**
     * Triggered when a consent doesn't succeed to be sent
     *
     * @param error the cause of the failure
     */
    void consentNotSent(Throwable error);

}
