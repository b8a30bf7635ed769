/*
 * Handles shared player actions for the live page by muting and unmuting audio as a compact story
 * block detaches and attaches, forwarding subtitle changes as UI actions, and restarting the
 * player. The attach and detach branches share flags on LiveViewModel that carry the muted state
 * across a detach.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.player.common.PlayerSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SharedViewModelActionCollector(private val liveViewModel: LiveViewModel) :
    FlowCollector<PlayerSharedViewModel.Action> {
    override suspend fun emit(value: PlayerSharedViewModel.Action) {
        when (value) {
            is PlayerSharedViewModel.Action.NotifyStoryBlockAttached -> {
                // Arms the next detach to record the muted state.
                liveViewModel.shouldRecordMutedStateOnNextDetach = true
                // Unmutes only if audio was not muted before the last detach, so a mute the user
                // chose survives reattaching. Picture-in-picture for this embed instance leaves
                // audio untouched.
                if (liveViewModel.isStoryBlockCompactView &&
                    !liveViewModel.wasMutedBeforeDetached &&
                    !liveViewModel.pipObservable.isInPipMode(liveViewModel.embedInstanceId)
                ) {
                    liveViewModel.audioStateObservable.unMute()
                }
            }

            is PlayerSharedViewModel.Action.NotifyStoryBlockDetached -> {
                // Records only on the first detach after an attach, so a second detach cannot
                // overwrite the saved state with the mute applied by the previous detach.
                if (liveViewModel.shouldRecordMutedStateOnNextDetach) {
                    liveViewModel.wasMutedBeforeDetached = liveViewModel.audioStateObservable.isMuted()
                    liveViewModel.shouldRecordMutedStateOnNextDetach = false
                }

                if (liveViewModel.isStoryBlockCompactView &&
                    !liveViewModel.pipObservable.isInPipMode(liveViewModel.embedInstanceId)
                ) {
                    liveViewModel.audioStateObservable.mute()
                }
            }
            is PlayerSharedViewModel.Action.SubtitleClose -> {
                liveViewModel.sendUiAction(LiveUiAction.SubtitleClose)
            }
            is PlayerSharedViewModel.Action.SubtitleOpen -> {
                liveViewModel.sendUiAction(LiveUiAction.SubtitleOpen)
            }
            is PlayerSharedViewModel.Action.RestartLivestreamInCompactStoryblock -> {
                if (liveViewModel.isStoryBlockCompactView) {
                    liveViewModel.startLivestreamPlayer(value.restartMuted)
                }
            }
            // The other actions are for the pager and the other pages.
            else -> Unit
        }
    }
}
