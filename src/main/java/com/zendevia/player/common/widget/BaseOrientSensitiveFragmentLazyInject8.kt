/*
 * Fetches an Int from the component's scope on each call, and uses java.lang.Integer, the boxed
 * class, in the key.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BaseOrientSensitiveFragmentLazyInject8(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<kotlin.Int?> {
    /**
     * A null qualifier becomes ""; when nothing matches, it throws IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<kotlin.Int?>(createKey(qualifier.orEmpty(), kotlin.Int::class.javaObjectType), holder)
            ?: error("${kotlin.Int::class.javaObjectType}No value found for type ")
}
