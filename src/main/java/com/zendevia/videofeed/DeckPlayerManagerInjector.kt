/*
 * Supplies a DeckPlayerManager on demand from a scope component. Nothing is cached, so every
 * invoke repeats the lookup with the same qualifier and parameters.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.videofeed.internal.util.DeckPlayerManager

 class DeckPlayerManagerInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", DeckPlayerManager::class.java)
        // A missing value ends in an IllegalStateException instead of a null return.
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(DeckPlayerManager::class.java.toString() + "No value found for type ")
        }
    }
}
