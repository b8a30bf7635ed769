package com.zendevia.storyblock.internal

import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.storyblock.StoryBlockCommander
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The story block's view model: loads the first elements of the player's feed and tells the view
 * to show the loader, the player or the empty feed; [playerViewModel] and [playbackHandler] take
 * the view's play and pause calls.
 */
internal class StoryBlockViewModel(
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    val playerViewModel: PlayerSharedViewModel,
    val playbackHandler: StoryBlockCommander,
) {
    /** Cancelled by the view when it is destroyed. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _actionFlow = MutableSharedFlow<StoryBlockViewAction>(extraBufferCapacity = ACTION_BUFFER)
    val actionFlow: SharedFlow<StoryBlockViewAction>
        get() = _actionFlow

    suspend fun loadFeed() {
        _actionFlow.emit(ShowLoaderAction)
        _actionFlow.emit(FeedLoadingAction)
        val result = playerFeedElementRepository.loadFirstFeedElements(0)
        _actionFlow.emit(HideLoaderAction)
        if (result is PlayerFeedElementRepositoryResult.Success) {
            _actionFlow.emit(FeedLoadedAction)
            _actionFlow.emit(ShowPlayerAction)
        } else {
            _actionFlow.emit(EmptyFeedAction)
        }
    }

    private companion object {
        const val ACTION_BUFFER = 8
    }
}
