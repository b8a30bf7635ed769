/*
 * Returns the Streamable that the component's scope provides for qualifier and paramsHolder, with
 * the lookup repeated on every call.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.feed.Streamable
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.sdk.FireworkIocHelper

public class StreamableProvider(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder,
) : () -> Streamable? {

    override fun invoke(): Streamable? {
        val key = createKey(qualifier, Streamable::class.java)
        // Falling back means calling throwIllegalState with the Streamable class name in the
        // message; the provider returns null only if it returns.
        return component.scope.provideOrNull(key, paramsHolder) as? Streamable
            ?: FireworkIocHelper.throwIllegalState(Streamable::class.java.toString() + "No value found for type ").let { null }
    }
}
