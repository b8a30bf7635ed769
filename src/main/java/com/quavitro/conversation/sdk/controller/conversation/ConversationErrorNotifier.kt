package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.controller.chatbox.ChatboxFragmentCallback

/** Notifies the chatbox callbacks that a conversation error has occurred. */
private class ConversationErrorNotifier(
    private val impl: ConversationSDKControllerImpl,
    private val error: Throwable
) {

    /**
     * Every registered callback receives the same error; with no callbacks registered, nothing
     * happens.
     */
    fun notifyCallbacks() {
        impl.getChatboxFragmentCallbacks().forEach { callback: ChatboxFragmentCallback ->
            callback.onConversationError(error)
        }
    }
}
