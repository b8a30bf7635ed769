/*
 * Renders a fixed position with its click callback; the type carries its full package because the
 * function called below is also named RingPosition.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.runtime.Composable

class RingVTORingPositionContent(
    private val position: com.renvivel.perfectlib.RingPosition,
    private val onClick: (com.renvivel.perfectlib.RingPosition) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RingPosition(position, onClick)
    }
}
