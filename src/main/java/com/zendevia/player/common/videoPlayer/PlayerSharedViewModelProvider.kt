/*
 * Fetches a PlayerSharedViewModel from the component's scope each time it is invoked, using a key
 * built from the qualifier and the class plus the held parameters.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

class PlayerSharedViewModelProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Any? {
    override fun invoke(): Any? {
        val key = createKey(qualifier, PlayerSharedViewModel::class.java)

        // If provideOrNull returns null, error() throws, so the declared Any? result is never null
        // in practice.
        return component.scope.provideOrNull<PlayerSharedViewModel>(key, holder)
            ?: error(
                "No value found for type " + PlayerSharedViewModel::class.java
            )
    }
}
