/*
 * Suspending extension on ReplayFragmentV2 that hands each feed element state straight to
 * previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel

internal suspend fun ReplayFragmentV2.updateFeedElementState(state: PlayerSharedViewModel.FeedElementState) {
    previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(state)
}
