/*
 * Each invocation asks the scope for a Boolean under the given qualifier with the stored
 * parameters, and a null result raises IllegalStateException instead of defaulting to false.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class BooleanParamProviderB(
    private val scopeComponent: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Keyed by java.lang.Boolean, the boxed type.
        val key = createKey(qualifier, Boolean::class.javaObjectType)
        return scopeComponent.scope.provideOrNull(
            key,
            paramsHolder
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
    }
}
