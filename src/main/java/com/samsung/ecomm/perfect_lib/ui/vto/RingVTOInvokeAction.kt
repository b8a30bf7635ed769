package com.samsung.ecomm.perfect_lib.ui.vto

/**
 * Wraps an action so that each invocation runs it once.
 */
class RingVTOInvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
