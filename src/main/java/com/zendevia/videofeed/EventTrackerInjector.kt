/*
 * Supplies an EventTracker from a scope component each time it is invoked, using the stored
 * qualifier and parameters.
 */
package com.zendevia.videofeed

import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

 class EventTrackerInjector(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val paramsHolder: ParametersHolder)  : Function0<Any?> {
    override fun invoke(): Any {
        // A null qualifier becomes an empty string, so null and "" give createKey the same
        // arguments.
        val key = createKey(qualifier ?: "", EventTracker::class.java)
        return component.scope.provideOrNull(key, paramsHolder) ?: run {
            throw IllegalStateException(EventTracker::class.java.toString() + "No value found for type ")
        }
    }
}
