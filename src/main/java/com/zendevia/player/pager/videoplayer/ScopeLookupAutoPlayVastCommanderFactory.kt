/*
 * Defers the lookup of an AutoPlayVastCommanderFactory until invoked, acting as a no-argument
 * function over the stored scope component, qualifier and parameters holder.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.tracking.AutoPlayVastCommanderFactory

/** Resolves an [AutoPlayVastCommanderFactory] from the component's scope, failing if none is bound. */
public class ScopeLookupAutoPlayVastCommanderFactory(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : Function0<Any?> {
  override fun invoke(): Any {
    val key = createKey(qualifier, AutoPlayVastCommanderFactory::class.java)
    // A missing binding ends in error(), which throws IllegalStateException instead of returning
    // null.
    return component.scope.provideOrNull(key, holder)
        ?: error("${AutoPlayVastCommanderFactory::class.java}No value found for type ")
  }
}
