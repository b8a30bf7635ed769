/*
 * Resolves a PlayerMode from the component's scope on each invoke, keyed by the qualifier and the
 * class, with paramsHolder passed along.
 */
package com.zendevia.storyblock

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class PlayerModeProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> PlayerMode? {
  override fun invoke(): PlayerMode? {
    val key = createKey(qualifier, PlayerMode::class.java)
    // A null result from the scope throws IllegalStateException instead of being returned.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + PlayerMode::class.java)
  }
}
