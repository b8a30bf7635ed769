/*
 * Resolves a RecyclerViewItemsImpressionsTracker from the component's DI scope each time it is
 * invoked. The lookup key is built from the qualifier and the tracker class, and the held
 * parameters are passed along.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker

internal class RecyclerViewItemsImpressionsTrackerProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> RecyclerViewItemsImpressionsTracker {
    override fun invoke(): RecyclerViewItemsImpressionsTracker {
        val key = createKey(qualifier, RecyclerViewItemsImpressionsTracker::class.java)
        // provideOrNull yields null when the scope has no binding for the key, and error() then
        // throws IllegalStateException instead of returning null.
        return component.scope.provideOrNull(key, holder) ?: error(
            "${RecyclerViewItemsImpressionsTracker::class.java}No value found for type "
        )
    }
}
