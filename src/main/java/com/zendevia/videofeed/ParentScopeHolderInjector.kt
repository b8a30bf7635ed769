/*
 * Supplies a ParentScopeHolder from a scope component on each invoke, failing with an
 * IllegalStateException when the scope's provideOrNull finds nothing.
 */
package com.zendevia.videofeed

import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

 class ParentScopeHolderInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        // A null qualifier is replaced with an empty string before the key is built.
        val key = createKey(qualifier ?: "", ParentScopeHolder::class.java)
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(ParentScopeHolder::class.java.toString() + "No value found for type ")
        }
    }
}
