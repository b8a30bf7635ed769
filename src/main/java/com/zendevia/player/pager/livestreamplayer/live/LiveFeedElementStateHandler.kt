/*
 * Passes a feed element state to the fragment's previous/next layout manager, which checks its
 * arrows and player behavior.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.common.PlayerSharedViewModel

internal suspend fun LiveFragment.checkFeedElementState(feedElementState: PlayerSharedViewModel.FeedElementState) {
    previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(feedElementState)
}
