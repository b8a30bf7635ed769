/*
 * Adapts a position callback into a no-argument click that always reports FOREFINGER.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import com.renvivel.perfectlib.RingPosition

class RingVTOForefingerClick(private val onFingerItemClick: (RingPosition) -> Unit) : () -> Unit {
    override fun invoke() {
        onFingerItemClick(RingPosition.FOREFINGER)
    }
}
