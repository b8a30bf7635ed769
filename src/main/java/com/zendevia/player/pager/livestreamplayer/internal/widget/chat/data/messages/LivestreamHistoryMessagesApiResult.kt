/*
 * Outcome of one history-messages request: Success wraps the parsed ChatMessages, and Failed wraps
 * the HTTP layer's error, which can be null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages

import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages

internal sealed interface LivestreamHistoryMessagesApiResult {
    class Success(val messages: ChatMessages) : LivestreamHistoryMessagesApiResult

    class Failed(
        val throwable: Throwable?
    ) : LivestreamHistoryMessagesApiResult
}
