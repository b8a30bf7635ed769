/*
 * Turns a replay-actions response into LivestreamReplayActions. Each element of the entries array
 * is mapped by its action_type to a LivestreamReplayAction, and next_page.since becomes the paging
 * value. An element is dropped when its action or entity type is unknown, or when a payload it
 * needs is missing. A missing required field instead throws and aborts the whole page. Entity
 * payloads go through two parsers: enable and disable accept only poll, product and question,
 * while highlight and unhighlight accept the wider set handled by toEntity.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.toList
import org.json.JSONObject

internal object LivestreamReplayActionsDeserializer {

    /**
     * Either step may throw; nothing partial is returned, and the exception reaches the caller.
     */
    internal fun deserialize(responseJson: JSONObject): LivestreamReplayActions {
        val entries = deserializeEntries(responseJson)
        val since = deserializeNextPage(responseJson)
        return LivestreamReplayActions(entries, since)
    }

    private fun deserializeEntries(responseJson: JSONObject): List<LivestreamReplayAction> {
        // A missing or non-array entries value yields an empty list, not an error. mapNotNull
        // drops the entries whose type is not handled.
        val entriesJson = responseJson.optJSONArray(ENTRIES_KEY)
            ?.toList()
            ?.mapNotNull(::deserializeAction)
        return entriesJson.orEmpty()
    }

    private fun deserializeAction(actionJson: JSONObject): LivestreamReplayAction? {
        // action_id and elapsed_time are read before the type is checked, so an entry lacking
        // either one throws, even if its type would have been dropped.
        val actionId = actionJson.getString(ACTION_ID_KEY)
        val elapsedTime = actionJson.getDouble(ELAPSED_TIME_KEY)
        // The payload is optional at this point; each type that needs it returns null, which drops
        // the entry, when the payload is missing or is not an object.
        val payloadJson = actionJson.optJSONObject(PAYLOAD_KEY)
        // action_type is matched exactly. A missing action_type throws; an unrecognized one
        // reaches else and yields null.
        return when (actionJson.getString(ACTION_TYPE_KEY)) {
            PIN_MESSAGE_ACTION_TYPE -> {
                // A missing message_id or username is tolerated, but a missing text throws and
                // fails the page.
                if (payloadJson == null) return null
                LivestreamReplayAction.PinMessage(
                    messageId = deserializeMessageId(payloadJson),
                    actionId = actionId,
                    elapsedTime = elapsedTime,
                    messageText = deserializeMessageText(payloadJson),
                    username = deserializeUsername(payloadJson)
                )
            }

            UNPIN_MESSAGE_ACTION_TYPE -> {
                if (payloadJson == null) return null
                LivestreamReplayAction.UnpinMessage(
                    messageId = deserializeMessageId(payloadJson),
                    actionId = actionId,
                    elapsedTime = elapsedTime
                )
            }

            ENABLE_ENTITY_ACTION_TYPE -> {
                if (payloadJson == null) return null
                // Enable and disable accept only poll, product and question entities; any other
                // entity_type drops the action.
                val entity = deserializeLivestreamEntity(payloadJson) ?: return null
                LivestreamReplayAction.EnableEntity(
                    actionId = actionId,
                    elapsedTime = elapsedTime,
                    entity = entity
                )
            }

            DISABLE_ENTITY_ACTION_TYPE -> {
                if (payloadJson == null) return null
                val entity = deserializeLivestreamEntity(payloadJson) ?: return null
                LivestreamReplayAction.DisableEntity(
                    actionId = actionId,
                    elapsedTime = elapsedTime,
                    entity = entity
                )
            }

            HIGHLIGHT_ENTITY_ACTION_TYPE -> {
                if (payloadJson == null) return null
                // Delegated so that a payload listing several entities becomes one multi-entity
                // action.
                createHighlightEntity(
                    actionId = actionId,
                    elapsedTime = elapsedTime,
                    payloadJson = payloadJson
                )
            }

            UNHIGHLIGHT_ENTITY_ACTION_TYPE -> {
                if (payloadJson == null) return null
                createUnHighlightEntity(
                    actionId = actionId,
                    elapsedTime = elapsedTime,
                    payloadJson = payloadJson
                )
            }

            // Completion and streamer join or leave need no payload, so they are built even when
            // it is absent.
            COMPLETE_LIVE_STREAM_ACTION_TYPE -> LivestreamReplayAction.CompleteLivestream(
                actionId = actionId,
                elapsedTime = elapsedTime
            )

            STREAMER_LEAVE_ACTION_TYPE -> LivestreamReplayAction.StreamerLeave(
                actionId = actionId,
                elapsedTime = elapsedTime
            )

            STREAMER_JOIN_ACTION_TYPE -> LivestreamReplayAction.StreamerJoin(
                actionId = actionId,
                elapsedTime = elapsedTime
            )

            else -> null
        }
    }

    private fun createHighlightEntity(
        actionId: String,
        elapsedTime: Double,
        payloadJson: JSONObject
    ): LivestreamReplayAction? {
        // Unsupported entity types are filtered out first, so the count that picks the case is of
        // parsed entities: an array of three with one unknown type gives two, and so a
        // MultiHighlightEntity.
        val entities = payloadJson.optJSONArray(KEY_ENTITIES)
            ?.toList()
            ?.mapNotNull { it.toEntity() }
        return if (entities != null && entities.size > 1) {
            LivestreamReplayAction.MultiHighlightEntity(
                actionId = actionId,
                elapsedTime = elapsedTime,
                entities = entities
            )
        } else {
            // With zero or one parsed entity, the array is ignored and the payload's own entity_id
            // and entity_type are read. A single-entity highlight must therefore carry those
            // fields on the payload, or toEntity throws.
            val entity = payloadJson.toEntity() ?: return null
            LivestreamReplayAction.HighlightEntity(
                actionId = actionId,
                elapsedTime = elapsedTime,
                entity = entity
            )
        }
    }

    /**
     * Mirrors createHighlightEntity; the same more-than-one rule chooses MultiUnhighlightEntity.
     */
    private fun createUnHighlightEntity(
        actionId: String,
        elapsedTime: Double,
        payloadJson: JSONObject
    ): LivestreamReplayAction? {
        val entities = payloadJson.optJSONArray(KEY_ENTITIES)
            ?.toList()
            ?.mapNotNull { it.toEntity() }
        return if (entities != null && entities.size > 1) {
            LivestreamReplayAction.MultiUnhighlightEntity(
                actionId = actionId,
                elapsedTime = elapsedTime,
                entities = entities
            )
        } else {
            val entity = payloadJson.toEntity() ?: return null
            LivestreamReplayAction.UnhighlightEntity(
                actionId = actionId,
                elapsedTime = elapsedTime,
                entity = entity
            )
        }
    }

    /**
     * A missing entity_id or entity_type throws here, and polls start with a null tally.
     */
    private fun deserializeLivestreamEntity(entityJson: JSONObject): LivestreamEntity? {
        val entityId = entityJson.getString(ENTITY_ID_KEY)
        val entityType = entityJson.getString(ENTITY_TYPE_KEY)
        return when (entityType) {
            ENTITY_TYPE_POLL_VALUE -> LivestreamEntity.PollEntity(id = entityId, tally = null)
            ENTITY_TYPE_PRODUCT_VALUE -> LivestreamEntity.ProductEntity(id = entityId)
            ENTITY_TYPE_QUESTION_VALUE -> LivestreamEntity.QuestionEntity(id = entityId)
            else -> null
        }
    }

    /**
     * Unlike the text, a missing message_id does not throw.
     */
    private fun deserializeMessageId(messageJson: JSONObject): String {
        return messageJson.optString(MESSAGE_ID)
    }

    private fun deserializeMessageText(messageJson: JSONObject): String {
        return messageJson.getString(MESSAGE_TEXT_KEY)
    }

    private fun deserializeUsername(messageJson: JSONObject): String {
        return messageJson.optString(USERNAME_KEY, "")
    }

    private fun deserializeNextPage(detailsJson: JSONObject?): Double? {
        // deserialize always passes a non-null object here. A missing or non-object next_page
        // gives a null since.
        return detailsJson?.optJSONObject(NEXT_PAGE_KEY)?.let { deserializeSince(it) }
    }

    private fun deserializeSince(nextPageJson: JSONObject): Double {
        // optDouble yields NaN when since is missing or not numeric, so an empty next_page gives
        // NaN, not null; {"since": 12.5} gives 12.5.
        return nextPageJson.optDouble(SINCE_KEY)
    }

    private fun JSONObject.toEntity(): LivestreamEntity? {
        // get throws when the key is missing, and the cast throws ClassCastException when the
        // value is not a string. Both escape to the caller, so one bad element inside an entities
        // array fails the whole page.
        val entityId = get(ENTITY_ID_KEY) as String
        val entityType = get(ENTITY_TYPE_KEY) as String
        return when (entityType) {
            ENTITY_TYPE_TRIVIA_GIVEAWAY_VALUE -> {
                // Only trivia giveaways carry winners here. A missing winners array gives an empty
                // list; otherwise each element is read as a string by its index.
                val winnerIds = optJSONArray(WINNERS_KEY)
                    ?.let { winnersJson -> List(winnersJson.length()) { winnersJson.getString(it) } }
                    ?: emptyList()
                LivestreamEntity.TriviaGiveawayEntity(
                    id = entityId,
                    winners = winnerIds
                )
            }
            ENTITY_TYPE_PRODUCT_VALUE -> LivestreamEntity.ProductEntity(id = entityId)
            ENTITY_TYPE_QUESTION_VALUE -> LivestreamEntity.QuestionEntity(id = entityId)
            ENTITY_TYPE_TRIVIA_GIVEAWAY_REVEAL_ANSWER -> LivestreamEntity.TriviaGiveawayRevealAnswerEntity(
                id = entityId
            )
            ENTITY_TYPE_LINK_VALUE -> LivestreamEntity.LinkEntity(id = entityId)
            // Plain giveaways always start with no winners, whatever the payload holds.
            ENTITY_TYPE_GIVEAWAY_VALUE -> LivestreamEntity.GiveawayEntity(
                id = entityId,
                winners = listOf()
            )
            ENTITY_TYPE_TRIVIA_GIVEAWAY_QUESTIONS -> LivestreamEntity.TriviaGiveawayQuestionEntity(
                id = entityId
            )
            // Any other entity_type yields null, and the callers filter it out.
            ENTITY_TYPE_POLL_VALUE -> LivestreamEntity.PollEntity(id = entityId, tally = null)
            else -> null
        }
    }

    /**
     * Keys and type values are compared exactly, case included. A renamed type value makes its
     * entries drop, while a renamed required key makes parsing throw.
     */
    private const val ACTION_ID_KEY = "action_id"
    private const val ACTION_TYPE_KEY = "action_type"
    private const val COMPLETE_LIVE_STREAM_ACTION_TYPE = "complete_live_stream"
    private const val DISABLE_ENTITY_ACTION_TYPE = "disable_entity"
    private const val ELAPSED_TIME_KEY = "elapsed_time"
    private const val ENABLE_ENTITY_ACTION_TYPE = "enable_entity"
    private const val ENTRIES_KEY = "entries"
    private const val ENTITY_ID_KEY = "entity_id"
    private const val ENTITY_TYPE_KEY = "entity_type"
    private const val ENTITY_TYPE_POLL_VALUE = "poll"
    private const val ENTITY_TYPE_PRODUCT_VALUE = "product"
    private const val ENTITY_TYPE_QUESTION_VALUE = "question"
    private const val HIGHLIGHT_ENTITY_ACTION_TYPE = "highlight_entity"
    private const val KEY_ENTITIES = "entities"
    private const val MESSAGE_ID = "message_id"
    private const val MESSAGE_TEXT_KEY = "text"
    private const val NEXT_PAGE_KEY = "next_page"
    private const val PAYLOAD_KEY = "payload"
    private const val PIN_MESSAGE_ACTION_TYPE = "pin_message"
    private const val SINCE_KEY = "since"
    private const val STREAMER_JOIN_ACTION_TYPE = "streamer_join"
    private const val STREAMER_LEAVE_ACTION_TYPE = "streamer_leave"
    private const val UNHIGHLIGHT_ENTITY_ACTION_TYPE = "unhighlight_entity"
    private const val UNPIN_MESSAGE_ACTION_TYPE = "unpin_message"
    private const val USERNAME_KEY = "username"
    private const val WINNERS_KEY = "winners"
    private const val ENTITY_TYPE_TRIVIA_GIVEAWAY_VALUE = "trivia_giveaway"
    private const val ENTITY_TYPE_LINK_VALUE = "link"
    private const val ENTITY_TYPE_GIVEAWAY_VALUE = "giveaway"
    private const val ENTITY_TYPE_TRIVIA_GIVEAWAY_REVEAL_ANSWER = "trivia_giveaway_answers"
    private const val ENTITY_TYPE_TRIVIA_GIVEAWAY_QUESTIONS="trivia_giveaway_questions"
}
