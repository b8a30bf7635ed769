/*
 * Decides which single control the player shows (close, picture-in-picture, fullscreen or none)
 * and what a tap on it does. Both getUiState and onClicked recompute a State each time they are
 * called: the compact story block check comes first, then the PiP permission. Because neither
 * caches the result, the shown control and the tap handling match only while those sources don't
 * change between calls. A tap becomes a PlayerControlUiAction emitted on a shared flow from
 * viewModelScope. The PiP case also asks the PiP commander to enter PiP and logs and reports any
 * failure.
 */
package com.zendevia.player.common.widget.close

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.widget.WidgetImage
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.player.PipEnterError
import com.zendevia.error.player.PlayerError
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class PlayerControlViewModel(
    private val pipObservable: PipObservable,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val pipCommander: PipCommander,
    private val logger: PlayerLogger,
    private val errorReporter: FwErrorReporter,
    private val closeIcon: WidgetImage?,
    private val pipIcon: WidgetImage?,
    private val showFullScreenIconOnStoryBlock: Boolean,
    private val storyBlockCommander: StoryBlockCommander?
) : ViewModel() {

    private val isPlayingFlow = MutableStateFlow(false)
    /**
     * Created with no replay or buffer, so an action emitted while nothing is collecting is lost
     * rather than delivered later.
     */
    private val _uiActionFlow = MutableSharedFlow<PlayerControlUiAction>()

    fun getUiActionFlow(): SharedFlow<PlayerControlUiAction> = _uiActionFlow

    fun getUiState(): PlayerControlUiState {
        return getState().toCloseUiState(closeIcon, pipIcon)
    }

    fun onPlayingStateChanged(isPlaying: Boolean) {
        isPlayingFlow.value = isPlaying
    }

    fun onClicked() {
        val state = getState()
        // The story block branches return early, so only Close and PiP reach the shared emit at
        // the end.
        val uiAction = when (state) {
            State.Close -> PlayerControlUiAction.OnCloseClicked
            State.PiP -> {
                // PiP entry is requested before OnPipClicked is emitted, and the action is still
                // emitted if entry fails later through onError.
                onPipClicked()
                PlayerControlUiAction.OnPipClicked
            }

            State.StoryBlock -> {
                // If storyBlockCommander is null, only the fullscreen action is sent.
                sendUiAction(PlayerControlUiAction.OnFullscreenClicked)
                storyBlockCommander?.onUserPlayVideo()
                return
            }

            // The icon is hidden in this state, so a tap does nothing.
            State.StoryBlockHideIcon -> return
        }

        sendUiAction(uiAction)
    }

    private fun onPipClicked() {
        pipCommander.enterPip(
            onError = { pipEnterError: PipEnterError ->
                logger.e("Error entering PiP mode: $pipEnterError", LogTarget.EXTERNAL)
                errorReporter.report(PlayerError.FailedToEnterPip)
            }
        )
    }

    /**
     * The order of checks matters: in a compact story block the result is StoryBlock or
     * StoryBlockHideIcon even when PiP is allowed, and PiP is chosen only outside it.
     */
    private fun getState(): State = when {
        storyBlockCompactStateProvider.isInCompactStoryBlockView() -> {
            if (showFullScreenIconOnStoryBlock) {
                State.StoryBlock
            } else {
                State.StoryBlockHideIcon
            }
        }
        pipObservable.isPipAllowed() -> State.PiP
        else -> State.Close
    }

    private fun sendUiAction(uiAction: PlayerControlUiAction) {
        // Launching keeps onClicked non-suspending. Once the view model is cleared, viewModelScope
        // is cancelled and no further actions are emitted.
        viewModelScope.launch {
            _uiActionFlow.emit(uiAction)
        }
    }

    /**
     * Each state builds its own UI state. Only Close passes closeIcon on, and the other three pass
     * pipIcon. Any flag not named here keeps the PlayerControlUiState default.
     */
    sealed interface State {
        fun toCloseUiState(closeIcon: WidgetImage?, pipIcon: WidgetImage?): PlayerControlUiState

        object Close : State {
            override fun toCloseUiState(
                closeIcon: WidgetImage?,
                pipIcon: WidgetImage?
            ): PlayerControlUiState {
                return PlayerControlUiState(
                    isCloseVisible = true,
                    customCloseIcon = closeIcon,
                    customPipIcon = null
                )
            }
        }

        object PiP : State {
            override fun toCloseUiState(
                closeIcon: WidgetImage?,
                pipIcon: WidgetImage?
            ): PlayerControlUiState {
                return PlayerControlUiState(
                    isPipVisible = true,
                    customCloseIcon = null,
                    customPipIcon = pipIcon
                )
            }
        }

        object StoryBlock : State {
            override fun toCloseUiState(
                closeIcon: WidgetImage?,
                pipIcon: WidgetImage?
            ): PlayerControlUiState {
                return PlayerControlUiState(
                    isFullScreenVisible = true,
                    customCloseIcon = null,
                    customPipIcon = pipIcon
                )
            }
        }

        object StoryBlockHideIcon : State {
            override fun toCloseUiState(
                closeIcon: WidgetImage?,
                pipIcon: WidgetImage?
            ): PlayerControlUiState {
                // No visibility flag is set here; only hideFullScreenIcon marks this state.
                return PlayerControlUiState(
                    customCloseIcon = null,
                    customPipIcon = pipIcon,
                    hideFullScreenIcon = true
                )
            }
        }
    }
}
