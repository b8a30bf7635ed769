/*
 * Supplies a PlayerSharedViewModel on demand: each call looks it up in the component's scope under
 * the given qualifier, passing the stored parameters holder.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

class ReplayFragmentV2PlayerSharedViewModelProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerSharedViewModel {
    override fun invoke(): PlayerSharedViewModel {
        // A missing binding throws IllegalStateException via error, so callers never receive null.
        return component.scope.provideOrNull(
            createKey(qualifier, PlayerSharedViewModel::class.java),
            holder
        )
            ?: error(PlayerSharedViewModel::class.java.toString() + "No value found for type ")
    }
}
