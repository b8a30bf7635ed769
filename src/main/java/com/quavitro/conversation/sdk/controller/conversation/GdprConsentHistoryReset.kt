package com.quavitro.conversation.sdk.controller.conversation

/** Reloads the conversation from history without creating a new conversation. */
internal class GdprConsentHistoryReset(
    private val impl: ConversationSDKControllerImpl
) {

    suspend fun reset() {
        // Arguments are fixed, so every consent reset reloads history the same way.
        impl.resetConversationFromHistory(false, true)
    }
}
