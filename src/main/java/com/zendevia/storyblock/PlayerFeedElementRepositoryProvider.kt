/*
 * Resolves a PlayerFeedElementRepository from the component's scope whenever invoked, keyed by the
 * qualifier and the class and passing paramsHolder.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerFeedElementRepository

class PlayerFeedElementRepositoryProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> PlayerFeedElementRepository? {
  override fun invoke(): PlayerFeedElementRepository? {
    val key = createKey(qualifier, PlayerFeedElementRepository::class.java)
    // A null result makes error throw IllegalStateException, whose message names the repository
    // class.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + PlayerFeedElementRepository::class.java)
  }
}
