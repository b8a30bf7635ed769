/*
 * States the player pager view can take: loading, load failure, an initial list with its selected
 * index, appended elements, a player to play at an index, and dismissal.
 */
package com.zendevia.player.pager.internal

import com.zendevia.common.feed.FeedElement

internal sealed interface PlayerPagerViewState {
    object Loading : PlayerPagerViewState
    object VideoFeedsLoadingFailed : PlayerPagerViewState
    data class LoadData(val feedElements: List<FeedElement>, val selectedPlayableIndex: Int) : PlayerPagerViewState
    data class AppendData(val feedElements: List<FeedElement>) : PlayerPagerViewState
    data class PlayPlayer(val index: Int) : PlayerPagerViewState
    object DismissPlayer : PlayerPagerViewState
}
