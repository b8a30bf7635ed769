/*
 * Gives a MutableInteractionSource whose interaction stream is always empty, so emitted press,
 * hover or focus events are discarded and never reach any collector.
 */
package com.samsung.ecomm.perfect_lib.ui.vto

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that never reports any interactions.
class DisabledInteractionSource : MutableInteractionSource {
  override val interactions: Flow<Interaction>
    get() = emptyFlow()

  /**
   * Returns true, so callers see the emit as accepted even though nothing is stored.
   */
  override fun tryEmit(interaction: Interaction) = true

  override suspend fun emit(interaction: Interaction) {
  }
}
