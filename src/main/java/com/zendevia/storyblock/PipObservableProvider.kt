/*
 * Resolves a PipObservable from the component's scope on each invoke. The key combines the
 * qualifier and the class, and paramsHolder goes with the lookup.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.pip.PipObservable

class PipObservableProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> PipObservable? {
  override fun invoke(): PipObservable? {
    val key = createKey(qualifier, PipObservable::class.java)
    // Nothing is cached here, and an absent value throws IllegalStateException.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + PipObservable::class.java)
  }
}
