/*
 * Resolves a ViewImpressionsTracker from the component's DI scope on each invocation, keyed by the
 * qualifier and the tracker class and passing the held parameters. A missing binding throws
 * IllegalStateException via error() instead of yielding null.
 */
package com.zendevia.videofeed

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.uikit.util.impressions.ViewImpressionsTracker

internal class ViewImpressionsTrackerProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> ViewImpressionsTracker {
    override fun invoke(): ViewImpressionsTracker {
        val key = createKey(qualifier, ViewImpressionsTracker::class.java)
        return component.scope.provideOrNull(key, holder) ?: error(
            "${ViewImpressionsTracker::class.java}No value found for type "
        )
    }
}
