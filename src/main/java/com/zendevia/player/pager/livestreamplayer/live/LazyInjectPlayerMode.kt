/*
 * Returns the PlayerMode held in the component's scope for the given qualifier, looking it up only
 * when invoked and failing with IllegalStateException instead of returning null.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class LazyInjectPlayerMode(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerMode {

    override fun invoke(): PlayerMode {
        val key = createKey(
            qualifier,
            PlayerMode::class.java
        )
        // The holder's parameters accompany every lookup, and the result is not cached here.
        val value =
            component.scope.provideOrNull<PlayerMode>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${PlayerMode::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
