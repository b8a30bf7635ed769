/*
 * Wraps a caller-supplied callback as slot content that renders BackButton with it.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.runtime.Composable

class RingVTOBackButtonSlot(onBack: () -> Unit) : @Composable () -> Unit {
    private val onBack: () -> Unit
    init {
        this.onBack = onBack
    }

    @Composable
    override fun invoke() {
        BackButton(onBack = onBack)
    }
}
