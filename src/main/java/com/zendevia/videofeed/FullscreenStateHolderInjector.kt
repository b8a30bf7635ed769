/*
 * Looks up a FullscreenStateHolder in a scope component whenever it is invoked, passing the stored
 * ParametersHolder along. The call fails with an IllegalStateException when the scope yields null.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.feed.fullscreen.FullscreenStateHolder

 class FullscreenStateHolderInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        // The fields never change, so each call builds the same key.
        val key = createKey(qualifier ?: "", FullscreenStateHolder::class.java)
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(FullscreenStateHolder::class.java.toString() + "No value found for type ")
        }
    }
}
