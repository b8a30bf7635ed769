/*
 * Passes a feed element state to previousNextVideoLayoutManager so it can recheck the arrows and
 * the player behavior.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.player.common.PlayerSharedViewModel

internal fun BasePlayerFragment.updateArrows(it: PlayerSharedViewModel.FeedElementState) {
    previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(it)
}
