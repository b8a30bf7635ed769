/*
 * Turns a modifier into one that reacts to clicks without any visual indication, working directly
 * against the Composer. It keeps two remembered slots inside one replace group. The first is a
 * MutableInteractionSource kept for the life of the group, and the second is an ExtentionsLambda0
 * wrapper around onClick that is rebuilt only when onClick changes. The Composer reads slots in a
 * fixed order, so the two rememberedValue calls must keep their sequence and stay between
 * startReplaceGroup and endReplaceGroup.
 */
package com.samsung.shared_vto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ExtentionsLambda1(
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int
    ): Modifier {
        // Clickable without indication; the interaction source and click handler are remembered
        composer.startReplaceGroup(-689164296)

        // Composer.Empty marks a slot that was never filled, so the interaction source is created
        // once and reused on later recompositions.
        var interactionSource = composer.rememberedValue()
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }

        // changed also records onClick for the next comparison, so it runs on every pass, before
        // the second slot is read.
        val changed = composer.changed(onClick)
        var clickWithoutIndication = composer.rememberedValue()
        if (changed || clickWithoutIndication === Composer.Empty) {
            // classId 0 makes the wrapper call onClick and return Unit, which matches the () ->
            // Unit cast below.
            clickWithoutIndication = ExtentionsLambda0(onClick, 0)
            composer.updateRememberedValue(clickWithoutIndication)
        }

        val result = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = clickWithoutIndication as () -> Unit
        )

        composer.endReplaceGroup()
        return result
    }
}
