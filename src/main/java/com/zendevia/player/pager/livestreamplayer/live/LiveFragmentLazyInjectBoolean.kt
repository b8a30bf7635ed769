/*
 * Looks up a Boolean in the component's scope on every call, using the qualifier and the stored
 * parameters, and never caches the result.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

/**
 * Provider for the lazily injected Boolean
 **/
class LiveFragmentLazyInjectBoolean(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Boolean {

    override fun invoke(): Boolean {
        // javaObjectType gives the boxed java.lang.Boolean class rather than the primitive one, so
        // the key uses the boxed type.
        val key = createKey(qualifier, Boolean::class.javaObjectType)
        // If the scope yields null, the call throws IllegalStateException instead of returning a
        // default.
        return component.scope.provideOrNull(key, paramsHolder)
            ?: throw IllegalStateException("${Boolean::class.javaObjectType}No value found for type ")
    }
}
