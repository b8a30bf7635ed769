/*
 * Fetches the PlayerSharedViewModel from the component's scope on each invoke, passing the
 * optional holder straight through to provideOrNull.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

class ReplayPlayerSharedViewModelProvider(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<PlayerSharedViewModel> {
  override fun invoke(): PlayerSharedViewModel {
    val key = createKey(qualifier, PlayerSharedViewModel::class.java)
    // When the scope has nothing for this qualifier and type, error() throws IllegalStateException
    // rather than returning null.
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${PlayerSharedViewModel::class.java}No value found for type 
""".trimIndent())
  }
}
