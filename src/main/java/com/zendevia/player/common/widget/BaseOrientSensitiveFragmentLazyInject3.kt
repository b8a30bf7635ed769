/*
 * Fetches a String from the component's scope on each call, keyed by the qualifier and String's
 * class.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BaseOrientSensitiveFragmentLazyInject3(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<kotlin.String?> {
    /**
     * Throws IllegalStateException rather than return null when nothing is bound.
     */
    override fun invoke() =
        component.scope.provideOrNull<kotlin.String?>(createKey(qualifier.orEmpty(), kotlin.String::class.java), holder)
            ?: error("${kotlin.String::class.java}No value found for type ")
}
