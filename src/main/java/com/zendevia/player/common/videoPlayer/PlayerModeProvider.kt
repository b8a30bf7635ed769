/*
 * Looks up a PlayerMode under the qualifier and the held parameters on each call.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class PlayerModeProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Any? {
    override fun invoke(): Any? {
        val key = createKey(qualifier, PlayerMode::class.java)

        // If no binding is found, the elvis operator turns this into an IllegalStateException, so
        // callers never get null.
        return component.scope.provideOrNull<PlayerMode>(key, holder)
            ?: error("No value found for type " + PlayerMode::class.java)
    }
}
