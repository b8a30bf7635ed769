/*
 * Resolves a LocaleController from the component's scope every time it is invoked, using a key of
 * the qualifier plus the class and the given paramsHolder.
 */
package com.zendevia.storyblock

import com.zendevia.common.locale.LocaleController
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LocaleControllerProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> LocaleController? {
  override fun invoke(): LocaleController? {
    val key = createKey(qualifier, LocaleController::class.java)
    // If nothing is provided, error throws IllegalStateException naming the class.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + LocaleController::class.java)
  }
}
