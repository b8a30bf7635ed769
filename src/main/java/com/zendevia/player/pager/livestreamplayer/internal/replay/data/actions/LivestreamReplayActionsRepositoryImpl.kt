/*
 * Pages all replay actions for one livestream into an in-memory cache and then turns playback
 * positions into events on a shared flow. Events can only come from actions that loadCache has
 * already stored. proceedTo compares the new position with positionInSec, the position state
 * shared by every path. Moving forward emits each action in the new window as a NewEvent. Moving
 * backward goes through resetTo, which emits one ResetEvent holding every action up to that
 * position, sorted by elapsed time.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LivestreamReplayActionsRepositoryImpl(
    private val livestreamId: String,
    private val api: LivestreamReplayActionsApi
) : LivestreamReplayActionsRepository {

    /**
     * Paging cursor sent to the API; after the last page it falls back to 0.0.
     */
    private var since: Double = 0.0
    private var positionInSec: Double = 0.0

    /**
     * With no replay or buffer, emit waits until current subscribers take each value, and values
     * emitted with no subscribers are lost.
     */
    private val _actionsFlow = MutableSharedFlow<ReplayEvent<LivestreamReplayAction>>()

    override val actionsFlow: Flow<ReplayEvent<LivestreamReplayAction>>
        get() = _actionsFlow

    private val actionsCache: MutableList<LivestreamReplayAction> = mutableListOf()

    override suspend fun loadCache(): LivestreamReplayActionsLoadCacheResult {
        var shouldProceed: Boolean
        // Each Success appends its entries and moves the cursor, so since values of 12.5 then null
        // mean two calls, the second with since=12.5. A Failed result returns at once and keeps
        // entries from earlier pages.
        do {
            val apiResponse = api.getActions(livestreamId, since)
            if (apiResponse is LivestreamReplayActionsApiResult.Success) {
                since = apiResponse.actions.since ?: 0.0
                actionsCache.addAll(apiResponse.actions.entries)
            } else if (apiResponse is LivestreamReplayActionsApiResult.Failed) {
                return LivestreamReplayActionsLoadCacheResult.Failed(apiResponse.throwable)
            }
            shouldProceed = (apiResponse is LivestreamReplayActionsApiResult.Success &&
                apiResponse.actions.since != null)
        } while (shouldProceed)
        return LivestreamReplayActionsLoadCacheResult.Success
    }

    override suspend fun proceedTo(newPositionInSec: Double) {
        // For example, at 30s, proceedTo(10.0) resets, while proceedTo(45.0) emits actions with
        // elapsedTime in (30, 45].
        if (newPositionInSec < positionInSec) {
            resetTo(newPositionInSec)
        } else {
            proceedActions(newPositionInSec)
        }
    }

    override suspend fun resetTo(newPositionInSec: Double) {
        positionInSec = newPositionInSec
        // The inclusive upper bound matches proceedActions, so a reset and a forward step agree on
        // an action exactly at the position.
        val actions = actionsCache.filter {
            it.elapsedTime <= newPositionInSec
        }.sortedBy {
            it.elapsedTime
        }
        _actionsFlow.emit(ReplayEvent.ResetEvent(previousData = actions))
    }

    private suspend fun proceedActions(newPosition: Double) {
        // The exclusive lower bound stops an action at the old position from being emitted twice;
        // emission follows cache order, unsorted.
        val actionsToProceed = actionsCache.filter {
            it.elapsedTime > positionInSec && it.elapsedTime <= newPosition
        }
        positionInSec = newPosition
        for (action in actionsToProceed) {
            _actionsFlow.emit(ReplayEvent.NewEvent(data = action))
        }
    }
}
