/*
 * Adapts a position callback into a no-argument click that always reports THUMB.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import com.renvivel.perfectlib.RingPosition

class RingVTOThumbClick(private val onFingerItemClick: (RingPosition) -> Unit) : () -> Unit {
    override fun invoke() {
        onFingerItemClick(RingPosition.THUMB)
    }
}
