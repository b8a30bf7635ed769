/*
 * Resolves a PlayerOrchestrator from the component's scope on every invoke, not at construction.
 * It uses a key built from the optional qualifier and the class.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerOrchestrator

internal class PlayerOrchestratorLazyInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val parameterHolder: ParametersHolder
) : Function0<PlayerOrchestrator?> {

    override fun invoke(): PlayerOrchestrator? {
        val scope = component.scope
        val key = createKey(qualifier, PlayerOrchestrator::class.java)
        // The return type is nullable, but a missing binding never yields null: error() throws
        // IllegalStateException naming the type.
        return scope.provideOrNull(key, parameterHolder) ?: error(
            "No value found for type " + PlayerOrchestrator::class.java,
        )
    }
}
