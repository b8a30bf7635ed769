/*
 * Binds a finger index, a selection flag and a click callback into content rendering
 * FingerItemView, which receives onClick before selected.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.runtime.Composable

class RingVTOFingerItemContent(private val index: Int, private val selected: Boolean,
                               private val onClick: () -> Unit)
    : @Composable () -> Unit
{
    @Composable
    override fun invoke() {
        FingerItemView(index, onClick, selected)
    }
}
