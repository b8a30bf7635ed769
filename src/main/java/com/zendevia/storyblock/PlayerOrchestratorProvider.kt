/*
 * Resolves a PlayerOrchestrator from the component's scope on each invoke, keyed by the qualifier
 * and the class, passing paramsHolder to the lookup.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerOrchestrator

class PlayerOrchestratorProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> PlayerOrchestrator? {
  override fun invoke(): PlayerOrchestrator? {
    val key = createKey(qualifier, PlayerOrchestrator::class.java)
    // Nothing is cached here, and a null result throws IllegalStateException naming the class.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + PlayerOrchestrator::class.java)
  }
}
