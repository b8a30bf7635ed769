package com.zendevia.player.common.insets

import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 *  Emits the latest system bars insets as [systemBarsInsets].
 */
class InsetsHolder {
    /**
     * Starts with zero insets until the first update. Setting equal insets again does not re-emit.
     */
    private val _systemBarsInsets = MutableStateFlow(Insets.NONE)
    val systemBarsInsets: StateFlow<Insets> = _systemBarsInsets

    /**
     * Takes the latest insets and emits them.
     */
    fun updateInsets(insets: Insets) {
        _systemBarsInsets.value = insets
    }
}
