package com.zendevia.player.pager.videoplayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/** Resolves a boxed [Boolean] from the component's scope, failing if none is bound. */
public class ScopeLookupBoolean(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  /**
   * Throws IllegalStateException when the scope has no Boolean bound under this qualifier.
   */
  override fun invoke(): Any {
    // The key uses the boxed java.lang.Boolean class, not the primitive one.
    val key = createKey(qualifier, Boolean::class.javaObjectType)
    return component.scope.provideOrNull(key, holder)
        ?: error("${Boolean::class.javaObjectType}No value found for type ")
  }
}
