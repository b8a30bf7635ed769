/*
 * Holds the per-instance event logic used by AnalyticsController: the tracking filter, the session
 * upkeep and observer notification for each stored event, and the flush check. cacheCounter is
 * shared state: the controller increments it for each stored event and resets it after a batch
 * sync, while flushIfRequired resets it after a flush-triggered sync. notifyOtherModules runs its
 * session and notifier steps in separate try blocks, so a failure in one is logged and does not
 * stop the other.
 */
package com.moengage.analytics.internal.events

import android.content.Context

import com.moengage.analytics.internal.SessionHandler
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.collection.impl.DataMapImpl
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.action.Action
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.action.ActionNotifier

/**
 * Manages various Events used throughout the SDK.
 */

internal class EventHandlerImpl(
    val sdkInstance: SdkInstance,
) {
    /**
     * Counts events stored since the last sync, starting at 0, and the controller compares it with
     * eventBatchCount.
     */
    var cacheCounter = 0

    internal fun flushIfRequired(
        context: Context,
        event: Event,
    ) {
        // The event name must match an entry in the remote flush list exactly, and a match syncs
        // at once whatever cacheCounter is.
        if (sdkInstance.remoteConfig.dataTrackingConfig.flushEvents.contains(event.name)) {
            sdkInstance.logger.log {
                "Core_EventHandler flushIfRequired(): ${event.name} is in flush event list, syncing data."
            }
            ReportsManager.batchAndSyncData(
                context,
                sdkInstance,
                ReportSyncTriggerPoint.EVENT_TRIGGERED_DATA_FLUSH,
                true,
            )
            // Counting restarts because the sync just started takes the stored events.
            cacheCounter = 0
        }
    }

    /**
     * Notify other modules about the event.
     */
    fun notifyOtherModules(
        context: Context,
        event: Event,
    ) {
        // The handler supplies its own context and instance, and the session code below uses these
        // instead of this method's arguments.
        val handler = SessionHandler.getHandler(context, sdkInstance)
        val handlerContext = handler.context
        val handlerInstance = handler.sdkInstance
        // Start a new user session or extend the current one for interactive events.
        try {
            handlerInstance.logger.log { "Core_SessionHandler onEventTracked() : ${event.name}" }
            // Branch order matters: non-interactive and user-attribute events never touch the
            // session, the expiry check for an unprocessed app open runs before the foreground
            // check, and only background events reach the extend-or-renew branch.
            if (!event.isInteractiveEvent) {
                handlerInstance.logger.log {
                    "Core_SessionHandler onEventTracked() : Non interactive event, return"
                }
            } else if ("EVENT_ACTION_USER_ATTRIBUTE" == event.name) {
                handlerInstance.logger.log {
                    "Core_SessionHandler onEventTracked() : Need not create a session for user attribute tracking."
                }
            } else if (!CoreInstanceProvider.getCacheForInstance(handlerInstance).isAppOpenProcessedFromActivityState &&
                (handler.session?.lastInteractionTime ?: 0L) +
                handlerInstance.remoteConfig.analyticsConfig.sessionInActiveDuration < System.currentTimeMillis()
            ) {
                // A missing session counts as a last interaction of 0, so with no session this
                // branch treats the session as expired and creates one.
                handlerInstance.logger.log {
                    "Core_SessionHandler onEventTracked() : App open not processed and session expired, creating a new session."
                }
                handler.batchPreviousDataAndCreateNewSession(handlerContext, null)
            } else if (GlobalState.isForeground) {
                // In the foreground, an event here changes neither the session nor its
                // lastInteractionTime.
                handlerInstance.logger.log {
                    "Core_SessionHandler onEventTracked() : App is in foreground, return"
                }
            } else {
                val session = handler.session
                if (session == null) {
                    handlerInstance.logger.log {
                        "Core_SessionHandler onEventTracked() : No previous session, creating a new session."
                    }
                    handler.batchPreviousDataAndCreateNewSession(handlerContext, null)
                } else if (session.lastInteractionTime +
                    handlerInstance.remoteConfig.analyticsConfig.sessionInActiveDuration < System.currentTimeMillis()
                ) {
                    // For example, with sessionInActiveDuration 1,800,000 ms and the last
                    // interaction at T, an event at T + 1,900,000 renews the session, while one at
                    // T + 1,000,000 extends it.
                    handlerInstance.logger.log {
                        "Core_SessionHandler onEventTracked() : Session expired, creating a new session."
                    }
                    handler.batchPreviousDataAndCreateNewSession(handlerContext, null)
                } else {
                    val currentTime = System.currentTimeMillis()
                    // Extending moves lastInteractionTime to now, so the inactivity window
                    // restarts from this event.
                    handler.session?.lastInteractionTime = currentTime
                }
            }
        } catch (t: Throwable) {
            handlerInstance.logger.log(1, t) { "Core_SessionHandler onEventTracked() : " }
        }

        sdkInstance.logger.log {
            "Core_EventHandler notifyOtherModules() : notifying event tracked ${event.name}"
        }
        // One notifier per instanceId is created on first use and kept in the shared map for later
        // events.
        val notifier = ActionNotifier.actionNotifiers.getOrPut(sdkInstance.instanceMeta.instanceId) {
            ActionNotifier(sdkInstance)
        }
        val notifierInstance = notifier.sdkInstance
        try {
            // Observers receive only the event name, not its attributes.
            val eventData = DataMapImpl().apply { put("eventName", event.name) }
            notifierInstance.logger.log { "Core_ActionNotifier notify() : $eventData" }
            notifier.notifyObservers(ActionData(Action.EVENT_TRACKED, eventData))
        } catch (t: Throwable) {
            notifierInstance.logger.log(1, t) { "Core_ActionNotifier notify() : " }
        }
    }

    /**
     * Called each time an event is tracked.
     *
     * @return `true` if the event should be tracked otherwise `false`.
     */
    internal fun shouldTrackEvent(
        isDataTrackingOptedOut: Boolean,
        whiteListedEvents: Set<String>,
        blacklistedEvents: Set<String>,
        eventName: String,
    ): Boolean {
        // return false if the event is part of black listed events.
        if (blacklistedEvents.contains(eventName)) {
            // The blacklist is checked first, so a name that is both blacklisted and whitelisted
            // is refused even when tracking is opted out.
            sdkInstance.logger.log {
                "Core_EventHandler shouldTrackEvent(): $eventName event is blacklisted"
            }
            return false
        }

        // return false if the data tracking is opt-out and event is not white listed.
        if (isDataTrackingOptedOut) {
            sdkInstance.logger.log { "Core_EventHandler shouldTrackEvent(): data tracking opted-out" }
            // When tracking is opted out, the whitelist is the only way through, so an unlisted
            // event returns false.
            val isTrackAllowed = whiteListedEvents.contains(eventName)
            if (!isTrackAllowed) {
                sdkInstance.logger.log {
                    "Core_EventHandler shouldTrackEvent(): $eventName is not whitelisted in gdpr"
                }
            }
            return isTrackAllowed
        }
        // When tracking is not opted out and the name is not blacklisted, the event is tracked.
        return true
    }
}
