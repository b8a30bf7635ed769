/*
 * Resolves a Boolean from the component's scope each time it is invoked, and throws instead of
 * returning null.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Any? {
    override fun invoke(): Any? {
        // The key type is java.lang.Boolean, not the primitive boolean class.
        val key = createKey(qualifier, Boolean::class.javaObjectType)

        return component.scope.provideOrNull<Boolean>(key, holder)
            ?: error(
                "No value found for type " + Boolean::class.javaObjectType
            )
    }
}
