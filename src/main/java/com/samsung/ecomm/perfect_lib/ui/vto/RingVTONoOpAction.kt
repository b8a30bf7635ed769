package com.samsung.ecomm.perfect_lib.ui.vto

/**
 * An action that does nothing, for places that require a callback.
 */
class RingVTONoOpAction : () -> Unit {
    override fun invoke() {
    }
}
