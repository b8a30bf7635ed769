/*
 * Turns announcement text from a repository into widget UI state and animation commands. The init
 * block collects the repository's text flow in viewModelScope. It updates visibility and text in
 * the state flow, and emits a reset when the text changes. A player state listener, attached by
 * setPlaybackObservable, emits play or pause. All these actions share one replayed shared flow.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerPlaybackObservable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AnnouncementViewModel(
    announcementRepository: AnnouncementRepository,
) : ViewModel() {
    private val _uiStateFlow = MutableStateFlow(
        value = AnnouncementUiState(),
    )

    internal val uiStateFlow: StateFlow<AnnouncementUiState>
        get() = _uiStateFlow

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and a new collector gets only the latest
     * action; for example, ResetAnimation followed by PauseAnimation leaves PauseAnimation.
     */
    private val _uiActionFlow = MutableSharedFlow<AnnouncementUiAction>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    internal val uiActionFlow: Flow<AnnouncementUiAction>
        get() = _uiActionFlow

    init {
        announcementRepository.announcementTextFlow
            .onEach { text ->
                val isSameText = uiStateFlow.value.text == text
                // The widget is hidden for null, empty or whitespace-only text, but the text is
                // still stored.
                _uiStateFlow.value = _uiStateFlow.value.copy(
                    isVisible = !text.isNullOrBlank(),
                    text = text,
                )
                // Restart the animation only when the announcement text changed
                if (!isSameText) {
                    _uiActionFlow.tryEmit(AnnouncementUiAction.ResetAnimation)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Until this is called, ResetAnimation is the only action emitted.
     */
    fun setPlaybackObservable(playbackObservable: PlayerPlaybackObservable) {
        playbackObservable.addPlayerStateListener(playbackStateListener)
    }

    private val playbackStateListener: StateListener = object : StateListener {
        override fun onPlayerEvent(
            state: PlayerState,
            playable: Playable,
            player: Player
        ) {
            // The state argument is ignored, so every event emits play or pause based only on
            // isPlaying.
            val action = if (player.isPlaying) {
                AnnouncementUiAction.PlayAnimation
            } else {
                AnnouncementUiAction.PauseAnimation
            }

            _uiActionFlow.tryEmit(action)
        }
    }
}
