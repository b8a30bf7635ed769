/*
 * Decides whether a named event is recorded for one SDK instance and, if so, stores it and starts
 * syncs. trackEvent builds the event and returns early when user activity is not allowed, when
 * shouldTrackEvent refuses the event, or when its text is too large. Otherwise it notifies session
 * and observer code, bumps the shared cacheCounter and writes the data point, then lets
 * flushIfRequired or the batch count start a sync. Failures after the event is built are logged,
 * not rethrown.
 */
package com.moengage.analytics.internal

import android.content.Context

import com.moengage.analytics.internal.events.EventHandlerImpl
import com.moengage.core.Properties
import com.moengage.core.internal.CoreConstants
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.data.writeDataPointToStorage
import com.moengage.core.internal.logger.encodeSerializableData
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.state.isUserActivityAllowed

internal class AnalyticsController(
    sdkInstance: SdkInstance,
) {
    private val eventHandler = EventHandlerImpl(sdkInstance)

    fun trackEvent(
        context: Context,
        eventName: String,
        eventProperties: Properties,
    ) {
        // This line is outside the try, so a failure in getPayload reaches the caller.
        val event = Event(eventName, eventProperties.getPayload())
        val sdkInstance = eventHandler.sdkInstance
        try {
            sdkInstance.logger.log(
                4,
                null,
                { listOf(LogData("Event", encodeSerializableData(Event.serializer(), event))) }
            ) { "Core_EventHandler trackEvent() : " }
            if (!isUserActivityAllowed(sdkInstance)) {
                sdkInstance.logger.log { "Core_EventHandler trackEvent() : SDK disabled" }
                return
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val remoteConfig = sdkInstance.remoteConfig
            // Blacklisted events are always refused, and when tracking is opted out only names in
            // the default GDPR whitelist pass.
            if (!eventHandler.shouldTrackEvent(
                    repository.getDevicePreferences().isDataTrackingOptedOut,
                    CoreConstants.DEFAULT_GDPR_WHITELIST_EVENTS,
                    remoteConfig.dataTrackingConfig.blackListedEvents,
                    event.name,
                )
            ) {
                sdkInstance.logger.log(3) {
                    "Core_EventHandler trackEvent() : Cannot track event ${event.name}"
                }
                return
            }
            // Events whose serialised form exceeds the size limit are dropped.
            val eventSize = event.toString().encodeToByteArray().size
            // The check is strict, so a 199680-byte string is kept and a 199681-byte one is
            // dropped; sizes are UTF-8 bytes, so non-ASCII characters count more than once.
            if (eventSize > 199680) {
                sdkInstance.logger.log(2) {
                    "Core_EventHandler trackEvent() : Can't track ${event.name} size of $eventSize"
                }
                return
            }
            eventHandler.notifyOtherModules(context, event)
            eventHandler.cacheCounter++
            writeDataPointToStorage(context, event, sdkInstance)
            // This runs before the batch check, and if it flushes it resets cacheCounter to 0, so
            // the check below then sees 0.
            eventHandler.flushIfRequired(context, event)
            sdkInstance.logger.log {
                "Core_EventHandler trackEvent() : Cache counter ${eventHandler.cacheCounter}"
            }
            // This is an equality test: with eventBatchCount 30, the 30th event counted since the
            // last reset starts a sync and the counter goes back to 0.
            if (eventHandler.cacheCounter == remoteConfig.dataTrackingConfig.eventBatchCount) {
                sdkInstance.logger.log {
                    "Core_EventHandler trackEvent() : Batch count reached, syncing data."
                }
                ReportsManager.batchAndSyncData(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.EVENT_BATCH_COUNT_LIMIT_REACHED,
                    true,
                )
                eventHandler.cacheCounter = 0
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_EventHandler trackEvent() : " }
        }
    }

    companion object {
        @JvmField
        val controllerProvider = CachedInstanceProvider<AnalyticsController>()
    }
}
