/*
 * Resolves a Streamable from the component's scope on every invoke, not at construction. It uses a
 * key built from the optional qualifier and the class.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.feed.Streamable
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class StreamableLazyInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val parameterHolder: ParametersHolder
) : Function0<Streamable?> {

    override fun invoke(): Streamable? {
        val scope = component.scope
        val key = createKey(qualifier, Streamable::class.java)
        // A missing binding throws IllegalStateException through error(), so this never returns
        // null despite the nullable type.
        return scope.provideOrNull(key, parameterHolder) ?: error(
            "No value found for type " + Streamable::class.java,
        )
    }
}
