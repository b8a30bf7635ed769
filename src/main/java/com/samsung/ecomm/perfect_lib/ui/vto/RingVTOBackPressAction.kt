/*
 * Forwards a press to onBackPressed, and does nothing when the dispatcher is null.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.activity.OnBackPressedDispatcher

class RingVTOBackPressAction(private val dispatcher: OnBackPressedDispatcher?) : () -> Unit {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}
