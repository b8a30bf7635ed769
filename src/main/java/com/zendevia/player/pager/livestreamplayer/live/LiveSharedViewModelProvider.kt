/*
 * Returns the PlayerSharedViewModel bound in a DI scope under the given qualifier whenever invoked
 * as a no-argument function, looking it up again on each call.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.sdk.FireworkIocHelper.throwIllegalState

internal class LiveSharedViewModelProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Any? {

    override fun invoke(): Any? {
        // A missing binding yields null here, so the elvis hands a message naming the view model
        // class to throwIllegalState.
        return component.scope.provideOrNull(createKey(qualifier, PlayerSharedViewModel::class.java), paramsHolder)
            ?: throwIllegalState(PlayerSharedViewModel::class.java.toString() + "No value found for type ")
    }
}
