/*
 * Resolves a Boolean from the scope on each invocation, keyed by the stored qualifier, and throws
 * an IllegalStateException when no value is provided.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class BasePlayerFragmentLazyInjectDefault9(
    private val lazyInjectComponent: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        // javaObjectType yields java.lang.Boolean, so the key uses the boxed class, not primitive
        // boolean.
        val key = createKey(qualifier.orEmpty(), Boolean::class.javaObjectType)
        return lazyInjectComponent.scope.provideOrNull(key, paramsHolder)
            ?: error(Boolean::class.javaObjectType.toString() + "No value found for type ")
    }
}
