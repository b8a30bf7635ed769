/*
 * Merges two sources into one stream of heart counts and keeps a state fed by the repository's
 * heart events and count switch. A tap sends a heart and also emits one locally, apart from any
 * repository event.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase.SendHeartUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal data class HeartUiState(
    val enabledHeartCount: Boolean = false,
    val totalHeartCount: Int = 0,
)

/**
 * Hearts to animate: one batch for each tap here and the batch of each heart event of the
 * livestream; the state holds the livestream's total and whether the count is shown.
 */
internal class HeartViewModel(
    private val heartRepository: HeartRepository,
    private val sendHeartUseCase: SendHeartUseCase,
) : ViewModel() {

    /**
     * Taps go here. With 16 extra buffer slots, tryEmit succeeds while up to 16 values wait for a
     * slow collector, and with no collector the value is dropped.
     */
    private val sentHearts = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /**
     * Each tap contributes 1 and each repository event contributes its batchCount, so a batch of 5
     * emits 5.
     */
    val heartsFlow: Flow<Int> = merge(sentHearts, heartRepository.heartFlow.map { it.batchCount })

    private val _uiState = MutableStateFlow(HeartUiState())
    val uiState: StateFlow<HeartUiState> = _uiState

    init {
        viewModelScope.launch {
            heartRepository.heartFlow.collect { event -> _uiState.update { it.copy(totalHeartCount = event.totalCount) } }
        }
        viewModelScope.launch {
            heartRepository.heartCountEnabledFlow.collect { enabled -> _uiState.update { it.copy(enabledHeartCount = enabled) } }
        }
    }

    fun onHeartClick(onHeartSent: () -> Unit) {
        sendHeartUseCase()
        sentHearts.tryEmit(1)
        onHeartSent()
    }
}
