/*
 * Usable directly as a (Message) -> Boolean predicate wherever a message list is filtered.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.LocalOperatorMessage
import com.quavitro.conversation_ui.models.Message

/**
 * Matches the proactive bot typing indicator messages.
 */
private object ProactiveBotTypingFilter : (Message) -> Boolean {

    /**
     * Tests the message's own class, unlike the sender-based proactive bot check.
     */
    override fun invoke(message: Message): Boolean =
        message is LocalOperatorMessage.ProactiveBotTypingMessage
}
