/*
 * Usable directly as a (Message) -> Boolean, for example in filter or removeAll calls.
 */
package com.quavitro.conversation.sdk.controller.conversation

import com.quavitro.conversation.sdk.model.conversation.MessageSender
import com.quavitro.conversation_ui.models.Message

/**
 * Matches messages sent by the proactive bot.
 */
private object ProactiveBotMessageFilter : (Message) -> Boolean {

    /**
     * Tests the sender's type, not the message's own class.
     */
    override fun invoke(message: Message): Boolean =
        message.sender is MessageSender.ProactiveBot
}
