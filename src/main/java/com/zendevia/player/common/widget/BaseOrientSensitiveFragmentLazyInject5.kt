/*
 * Supplies a PipObservable from the component's scope as a no-argument function, and does a fresh
 * lookup on each call.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.pip.PipObservable

class BaseOrientSensitiveFragmentLazyInject5(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<PipObservable?> {
    /**
     * A null qualifier maps to ""; an empty result throws IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<PipObservable?>(createKey(qualifier.orEmpty(), PipObservable::class.java), holder)
            ?: error("${PipObservable::class.java}No value found for type ")
}
