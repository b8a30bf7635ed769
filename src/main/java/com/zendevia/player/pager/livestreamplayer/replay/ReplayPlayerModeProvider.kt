/*
 * Resolves a PlayerMode from the component's scope each time it is invoked, using a key made of
 * the optional qualifier and the PlayerMode class.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class ReplayPlayerModeProvider(private val component: ScopeComponent, private val qualifier: String?, private val holder: ParametersHolder?) :
    Function0<PlayerMode> {
  override fun invoke(): PlayerMode {
    val key = createKey(qualifier, PlayerMode::class.java)
    // A null from provideOrNull ends in error(), which throws IllegalStateException.
    return component.scope.provideOrNull(key, holder) ?: error("""
  ${PlayerMode::class.java}No value found for type 
""".trimIndent())
  }
}
