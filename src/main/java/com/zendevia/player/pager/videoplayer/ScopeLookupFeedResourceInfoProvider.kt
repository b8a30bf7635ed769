/*
 * Turns a scoped FeedResourceInfoProvider lookup into a Function0 that holds the component,
 * qualifier and parameters until invoke resolves them.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/** Resolves a [FeedResourceInfoProvider] from the component's scope, failing if none is bound. */
public class ScopeLookupFeedResourceInfoProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  /**
   * Narrows the nullable Function0 return type to non-null Any, because a failed lookup throws
   * rather than yielding null.
   */
  override fun invoke(): Any {
    val key = createKey(qualifier, FeedResourceInfoProvider::class.java)
    return component.scope.provideOrNull(key, holder)
        ?: error("${FeedResourceInfoProvider::class.java}No value found for type ")
  }
}
