/*
 * Fetches a LivestreamLogger from the component's scope on each invocation, keyed by the qualifier
 * and the logger class. It stays internal to the module like the logger type it returns.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger

/**
 * Provider for the lazily injected LivestreamLogger
 **/
internal class LiveFragmentLazyInjectLogger(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> LivestreamLogger {

    override fun invoke(): LivestreamLogger {
        // The qualifier must match the one the logger was registered under, or the lookup misses.
        val key = createKey(qualifier, LivestreamLogger::class.java)
        // The lookup gets the stored parameters, and a null result becomes an
        // IllegalStateException.
        return component.scope.provideOrNull(key, paramsHolder)
            ?: throw IllegalStateException("${LivestreamLogger::class.java}No value found for type ")
    }
}
