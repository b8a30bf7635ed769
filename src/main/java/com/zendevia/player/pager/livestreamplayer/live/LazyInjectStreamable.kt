/*
 * Resolves the Streamable from the component's scope only when invoked, using the qualifier and
 * Streamable class as key, and throws IllegalStateException when no value is provided.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.feed.Streamable
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectStreamable(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Streamable {

    override fun invoke(): Streamable {
        val key = createKey(
            qualifier,
            Streamable::class.java
        )
        // Repeated on every invoke, with the same holder parameters each time.
        val value =
            component.scope.provideOrNull<Streamable>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${Streamable::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
