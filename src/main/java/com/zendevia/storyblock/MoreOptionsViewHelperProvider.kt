/*
 * Resolves a MoreOptionsViewHelper from the component's scope on each invoke, keyed by the
 * qualifier and the class, passing paramsHolder to the lookup.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper

class MoreOptionsViewHelperProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> MoreOptionsViewHelper? {
  override fun invoke(): MoreOptionsViewHelper? {
    val key = createKey(qualifier, MoreOptionsViewHelper::class.java)
    // A null lookup throws IllegalStateException, so callers get either a value or an exception.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + MoreOptionsViewHelper::class.java)
  }
}
