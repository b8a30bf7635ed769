/*
 * Turns the internal livestream tracking events into the matching LivestreamEvent values, adding
 * the play ID, livestream payload and playable that every case shares. One `when` picks the target
 * type for each case. Only ClickedHighlightedProduct carries extra fields (business store ID and
 * currency code). CountDownAddToCalendarClicked becomes LivestreamEvent.CountDownAddToCalendar.
 */
package com.zendevia.datatracking.analytics

import com.zendevia.datatracking.LivestreamEvent
import com.zendevia.player.common.Playable

/**
 * The extension is a member of this object, so callers must bring it into scope, for example with
 * `with(LivestreamEventsMapper)`.
 */
internal object LivestreamEventsMapper {
    /**
     * Unlike the interaction mapper, the payload here must not be null.
     */
    fun LivestreamTrackingEvent.toTrackingEvent(
        playId: String,
        livestreamPayload: Map<String, Any?>,
        playable : Playable
    ): LivestreamEvent {
        // The `when` has no else branch because it covers every subtype of the sealed interface,
        // so a new LivestreamTrackingEvent will not compile until a branch is added here.
        return when (val event = this) {
            is LivestreamTrackingEvent.ClickedHighlightedProduct -> LivestreamEvent.ClickedHighlightedProduct(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload,
                businessStoreId = event.businessStoreId,
                currencyCode = event.currencyCode
            )

            is LivestreamTrackingEvent.SendChat -> LivestreamEvent.SendChat(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload
            )

            is LivestreamTrackingEvent.SendHeart -> LivestreamEvent.SendHeart(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload
            )

            is LivestreamTrackingEvent.StartActiveWatch -> LivestreamEvent.StartActiveWatch(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload
            )

            is LivestreamTrackingEvent.CountDownImpression -> LivestreamEvent.CountDownImpression(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload
            )

            is LivestreamTrackingEvent.CountDownAddToCalendarClicked -> LivestreamEvent.CountDownAddToCalendar(
                playable = playable,
                playId = playId,
                livestreamPayload = livestreamPayload
            )
        }
    }
}
