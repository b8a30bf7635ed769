/*
 * Sealed set of player window events, each tagged with an integer task id.
 */
package com.zendevia.analyticsevents.player

import com.zendevia.analyticsevents.AnalyticsEvent

/**
 * A when over these three cases needs no else branch.
 */
sealed interface PlayerActivityEvent : AnalyticsEvent {
    data class FullScreenPlayerClosedEvent(val taskId: Int) : PlayerActivityEvent
    data class PiPPlayerClosedEvent(val taskId: Int) : PlayerActivityEvent
    data class PiPPlayerEnterEvent(val taskId: Int) : PlayerActivityEvent
}
