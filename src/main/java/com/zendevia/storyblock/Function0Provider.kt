/*
 * Resolves a no-argument function from the component's scope on each invoke, keyed by the
 * qualifier and the raw Function0 class.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class Function0Provider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> Function0<Unit>? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Function0<Unit>? {
    val key = createKey(qualifier, Function0::class.java)
    // Because of type erasure, the cast cannot check the Unit return type. A null lookup throws
    // instead of returning null.
    return component.scope.provideOrNull(key, paramsHolder) as Function0<Unit>?
      ?: error("No value found for type " + Function0::class.java)
  }
}
