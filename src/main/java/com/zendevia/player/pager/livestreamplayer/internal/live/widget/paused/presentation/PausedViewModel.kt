/*
 * Turns the repository's boolean paused events into a two-value State and then into a
 * PausedUiState exposed as uiState. Both stages are eager StateFlows in viewModelScope, so
 * collection starts at construction and ends when the ViewModel is cleared; until the first event,
 * state is UnPaused.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PausedViewModel(
    pausedRepository: PausedRepository,
) : ViewModel() {

    private val state: StateFlow<State> =
        pausedRepository.isPausedStatusEventFlow
            .map {
                // An event of true gives Paused and false gives UnPaused.
                if (it) State.Paused else State.UnPaused
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, State.UnPaused)

    /**
     * Starts from PausedUiState() rather than from UnPaused's mapping, so the first value comes
     * from PausedUiState's defaults.
     */
    internal val uiState = state
        .map { it.toPausedUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PausedUiState())

    sealed interface State {

        object UnPaused : State

        object Paused : State

        fun toPausedUiState(): PausedUiState {
            return when (this) {
                Paused -> {
                    PausedUiState(isPausedVisible = true)
                }

                UnPaused -> {
                    PausedUiState(isPausedVisible = false)
                }
            }
        }
    }
}
