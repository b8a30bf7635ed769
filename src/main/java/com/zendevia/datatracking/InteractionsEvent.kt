/*
 * Builds tracking events for three kinds of interactive engagement: a clicked link interaction, a
 * submitted poll response and a submitted question response. Each subclass carries the playable
 * and play id. Its initialize passes its event name and a lambda to dispatch. The lambda casts the
 * builder to EventRequestBuilder, writes the interaction id and response fields into its parameter
 * map, then merges any livestream payload.
 */
package com.zendevia.datatracking

import com.zendevia.core.vastparser.vast.VastModel
import com.zendevia.datatracking.internal.common.dispatch
import com.zendevia.datatracking.internal.request.EventRequestBuilder
import com.zendevia.datatracking.internal.utility.RequestQueue
import com.zendevia.player.common.Playable

sealed class InteractionsEvent : VisitorEvent() {

    /**
     * Created once per event object, so no two events share a queue.
     */
    internal override val requests: RequestQueue = RequestQueue()

    data class SubmitLinkInteraction(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>? = null,
        val interactionId: String,
        val prompt: String
    ) : InteractionsEvent(){

        companion object{
            const val EVENT_NAME = "engagement:click_link_interaction"
        }

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) {
                // The cast throws ClassCastException if dispatch supplies a builder of any other
                // type.
                val builder = it as EventRequestBuilder
                builder.parameters["prompt"] = prompt
                builder.parameters["_interactive_interaction_id"] = interactionId
                // Merged after the fixed keys, so a payload entry with the same key (for example
                // "prompt") replaces the value set above; a null payload adds nothing.
                livestreamPayload?.let { payload ->
                    builder.parameters.putAll(payload)
                }
            }
        }
    }

    data class SubmitPollResponse(
        override val playable: Playable?,
        override var playId: String?,
        val response: String,
        val interactionId: String,
        val livestreamPayload: Map<String, Any?>? = null
    ) : InteractionsEvent() {

        companion object {
            const val EVENT_NAME = "engagement:submit_poll_response"
        }

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) {
                val builder = it as EventRequestBuilder
                // Uses the same parameter keys as SubmitQuestionResponse, so the two differ only
                // by event name and the email flags.
                builder.parameters["interactive_interaction_response"] = response
                builder.parameters["_interactive_interaction_id"] = interactionId
                livestreamPayload?.let { payload ->
                    builder.parameters.putAll(payload)
                }
            }
        }
    }

    data class SubmitQuestionResponse(
        override val playable: Playable?,
        override var playId: String?,
        val livestreamPayload: Map<String, Any?>? = null,
        val interactionId: String,
        val response: String,
        val isEmailRequired: Boolean,
        val isEmailSupplied: Boolean
    ) : InteractionsEvent() {

        companion object {
            const val EVENT_NAME = "engagement:submit_question_response"
            private const val EMAIL_REQUIRED = "email_required"
            private const val EMAIL_SUPPLIED = "email_supplied"
        }

        override fun initialize(vastModel: VastModel?) {
            dispatch(EVENT_NAME) {
                val builder = it as EventRequestBuilder
                // Both flags are set on every call, so a false value is written as well as a true
                // one.
                builder.parameters[EMAIL_REQUIRED] = isEmailRequired
                builder.parameters[EMAIL_SUPPLIED] = isEmailSupplied
                builder.parameters["interactive_interaction_response"] = response
                builder.parameters["_interactive_interaction_id"] = interactionId
                // As in the other subclasses, payload keys written here override the four keys set
                // above.
                livestreamPayload?.let { payload ->
                    builder.parameters.putAll(payload)
                }
            }
        }
    }
}
