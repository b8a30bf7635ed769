/*
 * Reports whether the replay messages cache loaded; Failed carries a throwable that may be null.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages

internal sealed interface LivestreamReplayMessagesLoadCacheResult {
    object Success : LivestreamReplayMessagesLoadCacheResult
    data class Failed(val throwable: Throwable?) : LivestreamReplayMessagesLoadCacheResult
}
