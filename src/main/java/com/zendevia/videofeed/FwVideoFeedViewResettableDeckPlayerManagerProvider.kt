/*
 * Fetches the DeckPlayerManager from the scope each time it is invoked, using a key made from the
 * qualifier and that class plus the held parameters.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.videofeed.internal.util.DeckPlayerManager

internal class FwVideoFeedViewResettableDeckPlayerManagerProvider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<DeckPlayerManager>  {

    override fun invoke(): DeckPlayerManager {
        val key = createKey(qualifier, DeckPlayerManager::class.java)
        // When the scope has no such binding, IllegalStateException is thrown.
        return scope.scope.provideOrNull<DeckPlayerManager>(key, paramsHolder) ?: run {
            throw IllegalStateException("${DeckPlayerManager::class.java}No value found for type ")
        }
    }
}
