/*
 * Zero-argument callback that passes LITTLE_FINGER to the supplied ring-position selector.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import com.renvivel.perfectlib.RingPosition

class RingLittleFingerSelect(private val onSelect: (RingPosition) -> Unit) : () -> Unit {

    override fun invoke() {
        onSelect(RingPosition.LITTLE_FINGER)
    }
}
