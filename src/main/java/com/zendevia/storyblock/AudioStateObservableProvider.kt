/*
 * Resolves an AudioStateObservable from the component's scope each time it is invoked, using a key
 * built from the qualifier and the class, plus paramsHolder.
 */
package com.zendevia.storyblock

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.AudioStateObservable

class AudioStateObservableProvider(
  private val component: ScopeComponent,
  private val qualifier: String,
  private val paramsHolder: ParametersHolder
) :
  () -> AudioStateObservable? {
  override fun invoke(): AudioStateObservable? {
    val key = createKey(qualifier, AudioStateObservable::class.java)
    // A null lookup throws IllegalStateException, so the nullable return never yields null.
    return component.scope.provideOrNull(key, paramsHolder)
      ?: error("No value found for type " + AudioStateObservable::class.java)
  }
}
