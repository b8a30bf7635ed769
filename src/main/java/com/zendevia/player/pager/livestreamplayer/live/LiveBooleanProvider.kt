/*
 * Looks up a Boolean in a DI scope by qualifier and parameters each time it is invoked, acting as
 * a no-argument function; nothing is cached between calls.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper.throwIllegalState

internal class LiveBooleanProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Any? {

    override fun invoke(): Any? {
        // The key uses the boxed java.lang.Boolean class rather than primitive boolean; a null
        // lookup falls through to throwIllegalState.
        return component.scope.provideOrNull(createKey(qualifier, Boolean::class.javaObjectType), paramsHolder)
            ?: throwIllegalState(Boolean::class.javaObjectType.toString() + "No value found for type ")
    }
}
