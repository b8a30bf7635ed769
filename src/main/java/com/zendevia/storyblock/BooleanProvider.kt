/*
 * Resolves a Boolean from the component's scope on every invoke, keyed by the qualifier and the
 * class.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> Boolean? {
  override fun invoke(): Boolean? {
    // javaObjectType gives the boxed java.lang.Boolean class for the key, not the primitive
    // boolean class.
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + Boolean::class.javaObjectType)
  }
}
