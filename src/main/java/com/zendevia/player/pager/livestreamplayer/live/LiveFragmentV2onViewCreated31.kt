/*
 * Suspend callback that hands each feed element state to previousNextVideoLayoutManager to check
 * its arrows and player behavior.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.common.PlayerSharedViewModel

internal class LiveFragmentV2onViewCreated31(private val fragment: LiveFragmentV2) : suspend (PlayerSharedViewModel.FeedElementState) -> Unit {
    override suspend fun invoke(state: PlayerSharedViewModel.FeedElementState) {
        fragment.previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(state)
    }
}
