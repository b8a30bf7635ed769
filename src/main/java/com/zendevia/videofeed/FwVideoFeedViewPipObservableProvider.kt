/*
 * Looks up the PipObservable in the scope on every invocation, keyed by the qualifier and the
 * PipObservable class.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.pip.PipObservable

internal class FwVideoFeedViewPipObservableProvider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<PipObservable>  {

    override fun invoke(): PipObservable {
        val key = createKey(qualifier, PipObservable::class.java)
        // A missing binding raises IllegalStateException, so callers never receive null.
        return scope.scope.provideOrNull<PipObservable>(key, paramsHolder) ?: run {
            throw IllegalStateException("${PipObservable::class.java}No value found for type ")
        }
    }
}
