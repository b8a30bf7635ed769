package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

/**
 * The outcome of sending a chat message: sent, or refused as empty, or lost on the connection.
 */
internal sealed interface SendChatMessageResult {
    object Success : SendChatMessageResult

    sealed interface Failed : SendChatMessageResult {
        object EmptyChatMessageError : Failed
        object ConnectionError : Failed
    }
}
