/*
 * Outcome of one private-thread history request: Success wraps the parsed ChatMessages, and Failed
 * wraps the HTTP layer's error, which can be null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages

internal sealed interface LivestreamHistoryPrivateMessagesApiResult {
    class Success(val messages: ChatMessages) : LivestreamHistoryPrivateMessagesApiResult
    class Failed(
        val throwable: Throwable?
    ) : LivestreamHistoryPrivateMessagesApiResult
}
