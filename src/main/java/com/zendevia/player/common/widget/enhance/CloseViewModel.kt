/*
 * Decides whether the close button shows and turns clicks into one-shot close actions. The state
 * is recomputed from the compact-view check, PiP permission and a config flag on every read, so
 * uiState and onClicked each see current conditions.
 */
package com.zendevia.player.common.widget.enhance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zendevia.common.widget.WidgetImage
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class CloseViewModel (
    private val pipObservable: PipObservable,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val closeIcon: WidgetImage?,
    private val pipIcon: WidgetImage?,
    private val showCloseWhenPipEnable: Boolean
) : ViewModel() {

    /**
     * No replay: an action emitted while no one collects is dropped.
     */
    private val _uiActionFlow = MutableSharedFlow<CloseUiAction>()
    private val state: State get() = when {
        // Example: not compact, PiP allowed and flag true gives Close; if any one of these fails,
        // the result is HideIcon.
        storyBlockCompactStateProvider.isInCompactStoryBlockView() || pipObservable.isPipAllowed().not() || showCloseWhenPipEnable.not() -> State.HideIcon
        else -> State.Close
    }

    private fun sendUiAction(uiAction: CloseUiAction) {
        // Emitting in a coroutine keeps onClicked non-suspending; the job is cancelled with
        // viewModelScope.
        viewModelScope.launch { _uiActionFlow.emit(uiAction) }
    }

    val uiActionFlow: SharedFlow<CloseUiAction> get() = _uiActionFlow
    val uiState: CloseUiState get() = state.toCloseUiState(closeIcon, pipIcon)

    fun onClicked() {
        // Clicks act only if the state, rechecked now, is Close.
        when(state) {
            State.Close -> sendUiAction(CloseUiAction.OnCloseClicked)
            State.HideIcon -> Unit // ignored
        }
    }

    private sealed interface State {
        fun toCloseUiState(closeIcon: WidgetImage?, pipIcon: WidgetImage?): CloseUiState

        object Close: State {
            override fun toCloseUiState(closeIcon: WidgetImage?, pipIcon: WidgetImage?) = CloseUiState(
                isCloseVisible = true,
                customCloseIcon = closeIcon
            )
        }
        object HideIcon: State {
            /**
             * The hidden state drops any custom icon.
             */
            override fun toCloseUiState(closeIcon: WidgetImage?, pipIcon: WidgetImage?) = CloseUiState(
                isCloseVisible = false,
                customCloseIcon = null
            )
        }
    }
}
