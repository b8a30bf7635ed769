/*
 * Holds whether more options are shown as a StateFlow that starts at false; callers push changes
 * through onMoreOptionsVisibilityChanged and read or observe the current value.
 */
package com.zendevia.player.common.widget.more

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MoreOptionsViewHelper {
    private val _isMorOptionsVisibleFlow = MutableStateFlow(false)
    val isMorOptionsVisibleFlow: StateFlow<Boolean> = _isMorOptionsVisibleFlow

    val isVisible: Boolean
        get() = isMorOptionsVisibleFlow.value

    fun onMoreOptionsVisibilityChanged(isVisible: Boolean) {
        _isMorOptionsVisibleFlow.value = isVisible
    }
}
