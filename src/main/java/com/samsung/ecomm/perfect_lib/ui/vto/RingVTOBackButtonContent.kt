/*
 * Renders a back button inside an animated-visibility scope, whose press calls the dispatcher
 * through RingVTOBackPressAction.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class RingVTOBackButtonContent(private val dispatcher: OnBackPressedDispatcher?) :
    @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on dispatcher, so one action instance survives recompositions until the dispatcher
        // changes.
        BackButton(onBack = remember(dispatcher) { RingVTOBackPressAction(dispatcher) })
    }
}
