/*
 * Resolves an AudioStateObservable from the component's scope whenever invoked. It passes the
 * holder's parameters to the lookup and builds the key from the qualifier, or "" when it is null.
 */
package com.zendevia.player.common.widget

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.AudioStateObservable

class BaseOrientSensitiveFragmentLazyInject4(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder
) : Function0<AudioStateObservable?> {
    /**
     * When nothing matches, it throws IllegalStateException.
     */
    override fun invoke() =
        component.scope.provideOrNull<AudioStateObservable?>(createKey(qualifier.orEmpty(), AudioStateObservable::class.java), holder)
            ?: error("${AudioStateObservable::class.java}No value found for type ")
}
