/*
 * Looks up a Boolean in the component's scope each time it is invoked, and keeps nothing cached
 * between calls.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BaseOrientSensitiveFragmentLazyInject12(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<kotlin.Boolean?> {
    /**
     * A null qualifier becomes "", and the key uses java.lang.Boolean rather than primitive
     * boolean.
     */
    override fun invoke() =
        component.scope.provideOrNull<kotlin.Boolean?>(createKey(qualifier.orEmpty(), kotlin.Boolean::class.javaObjectType), holder)
            ?: error("${kotlin.Boolean::class.javaObjectType}No value found for type ")
}
