/*
 * Defers getting the PlayerOrchestrator until invoke: the key pairs the qualifier with the
 * PlayerOrchestrator class, the component's scope is asked for a match, and a missing one is
 * thrown as IllegalStateException.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerOrchestrator

class LazyInjectPlayerOrchestrator(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerOrchestrator {

    override fun invoke(): PlayerOrchestrator {
        val key = createKey(
            qualifier,
            PlayerOrchestrator::class.java
        )
        // Runs on every invoke, so whether repeated calls see one instance depends on the scope,
        // not on this class.
        val value =
            component.scope.provideOrNull<PlayerOrchestrator>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${PlayerOrchestrator::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
