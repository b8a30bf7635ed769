/*
 * Wraps a scoped FeedRepository lookup as a no-argument function, so each call of invoke builds
 * the key from the stored qualifier and queries the scope again.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.feed.FeedRepository

/** Resolves a [FeedRepository] from the component's scope, failing if none is bound. */
public class ScopeLookupFeedRepository(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  override fun invoke(): Any {
    val key = createKey(qualifier, FeedRepository::class.java)
    // An unbound key throws IllegalStateException via error().
    return component.scope.provideOrNull(key, holder)
        ?: error("${FeedRepository::class.java}No value found for type ")
  }
}
