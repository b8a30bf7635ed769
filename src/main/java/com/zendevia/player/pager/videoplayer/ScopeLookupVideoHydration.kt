/*
 * Provides a VideoHydration from the component's scope each time it is invoked, as a Function0
 * built from a component, a qualifier and a parameters holder.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.common.hydration.VideoHydration
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/** Resolves a [VideoHydration] from the component's scope, failing if none is bound. */
public class ScopeLookupVideoHydration(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  override fun invoke(): Any {
    val key = createKey(qualifier, VideoHydration::class.java)
    // A missing binding is not tolerated: error() throws IllegalStateException.
    return component.scope.provideOrNull(key, holder)
        ?: error("${VideoHydration::class.java}No value found for type ")
  }
}
