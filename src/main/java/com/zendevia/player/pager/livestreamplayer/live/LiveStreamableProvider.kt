/*
 * Provides the Streamable bound in a DI scope for the given qualifier and parameters, resolving it
 * anew on each invocation of this function object.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.feed.Streamable
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper.throwIllegalState

internal class LiveStreamableProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Any? {

    override fun invoke(): Any? {
        // When provideOrNull returns null, throwIllegalState receives a message built from the
        // Streamable class name.
        return component.scope.provideOrNull(createKey(qualifier, Streamable::class.java), paramsHolder)
            ?: throwIllegalState(Streamable::class.java.toString() + "No value found for type ")
    }
}
