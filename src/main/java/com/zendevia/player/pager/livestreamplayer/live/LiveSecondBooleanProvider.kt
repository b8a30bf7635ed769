/*
 * Supplies a qualified Boolean from a DI scope through a no-argument function, performing a fresh
 * lookup with the held parameters on every call.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper.throwIllegalState

internal class LiveSecondBooleanProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Any? {

    override fun invoke(): Any? {
        // The key is built from the boxed Boolean class; a null lookup is routed to
        // throwIllegalState.
        return component.scope.provideOrNull(createKey(qualifier, Boolean::class.javaObjectType), paramsHolder)
            ?: throwIllegalState(Boolean::class.javaObjectType.toString() + "No value found for type ")
    }
}
