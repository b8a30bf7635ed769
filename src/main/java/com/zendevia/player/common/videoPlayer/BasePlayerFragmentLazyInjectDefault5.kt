/*
 * Resolves a Boolean from the component's DI scope each time it is invoked, and throws an
 * IllegalStateException through error when the scope has no matching value.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class BasePlayerFragmentLazyInjectDefault5(
    private val lazyInjectComponent: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // The key is built from java.lang.Boolean, not the primitive class, and a null qualifier
        // gives the same key as an empty one.
        val key = createKey(qualifier.orEmpty(), Boolean::class.javaObjectType)
        return lazyInjectComponent.scope.provideOrNull(key, paramsHolder)
            ?: error(Boolean::class.javaObjectType.toString() + "No value found for type ")
    }
}
