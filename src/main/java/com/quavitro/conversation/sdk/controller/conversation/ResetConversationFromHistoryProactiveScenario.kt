package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation_ui.models.Message

/**
 * Runs the proactive scenario again with the given proactive bot messages.
 */
private class ResetConversationFromHistoryProactiveScenario(
    private val impl: ConversationSDKControllerImpl,
    private val proactiveBotMessages: List<Message>
) {

    /**
     * Suspends until the proactive scenario run finishes; messages are passed through unchanged.
     */
    suspend fun run() {
        impl.runProactiveScenario(proactiveBotMessages)
    }
}
