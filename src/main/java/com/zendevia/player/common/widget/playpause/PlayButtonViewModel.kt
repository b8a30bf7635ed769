/*
 * Keeps the play button's state in one mutable flow. Each event method replaces that state with a
 * changed copy. A UI state is derived from it using the play and pause icons given at
 * construction. Click tracking comes from the parent view model.
 */
package com.zendevia.player.common.widget.playpause

import androidx.lifecycle.viewModelScope
import com.zendevia.common.widget.WidgetImage
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PlayButtonViewModel(
    isPlayButtonVisible: Boolean,
    playIcon: WidgetImage?,
    pauseIcon: WidgetImage?,
    analyticsEventsMapper: AnalyticsEventsMapper,
    videoAnalystsReporter: VideoAnalystsReporter
) : PlayInteractionTrackingViewModel(
    analyticsEventsMapper,
    videoAnalystsReporter
) {
    /**
     * Starts as playing, not frozen and with talkback off; only visibility comes from the
     * constructor.
     */
    private val _playButtonState = MutableStateFlow(
        PlayButtonState(
            isPlayButtonVisible = isPlayButtonVisible,
            isPlaying = true,
            isFrozen = false,
            isTalkbackOn = false
        )
    )
    val playButtonState: StateFlow<PlayButtonState>
        get() = _playButtonState

    /**
     * Started eagerly in viewModelScope with an initial value computed on the spot, so a UI state
     * is readable at once without waiting for the mapping to run.
     */
    val playButtonUiState =
        _playButtonState
            .map {
                it.toPlayUiState(playIcon, pauseIcon)
            }.stateIn(
                scope = viewModelScope,
                initialValue = _playButtonState.value.toPlayUiState(playIcon, pauseIcon),
                started = SharingStarted.Eagerly
            )

    fun onFreeze(isFrozen: Boolean) {
        _playButtonState.value = _playButtonState.value.copy(isFrozen = isFrozen)
    }

    fun onPlayEvent(isPlaying: Boolean, isTalkbackOn: Boolean) {
        // Both fields change in a single copy and assignment, so collectors see one new state
        // rather than two.
        _playButtonState.value = _playButtonState.value.copy(
            isPlaying = isPlaying,
            isTalkbackOn = isTalkbackOn
        )
    }

    fun onTalkbackMode(isTalkbackOn: Boolean) {
        _playButtonState.value = _playButtonState.value.copy(isTalkbackOn = isTalkbackOn)
    }

    fun setIsAd(isAd: Boolean) {
        // isAd is not set at construction, so it keeps whatever PlayButtonState gives it until
        // this is called.
        _playButtonState.value = _playButtonState.value.copy(isAd = isAd)
    }
}
