/*
 * Provides a FwErrorObservable from a scope component on each invoke, with no caching between
 * calls.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.error.FwErrorObservable

 class FwErrorObservableInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", FwErrorObservable::class.java)
        // A null from provideOrNull becomes an IllegalStateException, so invoke never returns null
        // despite the Any? type argument.
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(FwErrorObservable::class.java.toString() + "No value found for type ")
        }
    }
}
