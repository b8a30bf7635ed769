/*
 * Adds a private click modifier with no visual press feedback; composed lets remember keep one
 * interaction source per call site across recompositions.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private fun Modifier.clickableWithSource(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }

    this.clickable(
        interactionSource = interactionSource,
        indication = null,  // This line removes the ripple effect
        onClick = { onClick() }
    )
}
