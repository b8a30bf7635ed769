/*
 * Resolves a Function0 binding from the scope under its qualifier and parameters on each call,
 * throwing IllegalStateException when the scope has none.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import kotlin.jvm.functions.Function0

internal class FwVideoFeedViewFunction0Provider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<Any?>  {

    override fun invoke(): Any? {
        val key = createKey(qualifier, kotlin.jvm.functions.Function0::class.java)
        // The found function is returned typed as Any?, so callers cast it themselves.
        return scope.scope.provideOrNull<kotlin.jvm.functions.Function0<*>>(key, paramsHolder) ?: run {
            throw IllegalStateException("${kotlin.jvm.functions.Function0::class.java}No value found for type ")
        }
    }
}
