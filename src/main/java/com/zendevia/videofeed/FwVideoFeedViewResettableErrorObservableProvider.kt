/*
 * Resolves the FwErrorObservable from the scope on each call, keyed by qualifier and type and
 * given the held parameters.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.error.FwErrorObservable

internal class FwVideoFeedViewResettableErrorObservableProvider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<FwErrorObservable>  {

    override fun invoke(): FwErrorObservable {
        val key = createKey(qualifier, FwErrorObservable::class.java)
        // An absent binding throws IllegalStateException instead of returning null.
        return scope.scope.provideOrNull<FwErrorObservable>(key, paramsHolder) ?: run {
            throw IllegalStateException("${FwErrorObservable::class.java}No value found for type ")
        }
    }
}
