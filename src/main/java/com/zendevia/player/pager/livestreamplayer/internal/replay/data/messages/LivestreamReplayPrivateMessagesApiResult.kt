package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

/**
 * Outcome of one private-messages fetch: Success holds the parsed page, and Failed holds the
 * cause, which may be null.
 */
internal sealed interface LivestreamReplayPrivateMessagesApiResult {
    class Success(val messages: LivestreamChatMessages) : LivestreamReplayPrivateMessagesApiResult
    class Failed(val throwable: Throwable?) : LivestreamReplayPrivateMessagesApiResult
}
