/*
 * Passes each feed element state straight to
 * previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior and adds no logic of its own.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel

internal suspend fun ReplayFragment.applyFeedElementState(state: PlayerSharedViewModel.FeedElementState) {
    previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(state)
}
