/*
 * Holds the more view's UI state, built once from the optional icon and exposed read-only as a
 * StateFlow.
 */
package com.zendevia.player.common.widget.more

import androidx.lifecycle.ViewModel
import com.zendevia.common.widget.WidgetImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MoreViewViewModel(
    icon: WidgetImage?
) : ViewModel() {

    private val _uiState = MutableStateFlow(MoreViewUiState(icon))

    val uiState: StateFlow<MoreViewUiState>
        get() = _uiState
}
