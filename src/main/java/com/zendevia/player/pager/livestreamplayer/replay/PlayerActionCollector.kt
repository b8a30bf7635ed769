/*
 * Reacts to shared player actions for one replay fragment by routing each one to the fragment's
 * view model or its video player view. Each emission first checks whether this fragment's
 * streamable is the element the shared view model currently reports as visible. That flag goes
 * along with resume and viewport events, and it gates StartPlayer. Actions other than the four
 * handled here are ignored.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerActionCollector(private val fragment: ReplayFragment) :
    FlowCollector<PlayerSharedViewModel.Action> {

    override suspend fun emit(action: PlayerSharedViewModel.Action) {
        // Read again on every emission, so the check follows the current value of
        // visibleElementId.
        val isVisibleStreamable =
            fragment.streamable.id == fragment.playerSharedViewModel.visibleElementId.value
        when (action) {
            is PlayerSharedViewModel.Action.ResumePlayer -> {
                fragment.viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisibleStreamable))
            }

            is PlayerSharedViewModel.Action.PausePlayer -> {
                // calculatePlayingState runs before pause(), so it sees the player as it was
                // before pausing.
                fragment.calculatePlayingState()
                fragment.videoPlayerView.pause()
            }

            is PlayerSharedViewModel.Action.EnterViewPort -> {
                fragment.viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisibleStreamable))
            }

            is PlayerSharedViewModel.Action.StartPlayer -> {
                if (isVisibleStreamable) {
                    fragment.videoPlayerView.play()
                }
            }

            else -> Unit
        }
    }
}
