/*
 * Provides the EventTracker bound in the scope under the given qualifier, resolving it again on
 * each invocation with the held parameters.
 */
package com.zendevia.videofeed

import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal class FwVideoFeedViewResettableEventTrackerProvider(private val scope: ScopeComponent, private val qualifier: String, private val paramsHolder: ParametersHolder) : Function0<EventTracker>  {

    override fun invoke(): EventTracker {
        val key = createKey(qualifier, EventTracker::class.java)
        // If nothing is bound, the lookup fails with IllegalStateException.
        return scope.scope.provideOrNull<EventTracker>(key, paramsHolder) ?: run {
            throw IllegalStateException("${EventTracker::class.java}No value found for type ")
        }
    }
}
