package com.quavitro.conversation.sdk.controller.conversation;

import android.net.Uri;

/**
 * Listener used to register on conversation events.
 */
public interface ConversationListener {

    /**
     * Set this function to be notified of new messages received.
     *
     * @param messageValue message content as String
     */
    void onNewMessageReceived(String messageValue);

    /**
     * Triggered when the ongoing conversation state changes
     * (i.e. when a conversation is created or when a previously created one is closed).
     */
    void onOngoingConversationStatusChanged(boolean hasOngoingConversation);

    /**
     * Triggered every time a link is clicked.
     * You should return a boolean value which indicates whether you handle or not this URL as deeplink.
     *
     * @return {@code true} if you manage this URL by yourself,
     * and {@code false} if you want the SDK to open this URL in the browser.
     */
    boolean handleClickedUrl(Uri url);

}
