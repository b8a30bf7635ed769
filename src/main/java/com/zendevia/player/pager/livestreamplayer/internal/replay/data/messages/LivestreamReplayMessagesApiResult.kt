/*
 * Outcome of one messages request; Failed may carry a null throwable.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

internal sealed interface LivestreamReplayMessagesApiResult {
    class Success(val messages: LivestreamChatMessages) : LivestreamReplayMessagesApiResult
    class Failed(val throwable: Throwable?) : LivestreamReplayMessagesApiResult
}
