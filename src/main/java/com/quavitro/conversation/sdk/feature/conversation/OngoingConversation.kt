/*
 * Pairs a conversation's channel and id, with CHAT as the default channel.
 */
package com.quavitro.conversation.sdk.feature.conversation

data class OngoingConversation(
        val conversationChannel: ConversationChannel = ConversationChannel.CHAT,
        val conversationId: String = ""
)
