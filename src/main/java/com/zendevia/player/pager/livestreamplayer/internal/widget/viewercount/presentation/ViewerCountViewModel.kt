/*
 * Holds the viewer-count widget's UI state and keeps it in step with the repository. It starts
 * from the current locale, then two coroutines in viewModelScope each collect one repository flow.
 * Each coroutine writes only its own field, the count or the visibility flag, through copy.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ViewerCountViewModel(
    localeProvider: LocaleProvider,
    private val viewerCountRepository: ViewerCountRepository,
) : ViewModel() {

    /**
     * The locale is read once here and is never changed afterwards, so later locale changes do not
     * reach the state.
     */
    private val _uiState = MutableStateFlow(
        ViewerCountUiState(
            locale = localeProvider.locale,
        )
    )

    internal val uiState: StateFlow<ViewerCountUiState>
        get() = _uiState

    init {
        viewModelScope.launch {
            viewerCountRepository.viewerCountFlow.collectLatest {
                // update retries its transform on contention, so writes from the two collectors
                // cannot drop each other's field.
                _uiState.update { state ->
                    state.copy(viewerCount = it)
                }
            }
        }

        viewModelScope.launch {
            viewerCountRepository.viewerCountEnabledFlow.collectLatest {
                _uiState.update { state ->
                    state.copy(isViewerCountVisible = it)
                }
            }
        }
    }
}
