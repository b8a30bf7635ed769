/*
 * Retrieves a PipObservable from a scope component whenever it is invoked, and the same qualifier
 * and ParametersHolder are reused for every lookup.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.pip.PipObservable

 class PipObservableInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", PipObservable::class.java)
        // Invoke never returns a null result, which instead ends in an IllegalStateException.
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(PipObservable::class.java.toString() + "No value found for type ")
        }
    }
}
