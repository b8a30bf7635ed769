/*
 * Looks up the PlayerSharedViewModel in the component's scope each time it is invoked, keyed by
 * the qualifier and the view model class, and throws IllegalStateException when the scope returns
 * null.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

class LazyInjectPlayerSharedViewModel(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerSharedViewModel {

    override fun invoke(): PlayerSharedViewModel {
        // The qualifier must match the one the view model is provided under, or the lookup returns
        // null and invoke throws.
        val key = createKey(
            qualifier,
            PlayerSharedViewModel::class.java
        )
        val value =
            component.scope.provideOrNull<PlayerSharedViewModel>(
                key,
                holder
            )
        if (value == null) {
            throw IllegalStateException(
                "${PlayerSharedViewModel::class.java}No value found for type "
            )
        } else {
            return value
        }
    }

}
