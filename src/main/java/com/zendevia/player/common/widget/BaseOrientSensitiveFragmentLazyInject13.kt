/*
 * Implements a no-argument function that fetches a Boolean from the component's scope, so it can
 * serve as an initializer for Kotlin's lazy.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BaseOrientSensitiveFragmentLazyInject13(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<kotlin.Boolean?> {
    /**
     * Never returns null: when nothing is bound, it throws IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<kotlin.Boolean?>(createKey(qualifier.orEmpty(), kotlin.Boolean::class.javaObjectType), holder)
            ?: error("${kotlin.Boolean::class.javaObjectType}No value found for type ")
}
