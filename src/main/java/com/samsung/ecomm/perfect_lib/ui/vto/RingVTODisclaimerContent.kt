/*
 * Captures a text and renders it through RingVTODisclaimer as slot content.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.runtime.Composable

class RingVTODisclaimerContent(private val text: String) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RingVTODisclaimer(text)
    }
}
