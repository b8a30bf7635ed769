/*
 * Resolves a PlayerMode from the component's scope whenever it is invoked, keyed by the qualifier
 * and the PlayerMode class. The lookup is repeated on each call, not cached.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/**
 * Provider for the lazily injected PlayerMode
 **/
class LiveFragmentLazyInjectPlayerMode(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> PlayerMode {

    override fun invoke(): PlayerMode {
        val key = createKey(qualifier, PlayerMode::class.java)
        // A null result from the scope is turned into an IllegalStateException.
        return component.scope.provideOrNull(key, paramsHolder)
            ?: throw IllegalStateException("${PlayerMode::class.java}No value found for type ")
    }
}
