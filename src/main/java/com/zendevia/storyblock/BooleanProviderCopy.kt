/*
 * Resolves a Boolean from the component's scope on each invoke, keyed by the qualifier and the
 * class, with the same lookup as BooleanProvider.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanProviderCopy(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> Boolean? {
  override fun invoke(): Boolean? {
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    // A missing value throws IllegalStateException instead of returning null.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + Boolean::class.javaObjectType)
  }
}
