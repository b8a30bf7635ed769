/*
 * Routes actions from the PlayerSharedViewModel flow to one VideoPlayerFragmentV2. Resume,
 * viewport and impression signals go to the fragment's view model, while pause and start drive its
 * player view directly. Several branches first check whether this fragment is currently visible,
 * and any action not listed is ignored.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.player.common.PlayerSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SharedViewModelActionCollector(
    private val fragment: VideoPlayerFragmentV2,
) : FlowCollector<PlayerSharedViewModel.Action> {

    override suspend fun emit(value: PlayerSharedViewModel.Action) {
        when (value) {
            is PlayerSharedViewModel.Action.ResumePlayer -> {
                fragment.viewModel.onResumed(fragment.isCurrentFragmentVisible())
            }

            is PlayerSharedViewModel.Action.PausePlayer -> {
                fragment.calculatePlayingState(fragment.viewModel)
                fragment.videoPlayerView.pause()
            }

            is PlayerSharedViewModel.Action.ResumePlayerOnPIP -> {
                // Same call as ResumePlayer, but it passes true as the extra argument for the
                // picture-in-picture resume.
                fragment.viewModel.onResumed(fragment.isCurrentFragmentVisible(), true)
            }
            is PlayerSharedViewModel.Action.EnterViewPort -> {
                fragment.viewModel.onResumed(fragment.isCurrentFragmentVisible())
            }
            is PlayerSharedViewModel.Action.StartPlayer -> {
                // Start only plays when this fragment is the visible one, so an off-screen page
                // ignores the request.
                if (fragment.isCurrentFragmentVisible()) {
                    fragment.videoPlayerView.play()
                }
            }
            is PlayerSharedViewModel.Action.OnHandleLifecycleManuallyBreak -> {
                if (fragment.isCurrentFragmentVisible()) {
                    fragment.viewModel.onTrackImpressionEventManually()
                }
            }
            else -> Unit
        }
    }
}
