/*
 * Looks up a Boolean in the scope on every call, keyed by qualifier and type, and throws
 * IllegalStateException when the lookup yields null.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class BooleanParamProviderA(
    private val scopeComponent: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The key uses the boxed class, not primitive boolean.
        val key = createKey(qualifier, Boolean::class.javaObjectType)
        return scopeComponent.scope.provideOrNull(
            key,
            paramsHolder
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
    }
}
