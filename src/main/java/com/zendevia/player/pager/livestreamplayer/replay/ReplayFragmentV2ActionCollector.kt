/*
 * Reacts to shared player actions for a ReplayFragmentV2: entering the viewport or resuming
 * forwards an OnUiResumed event to the fragment's view model, pausing stops the video view, and
 * starting plays it only when this fragment's streamable is the visible element.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ReplayFragmentV2ActionCollector(
    private val fragment: ReplayFragmentV2
) : FlowCollector<PlayerSharedViewModel.Action> {
    override suspend fun emit(value: PlayerSharedViewModel.Action) {
        val isVisible = fragment.streamable.id == fragment.playerSharedViewModel.visibleElementId.value

        // Actions other than the four handled ones are ignored.
        when (value) {
            is PlayerSharedViewModel.Action.EnterViewPort -> fragment.viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisible))
            is PlayerSharedViewModel.Action.PausePlayer -> {
                // The fragment's calculatePlayingState is called before the view is paused.
                fragment.calculatePlayingState()
                fragment.videoPlayerView.pause()
            }
            is PlayerSharedViewModel.Action.ResumePlayer -> fragment.viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisible))
            is PlayerSharedViewModel.Action.StartPlayer -> if (isVisible) fragment.videoPlayerView.play()
            else -> Unit
        }
    }
}
