package com.zendevia.analyticsevents

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the SDK's [AnalyticsEvent]s to the host app, which collects [events].
 */
class HostAppAnalyticsReporter {

    private val _events = MutableSharedFlow<AnalyticsEvent>(extraBufferCapacity = BUFFER)

    val events: SharedFlow<AnalyticsEvent> = _events.asSharedFlow()

    fun report(event: AnalyticsEvent) {
        _events.tryEmit(event)
    }

    private companion object {
        const val BUFFER = 64
    }
}
