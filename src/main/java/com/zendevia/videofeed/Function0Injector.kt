/*
 * Resolves a value keyed by the Function0 class from a scope component, throwing an
 * IllegalStateException when none is found.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

 class Function0Injector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        // The key uses the raw Function0 class, so type arguments play no part in it.
        val key = createKey(qualifier ?: "", Function0::class.java)
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(Function0::class.java.toString() + "No value found for type ")
        }
    }
}
