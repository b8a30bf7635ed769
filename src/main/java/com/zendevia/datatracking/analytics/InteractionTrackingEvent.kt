package com.zendevia.datatracking.analytics

import com.zendevia.datatracking.InteractionsEvent
import com.zendevia.player.common.Playable

/**
 * Events for tracking interactions.
 */
sealed interface InteractionTrackingEvent {

    /**
     * An interaction event for submitting a link click
     * @param interactionId ID of the InteractionCard being clicked
     * @param prompt CTA text for the interaction card
     */
    class SubmitLinkInteraction internal constructor(
        val interactionId: String,
        val prompt: String,
    ) : InteractionTrackingEvent

    /**
     * An interaction event for submitting a poll response
     * @param response Response selected for the Poll
     * @param interactionId ID of the InteractionCard being clicked
     */
    class SubmitPollResponse internal constructor(
        val response: String,
        val interactionId: String,
    ) : InteractionTrackingEvent

    /**
     * An interaction event for submitting a question response
     * @param interactionId ID of the InteractionCard being clicked
     * @param response Response stored for the Question
     * @param isEmailRequired Whether the presented Question requires an email
     * @param isEmailSupplied Whether an email was supplied by the user
     */
    class SubmitQuestionResponse internal constructor(
        val interactionId: String,
        val response: String,
        val isEmailRequired: Boolean,
        val isEmailSupplied: Boolean,
    ) : InteractionTrackingEvent
}

/**
 * Converts live interactions events to data tracking events
 *
 * @param playId Play ID
 * @param livestreamPayload Livestream payload
 * @param playable Playable channel, collection or topic
 *
 * @return Interaction data tracking event
 */
internal fun InteractionTrackingEvent.toTrackingEvent(
    playId: String,
    livestreamPayload: Map<String, Any?>?,
    playable : Playable
): InteractionsEvent {
    // This `when` has no else branch, so it must cover every subtype of the sealed interface.
    // Adding a new InteractionTrackingEvent will not compile until a branch is added here. Every
    // branch receives the same playable, playId and livestreamPayload; only the per-event fields
    // differ. The payload may be null here and is passed through unchanged. The two email flags
    // are passed by name, so their differing order in the constructors does not swap them.
    return when (val event = this) {
        is InteractionTrackingEvent.SubmitLinkInteraction -> InteractionsEvent.SubmitLinkInteraction(
            playable = playable,
            playId = playId,
            livestreamPayload = livestreamPayload,
            interactionId = event.interactionId,
            prompt = event.prompt,
        )

        is InteractionTrackingEvent.SubmitPollResponse -> InteractionsEvent.SubmitPollResponse(
            playable = playable,
            playId = playId,
            livestreamPayload = livestreamPayload,
            interactionId = event.interactionId,
            response = event.response,
        )

        is InteractionTrackingEvent.SubmitQuestionResponse -> InteractionsEvent.SubmitQuestionResponse(
            playable = playable,
            playId = playId,
            livestreamPayload = livestreamPayload,
            interactionId = event.interactionId,
            response = event.response,
            isEmailSupplied = event.isEmailSupplied,
            isEmailRequired = event.isEmailRequired,
        )
    }
}
