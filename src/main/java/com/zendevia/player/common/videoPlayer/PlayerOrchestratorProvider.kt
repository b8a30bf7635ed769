/*
 * Resolves a PlayerOrchestrator lazily: each invocation builds a key from the qualifier and the
 * class, then queries the component's scope with the held parameters.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerOrchestrator

class PlayerOrchestratorProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Any? {
    override fun invoke(): Any? {
        val key = createKey(qualifier, PlayerOrchestrator::class.java)

        // If no binding is found, this throws an IllegalStateException that names the class,
        // rather than returning null.
        return component.scope.provideOrNull<PlayerOrchestrator>(key, holder)
            ?: error("No value found for type " + PlayerOrchestrator::class.java)
    }
}
