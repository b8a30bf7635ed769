/*
 * Provides a PlayerDeckViewModel from a scope component each time it is invoked, building a key
 * from the qualifier and the PlayerDeckViewModel class and passing the stored parameters.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.videofeed.internal.PlayerDeckViewModel

 class PlayerDeckViewModelInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        val key = createKey(qualifier ?: "", PlayerDeckViewModel::class.java)
        // There is no caching, so a second invoke asks the scope again.
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(PlayerDeckViewModel::class.java.toString() + "No value found for type ")
        }
    }
}
