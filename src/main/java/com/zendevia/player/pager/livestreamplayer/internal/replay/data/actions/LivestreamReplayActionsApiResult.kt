/*
 * The two outcomes of a replay-actions fetch: the parsed actions, or the throwable, possibly null,
 * that stopped the fetch.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

internal interface LivestreamReplayActionsApiResult {
    class Success(val actions: LivestreamReplayActions) : LivestreamReplayActionsApiResult
    class Failed(val throwable: Throwable?) : LivestreamReplayActionsApiResult
}
