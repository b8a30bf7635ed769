/*
 * Turns one livestream's web socket traffic into the typed flows and send calls of every
 * livestream data source. Each flow is a mapNotNull over client.messagesFlow that checks
 * eventType, maps the payload map into a model and drops messages that don't fit. The interaction
 * kinds share interactions, newInteraction, highlights and toEntity, and the payload helpers at
 * the end read typed values. Sends go through client.sendMessage, each result is translated into
 * the feature's own Success or Failure, and cause gives the server's reason. connect and
 * disconnect only translate the client's results; nothing else is held but gson, so each collector
 * maps messages on its own.
 */
package com.zendevia.channelconn.internal

import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.LivestreamWebSocketDisconnectResult
import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.announcement.LivestreamAnnouncementDataSource
import com.zendevia.channelconn.announcement.LivestreamAnnouncementEvent
import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.channelconn.giveaway.LivestreamGiveaway
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayHighlightEvent
import com.zendevia.channelconn.giveaway.LivestreamGiveawayInteractResult
import com.zendevia.channelconn.heart.LivestreamHeartDataSource
import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.channelconn.link.LivestreamLink
import com.zendevia.channelconn.link.LivestreamLinkDataSource
import com.zendevia.channelconn.link.LivestreamLinkHighlightEvent
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import com.zendevia.channelconn.poll.LivestreamPoll
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import com.zendevia.channelconn.poll.LivestreamPollInteractResult
import com.zendevia.channelconn.poll.LivestreamPollOption
import com.zendevia.channelconn.poll.LivestreamPollTally
import com.zendevia.channelconn.product.LivestreamProduct
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductDisableEvent
import com.zendevia.channelconn.product.LivestreamProductHighlightEvent
import com.zendevia.channelconn.question.LivestreamQuestion
import com.zendevia.channelconn.transcription.LivestreamTranscriptionDataSource
import com.zendevia.channelconn.transcription.LivestreamTranscriptionEvent
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveaway
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayDataSource
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayHighlightEvent
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayQuestion
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayQuestionOption
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent
import com.zendevia.channelconn.question.LivestreamQuestionInteractResult
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.channelconn.streamer.LivestreamStreamerEvent
import com.zendevia.channelconn.username.LivestreamUsername
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.username.LivestreamUsernameUpdateResult
import com.zendevia.channelconn.viewercount.LivestreamViewerCountDataSource
import com.zendevia.channelconn.viewercount.LivestreamViewerCountEvent
import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.common.livestream.LivestreamMessageModerator
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.common.livestream.Reply
import com.google.gson.Gson
import java.util.UUID
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.network.websocket.WebSocketClient
import com.zendevia.network.websocket.WebSocketConnectResult
import com.zendevia.network.websocket.WebSocketDisconnectResult
import com.zendevia.network.websocket.WebSocketMessage
import com.zendevia.network.websocket.WebSocketSendMessageResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * One livestream's channel: its connection and the status events it broadcasts
 * (`activated`, `paused`, `resumed`, `idle`, `updated`, `completed`), and its interactions:
 * `interactions` (the current ones, `{"interactions": [...]}`), `new_interaction` (one), each shaped as
 * the livestream details' interactions (`interaction_type`, `id`, `prompt`, ...);
 * `highlight_entity`, `unhighlight_entity`, `launch_entity` and `reset_highlight` (`highlighted_entity`,
 * or none) on entities shaped as the replay actions' (`entity_type`, `entity_id`, `winners`), with
 * `elapsed_time` (a trivia giveaway is launched on its `trivia_giveaway_questions` entity, reveals on
 * its `trivia_giveaway_answers` entity, and ends, with `winners` or none, on its `trivia_giveaway`
 * entity's unhighlight; a poll's carries its `tally`: option text to count, and `total`). Answers are pushed as `interact` with `interaction_id`; an error reply's `reason`
 * is the failure's cause. Also: `viewer_count` (`viewer_count`), `viewer_count_enabled` (`enabled`);
 * `streamer_join`, `streamer_update`, `streamer_leave` (`uid`, `username`), `streamers` (all on air,
 * `{"streamers": [...]}`); `pin_announcement` (`text`), `unpin_announcement`; `username` (`username`,
 * and when a requested one was refused `error_username`, `error`); a username is asked for by pushing
 * `update_username` (`username`), the reply's `username` being the one given; `transcription` (`text`,
 * `duration_ms`, `start_pts_ms`), `transcription_enabled` (`enabled`); chat: `new_message` (`id`,
 * `elapsed_time` in seconds, `inserted_at`, `username`, `user_type`, `text`, `reply` with `message_id`,
 * `text`, `username`, `private_thread_owner_id`), also pushed by this viewer with `id` and `text`;
 * `chat_enabled` (`enabled`); `delete_message` (`id`, `elapsed_time`), `undelete_message` (and
 * `username`, `user_type`, `text`); `pin_message` (`message_id`, `text`, `username`, `elapsed_time`
 * in ms), `unpin_message` (`message_id`); `hearts` (`batch_count`, `total_count`), `hearts_enabled`
 * (`enabled`); `products` (`{"products": [...]}`, each in the product's own field names), a product's
 * highlights on its `product` entity, and `disable_entity`, `enable_entity` on it.
 */
internal class LivestreamChannel(private val client: WebSocketClient) :
    LivestreamWebSocketController, LivestreamStatusDataSource, LivestreamGiveawayDataSource,
    LivestreamQuestionDataSource, LivestreamPollDataSource, LivestreamLinkDataSource,
    LivestreamTriviaGiveawayDataSource, LivestreamViewerCountDataSource, LivestreamStreamerDataSource,
    LivestreamAnnouncementDataSource, LivestreamUsernameDataSource, LivestreamTranscriptionDataSource,
    LivestreamChatDataSource, LivestreamPinMessageDataSource, LivestreamHeartDataSource,
    LivestreamProductDataSource {

    /**
     * AlreadyConnected also reports Success, so a second connect looks the same to the caller as
     * the first.
     */
    override suspend fun connect(): LivestreamWebSocketConnectResult =
        when (val result = client.connect()) {
            WebSocketConnectResult.Success,
            WebSocketConnectResult.AlreadyConnected -> LivestreamWebSocketConnectResult.Success
            WebSocketConnectResult.Failure.ConnectionTimeout -> LivestreamWebSocketConnectResult.Failure.ConnectionTimeout
            is WebSocketConnectResult.Failure.ConnectionError -> {
                val error = result.error
                // A refused join carries the server's reply status; a socket that did not open,
                // only its cause.
                when {
                    // A refused join has a status: its payload reason, for example "unauthorized",
                    // or else the status itself becomes the rejection text.
                    error.status != null -> LivestreamWebSocketConnectResult.Failure.ConnectionRejected(
                        (error.payload["reason"] ?: error.status).toString()
                    )
                    // No status but a thrown cause means the socket never opened; with neither,
                    // the error is unknown.
                    error.throwable != null -> LivestreamWebSocketConnectResult.Failure.NoConnectionError
                    else -> LivestreamWebSocketConnectResult.Failure.UnknownConnectionError
                }
            }
        }

    /**
     * Both client outcomes map one to one; disconnecting with no connection is a failure, not a
     * success.
     */
    override fun disconnect(): LivestreamWebSocketDisconnectResult =
        when (client.disconnect()) {
            WebSocketDisconnectResult.Success -> LivestreamWebSocketDisconnectResult.Success
            WebSocketDisconnectResult.Failure.NoConnection -> LivestreamWebSocketDisconnectResult.Failure.NoConnection
        }

    /**
     * Unknown event types map to null, which mapNotNull drops, so this flow never emits null
     * despite its type.
     */
    override val statusEventFlow: Flow<LivestreamStatusEvent?> = client.messagesFlow.mapNotNull(::toStatusEvent)

    /**
     * Maps one message to a status event by its event type; each status event takes only the
     * fields it needs.
     */
    private fun toStatusEvent(message: WebSocketMessage): LivestreamStatusEvent? {
        val payload = message.payload
        // activated and paused carry provider credentials only when both are present (see
        // providerPayload); updated and completed carry replay_url and skips_to, and either may be
        // null.
        return when (message.eventType) {
            "activated" -> LivestreamStatusEvent.Activated(providerPayload(payload))
            "paused" -> LivestreamStatusEvent.Paused(providerPayload(payload))
            "resumed" -> LivestreamStatusEvent.Resume
            "idle" -> LivestreamStatusEvent.Idle
            "updated" -> LivestreamStatusEvent.UpdateLivestream(payload.string("replay_url"), payload.int("skips_to"))
            "completed" -> LivestreamStatusEvent.CompleteLivestream(payload.string("replay_url"), payload.int("skips_to"))
            else -> null
        }
    }

    /**
     * Each interactions message emits the full current list for one type, even when it is empty,
     * so collectors can replace their list. For example, a poll and a link give [poll] for "poll"
     * and [] for "giveaway".
     */
    private fun interactions(type: String): Flow<List<Map<String, Any?>>> = client.messagesFlow.mapNotNull { message ->
        if (message.eventType != "interactions") return@mapNotNull null
        (message.payload["interactions"] as? List<*>).orEmpty().mapNotNull { it.asMap() }.filter { it["interaction_type"] == type }
    }

    /**
     * Passes the whole payload of a new_interaction message whose interaction_type matches;
     * anything else is dropped.
     */
    private fun newInteraction(type: String): Flow<Map<String, Any?>> = client.messagesFlow.mapNotNull { message ->
        message.payload.takeIf { message.eventType == "new_interaction" && it["interaction_type"] == type }
    }

    /**
     * Emits the event name with its entity. The first three events are dropped unless the entity
     * is one of types, while reset_highlight is always kept, with a null entity when none of these
     * types is highlighted.
     */
    private fun highlights(vararg types: String): Flow<Pair<String, LivestreamEntity?>> = client.messagesFlow.mapNotNull { message ->
        val payload = message.payload
        when (message.eventType) {
            "highlight_entity", "unhighlight_entity", "launch_entity" ->
                toEntity(payload, types)?.let { message.eventType to it }
            "reset_highlight" -> message.eventType to payload["highlighted_entity"].asMap()?.let { toEntity(it, types) }
            else -> null
        }
    }

    private fun toEntity(payload: Map<String, Any?>, types: Array<out String>): LivestreamEntity? {
        // entity_type must be one of the requested types, so highlights("poll") ignores a link
        // entity; without entity_id the entity is dropped.
        val type = payload["entity_type"]?.takeIf { it in types } ?: return null
        val id = payload["entity_id"]?.toString() ?: return null
        // A fractional elapsed_time is truncated, so 12.7 gives 12; a missing or non-numeric one
        // gives null.
        val elapsedTime = payload.long("elapsed_time")
        // winners is null when absent and a list of texts when present, possibly empty.
        val winners = (payload["winners"] as? List<*>)?.map { it.toString() }
        // Only a poll entity carries its tally; the other types keep id and elapsed time, and for
        // both giveaways, winners.
        return when (type) {
            "giveaway" -> LivestreamEntity.GiveawayEntity(id, winners, elapsedTime)
            "trivia_giveaway" -> LivestreamEntity.TriviaGiveawayEntity(id, winners, elapsedTime)
            "trivia_giveaway_questions" -> LivestreamEntity.TriviaGiveawayQuestionEntity(id, elapsedTime)
            "trivia_giveaway_answers" -> LivestreamEntity.TriviaGiveawayRevealAnswerEntity(id, elapsedTime)
            "question" -> LivestreamEntity.QuestionEntity(id, elapsedTime)
            "poll" -> LivestreamEntity.PollEntity(id, payload["tally"].asMap()?.let(::toTally), elapsedTime)
            "link" -> LivestreamEntity.LinkEntity(id, elapsedTime)
            "product" -> LivestreamEntity.ProductEntity(id, elapsedTime)
            else -> null
        }
    }

    /**
     * Every answer uses the same interact event; interaction_id picks which interaction it
     * answers.
     */
    private suspend fun interact(payload: Map<String, Any?>): WebSocketSendMessageResult =
        client.sendMessage(WebSocketMessage("interact", payload))

    /**
     * The server reply's reason wins over its status; for example, a reply with reason "closed"
     * gives "closed".
     */
    private fun WebSocketSendMessageResult.Failure.WebSocketFailure.cause(): String =
        (error.payload["reason"] ?: error.status).toString()

    /**
     * Without an id the giveaway is discarded by takeIf; other fields fall back to "", 0 or null,
     * and terms acceptance is required only when the value is exactly true.
     */
    private fun toGiveaway(payload: Map<String, Any?>): LivestreamGiveaway? = LivestreamGiveaway(
        id = payload["id"]?.toString() ?: "",
        prompt = payload.string("prompt").orEmpty(),
        description = payload.string("description"),
        giveawayCelebrationEmoji = payload.string("giveaway_celebration_emoji").orEmpty(),
        winnersCount = payload.int("giveaway_winners_count") ?: 0,
        termsAndConditions = payload.string("terms_and_conditions_url"),
        termsAcceptanceRequired = payload["terms_acceptance_required"] == true,
    ).takeIf { it.id.isNotEmpty() }

    /**
     * Each interactions snapshot is mapped in full; malformed giveaways drop out of the list.
     */
    override val initialGiveawaysFlow: Flow<List<LivestreamGiveaway>> =
        interactions("giveaway").map { list -> list.mapNotNull(::toGiveaway) }

    /**
     * A new giveaway that fails toGiveaway, such as one without an id, is dropped rather than
     * emitted.
     */
    override val newGiveawayFlow: Flow<LivestreamGiveaway> =
        newInteraction("giveaway").mapNotNull(::toGiveaway)

    /**
     * reset_highlight emits ResetEvent even with no giveaway (both values null); launch_entity
     * reaches the else branch and becomes Launched.
     */
    override val giveawayHighlightEventFlow: Flow<LivestreamGiveawayHighlightEvent> =
        highlights("giveaway").mapNotNull { (event, entity) ->
            val giveaway = entity as? LivestreamEntity.GiveawayEntity
            // highlight and unhighlight need a giveaway entity; without one the message is
            // dropped.
            when (event) {
                "reset_highlight" -> LivestreamGiveawayHighlightEvent.ResetEvent(giveaway, giveaway?.elapsedTime)
                "highlight_entity" -> giveaway?.let { LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted(it, it.elapsedTime) }
                "unhighlight_entity" -> giveaway?.let { LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted(it, it.elapsedTime) }
                else -> giveaway?.let { LivestreamGiveawayHighlightEvent.SingleEvent.Launched(it, it.elapsedTime) }
            }
        }

    /**
     * The reply's payload is not read; any successful send means Success.
     */
    override suspend fun giveawayInteract(id: String, email: String, name: String): LivestreamGiveawayInteractResult =
        when (val result = interact(mapOf("interaction_id" to id, "email" to email, "name" to name))) {
            is WebSocketSendMessageResult.Success -> LivestreamGiveawayInteractResult.Success
            WebSocketSendMessageResult.Failure.NoConnection -> LivestreamGiveawayInteractResult.Failure.NoConnection
            // No connection and timeout keep their kind, and a server error reply becomes
            // UnknownError with its cause.
            WebSocketSendMessageResult.Failure.Timeout -> LivestreamGiveawayInteractResult.Failure.TimeOut
            is WebSocketSendMessageResult.Failure.WebSocketFailure ->
                LivestreamGiveawayInteractResult.Failure.UnknownError(result.cause())
        }

    /**
     * Email is required only when collect_email is exactly "required"; any other value, or none,
     * gives false.
     */
    private fun toQuestion(payload: Map<String, Any?>): LivestreamQuestion? = LivestreamQuestion(
        id = payload["id"]?.toString() ?: "",
        prompt = payload.string("prompt").orEmpty(),
        isEmailRequired = payload["collect_email"] == "required",
        termsAndConditions = payload.string("terms_and_conditions_url"),
        termsAcceptanceRequired = payload["terms_acceptance_required"] == true,
    ).takeIf { it.id.isNotEmpty() }

    /**
     * The same snapshot rule as giveaways applies: each message gives the full question list.
     */
    override val initialQuestionsFlow: Flow<List<LivestreamQuestion>> =
        interactions("question").map { list -> list.mapNotNull(::toQuestion) }

    override val newQuestionFlow: Flow<LivestreamQuestion> =
        newInteraction("question").mapNotNull(::toQuestion)

    /**
     * Unlike giveaways, questions have no launched state: launch_entity falls to else and is
     * dropped.
     */
    override val questionHighlightEventFlow: Flow<LivestreamQuestionHighlightEvent> =
        highlights("question").mapNotNull { (event, entity) ->
            val question = entity as? LivestreamEntity.QuestionEntity
            when (event) {
                "reset_highlight" -> LivestreamQuestionHighlightEvent.ResetEvent(question, question?.elapsedTime)
                "highlight_entity" -> question?.let { LivestreamQuestionHighlightEvent.SingleEvent.Highlighted(it, it.elapsedTime) }
                "unhighlight_entity" -> question?.let { LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted(it, it.elapsedTime) }
                else -> null
            }
        }

    /**
     * With no email the map still holds the email key, with a null value.
     */
    override suspend fun questionInteract(id: String, answer: String, email: String?): LivestreamQuestionInteractResult =
        when (val result = interact(mapOf("interaction_id" to id, "answer" to answer, "email" to email))) {
            is WebSocketSendMessageResult.Success -> LivestreamQuestionInteractResult.Success
            WebSocketSendMessageResult.Failure.NoConnection -> LivestreamQuestionInteractResult.Failure.NoConnection
            WebSocketSendMessageResult.Failure.Timeout -> LivestreamQuestionInteractResult.Failure.TimeOut
            is WebSocketSendMessageResult.Failure.WebSocketFailure ->
                LivestreamQuestionInteractResult.Failure.UnknownError(result.cause())
        }

    /**
     * Every key but total is an option text, and non-numeric counts are skipped. For example,
     * {"Red": 3, "Blue": 2.0, "total": 5} gives {Red=3, Blue=2} and total 5; no total gives 0.
     */
    private fun toTally(tally: Map<String, Any?>): LivestreamPollTally = LivestreamPollTally(
        tally.filterKeys { it != "total" }.mapNotNull { (text, count) -> (count as? Number)?.let { text to it.toInt() } }.toMap(),
        tally.int("total") ?: 0,
    )

    /**
     * Options without text are skipped; with no tally the poll gets an empty tally and a total of
     * 0.
     */
    private fun toPoll(payload: Map<String, Any?>): LivestreamPoll? = LivestreamPoll(
        id = payload["id"]?.toString() ?: "",
        prompt = payload.string("prompt").orEmpty(),
        options = (payload["options"] as? List<*>).orEmpty().mapNotNull { it.asMap()?.string("text")?.let(::LivestreamPollOption) },
        tally = toTally(payload["tally"].asMap().orEmpty()),
    ).takeIf { it.id.isNotEmpty() }

    /**
     * Each snapshot gives the full poll list, with tallies as they stood when sent.
     */
    override val initialPollsFlow: Flow<List<LivestreamPoll>> = interactions("poll").map { list -> list.mapNotNull(::toPoll) }

    override val newPollFlow: Flow<LivestreamPoll> = newInteraction("poll").mapNotNull(::toPoll)

    /**
     * Polls, like questions, ignore launch_entity; a poll's highlight carries its current tally
     * through PollEntity.
     */
    override val pollHighlightEventFlow: Flow<LivestreamPollHighlightEvent> =
        highlights("poll").mapNotNull { (event, entity) ->
            val poll = entity as? LivestreamEntity.PollEntity
            when (event) {
                "reset_highlight" -> LivestreamPollHighlightEvent.ResetEvent(poll, poll?.elapsedTime)
                "highlight_entity" -> poll?.let { LivestreamPollHighlightEvent.SingleEvent.Highlighted(it, it.elapsedTime) }
                "unhighlight_entity" -> poll?.let { LivestreamPollHighlightEvent.SingleEvent.UnHighlighted(it, it.elapsedTime) }
                else -> null
            }
        }

    /**
     * The answer is the option's text, the same text the tally is keyed by.
     */
    override suspend fun pollInteract(id: String, selectedOption: String): LivestreamPollInteractResult =
        when (val result = interact(mapOf("interaction_id" to id, "answer" to selectedOption))) {
            is WebSocketSendMessageResult.Success -> LivestreamPollInteractResult.Success
            WebSocketSendMessageResult.Failure.NoConnection -> LivestreamPollInteractResult.Failure.NoConnection
            WebSocketSendMessageResult.Failure.Timeout -> LivestreamPollInteractResult.Failure.TimeOut
            is WebSocketSendMessageResult.Failure.WebSocketFailure ->
                LivestreamPollInteractResult.Failure.UnknownError(result.cause())
        }

    /**
     * url comes from interactive_url and may be null; without an id the link is discarded.
     */
    private fun toLink(payload: Map<String, Any?>): LivestreamLink? = LivestreamLink(
        id = payload["id"]?.toString() ?: "",
        prompt = payload.string("prompt").orEmpty(),
        url = payload.string("interactive_url"),
    ).takeIf { it.id.isNotEmpty() }

    override val initialLinksFlow: Flow<List<LivestreamLink>> = interactions("link").map { list -> list.mapNotNull(::toLink) }

    override val newLinkFlow: Flow<LivestreamLink> = newInteraction("link").mapNotNull(::toLink)

    /**
     * ResetEvent takes a list here: the one highlighted link, or an empty list when none is
     * highlighted.
     */
    override val linkHighlightEventFlow: Flow<LivestreamLinkHighlightEvent?> =
        highlights("link").mapNotNull { (event, entity) ->
            val link = entity as? LivestreamEntity.LinkEntity
            when (event) {
                "reset_highlight" -> LivestreamLinkHighlightEvent.ResetEvent(listOfNotNull(link), link?.elapsedTime)
                "highlight_entity" -> link?.let { LivestreamLinkHighlightEvent.SingleEvent.Highlighted(it, it.elapsedTime) }
                "unhighlight_entity" -> link?.let { LivestreamLinkHighlightEvent.SingleEvent.UnHighlighted(it, it.elapsedTime) }
                else -> null
            }
        }

    /**
     * Questions come from option_sets, and options count as correct only when is_correct is
     * exactly true; a question with no id gets the text "null".
     */
    private fun toTriviaGiveaway(payload: Map<String, Any?>): LivestreamTriviaGiveaway? = LivestreamTriviaGiveaway(
        id = payload["id"]?.toString() ?: "",
        prompt = payload.string("prompt").orEmpty(),
        description = payload.string("description"),
        giveawayCelebrationEmoji = payload.string("giveaway_celebration_emoji").orEmpty(),
        winnersCount = payload.int("giveaway_winners_count") ?: 0,
        termsAndConditions = payload.string("terms_and_conditions_url"),
        termsAcceptanceRequired = payload["terms_acceptance_required"] == true,
        questions = (payload["option_sets"] as? List<*>).orEmpty().mapNotNull { it.asMap() }.map { question ->
            LivestreamTriviaGiveawayQuestion(
                id = question["id"].toString(),
                options = (question["options"] as? List<*>).orEmpty().mapNotNull { it.asMap() }.map { option ->
                    LivestreamTriviaGiveawayQuestionOption(option.string("text").orEmpty(), option.string("confetti"), option["is_correct"] == true)
                },
                prompt = question.string("prompt"),
            )
        },
    ).takeIf { it.id.isNotEmpty() }

    /**
     * A trivia giveaway's questions and options are all parsed at once from the snapshot entry.
     */
    override val initialTriviaGiveawaysFlow: Flow<List<LivestreamTriviaGiveaway>> =
        interactions("trivia_giveaway").map { list -> list.mapNotNull(::toTriviaGiveaway) }

    override val newTriviaGiveawayFlow: Flow<LivestreamTriviaGiveaway> = newInteraction("trivia_giveaway").mapNotNull(::toTriviaGiveaway)

    override val triviaGiveawayHighlightEventFlow: Flow<LivestreamTriviaGiveawayHighlightEvent> =
        highlights("trivia_giveaway", "trivia_giveaway_questions", "trivia_giveaway_answers").mapNotNull { (event, entity) ->
            when {
                // Branches are checked in order, so a reset_highlight is a ResetEvent whichever of
                // the three entity types it carries, or none.
                event == "reset_highlight" -> LivestreamTriviaGiveawayHighlightEvent.ResetEvent(entity, entity?.elapsedTime)
                // A questions entity on highlight_entity or launch_entity launches a question; its
                // unhighlight is dropped.
                entity is LivestreamEntity.TriviaGiveawayQuestionEntity && event != "unhighlight_entity" ->
                    LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Launched(entity, entity.elapsedTime)
                // The same rule holds for the answers entity: highlight or launch reveals, and
                // unhighlight is dropped.
                entity is LivestreamEntity.TriviaGiveawayRevealAnswerEntity && event != "unhighlight_entity" ->
                    LivestreamTriviaGiveawayHighlightEvent.SingleEvent.RevealAnswer(entity, entity.elapsedTime)
                // The giveaway entity counts only on unhighlight: a non-empty winners list gives
                // Wined, and null or empty gives Ended; its highlight and launch are dropped.
                entity is LivestreamEntity.TriviaGiveawayEntity && event == "unhighlight_entity" ->
                    if (entity.winners.isNullOrEmpty()) LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Ended(entity, entity.elapsedTime)
                    else LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Wined(entity, entity.elapsedTime)
                else -> null
            }
        }

    /**
     * Needs a numeric viewer_count on a viewer_count message; a fractional count is truncated.
     */
    override val viewerCountEventFlow: Flow<LivestreamViewerCountEvent?> = client.messagesFlow.mapNotNull { message ->
        message.payload.int("viewer_count")?.takeIf { message.eventType == "viewer_count" }?.let(LivestreamViewerCountEvent::Update)
    }

    /**
     * Only a real Boolean under enabled on a viewer_count_enabled message passes; a string such as
     * "true" is dropped.
     */
    override val viewerCountEnabledFlow: Flow<Boolean> = client.messagesFlow.mapNotNull { message ->
        (message.payload["enabled"] as? Boolean)?.takeIf { message.eventType == "viewer_count_enabled" }
    }

    /**
     * A streamer needs a numeric uid; a missing username becomes "".
     */
    private fun toStreamer(payload: Map<String, Any?>): LivestreamStreamer? =
        payload.int("uid")?.let { LivestreamStreamer(it, payload.string("username").orEmpty()) }

    /**
     * streamers replaces the whole set with the entries that have a uid; join, update and leave
     * with no uid are dropped.
     */
    override val streamerEventFlow: Flow<LivestreamStreamerEvent?> = client.messagesFlow.mapNotNull { message ->
        when (message.eventType) {
            "streamer_join" -> toStreamer(message.payload)?.let(LivestreamStreamerEvent.StreamerEvent::Join)
            "streamer_update" -> toStreamer(message.payload)?.let(LivestreamStreamerEvent.StreamerEvent::Update)
            "streamer_leave" -> toStreamer(message.payload)?.let(LivestreamStreamerEvent.StreamerEvent::Leave)
            "streamers" -> LivestreamStreamerEvent.ResetEvent(
                (message.payload["streamers"] as? List<*>).orEmpty().mapNotNull { it.asMap()?.let(::toStreamer) }.toSet()
            )
            else -> null
        }
    }

    /**
     * A pin without text is dropped; unpin needs no payload.
     */
    override val announcementEventFlow: Flow<LivestreamAnnouncementEvent?> = client.messagesFlow.mapNotNull { message ->
        when (message.eventType) {
            "pin_announcement" -> message.payload.string("text")?.let(LivestreamAnnouncementEvent.AnnouncementEvent::Pin)
            "unpin_announcement" -> LivestreamAnnouncementEvent.AnnouncementEvent.Unpin
            else -> null
        }
    }

    override val usernameEventFlow: Flow<LivestreamUsername?> = client.messagesFlow.mapNotNull { message ->
        val username = message.payload.string("username")?.takeIf { message.eventType == "username" } ?: return@mapNotNull null
        val errorUsername = message.payload.string("error_username")
        // The third value is true when no error_username came or it equals username; for example,
        // username "sam" with error_username "sam2" gives false, with the error text.
        LivestreamUsername(username, errorUsername, errorUsername == null || errorUsername == username, message.payload.string("error"))
    }

    /**
     * The reply's username wins; if the reply has none, the requested one is returned.
     */
    override suspend fun updateUsername(username: String): LivestreamUsernameUpdateResult =
        when (val result = client.sendMessage(WebSocketMessage("update_username", mapOf("username" to username)))) {
            is WebSocketSendMessageResult.Success ->
                LivestreamUsernameUpdateResult.Success(result.response.payload.string("username") ?: username)
            WebSocketSendMessageResult.Failure.NoConnection -> LivestreamUsernameUpdateResult.Failure.NoConnection
            WebSocketSendMessageResult.Failure.Timeout -> LivestreamUsernameUpdateResult.Failure.TimeOut
            is WebSocketSendMessageResult.Failure.WebSocketFailure ->
                LivestreamUsernameUpdateResult.Failure.UnknownError(result.cause())
        }

    override val transcriptionEventFlow: Flow<LivestreamTranscriptionEvent> = client.messagesFlow.mapNotNull { message ->
        val payload = message.payload.takeIf { message.eventType == "transcription" } ?: return@mapNotNull null
        // A transcription without text is dropped; a missing duration_ms or start_pts_ms reads as
        // 0.
        LivestreamTranscriptionEvent(payload.string("text") ?: return@mapNotNull null, payload.long("duration_ms") ?: 0, payload.long("start_pts_ms") ?: 0)
    }

    override val transcriptionEnableFlow: Flow<Boolean> = client.messagesFlow.mapNotNull { message ->
        (message.payload["enabled"] as? Boolean)?.takeIf { message.eventType == "transcription_enabled" }
    }

    override val chatEventFlow: Flow<LivestreamChatMessage> = client.messagesFlow.mapNotNull { message ->
        val payload = message.payload.takeIf { message.eventType == "new_message" } ?: return@mapNotNull null
        // A chat message without an id is dropped, and elapsed_time stays a Double in seconds,
        // such as 12.5, or 0.0 when missing; a reply without message_id gets the id text "null".
        LivestreamChatMessage(
            id = payload["id"]?.toString() ?: return@mapNotNull null,
            elapsedTime = (payload["elapsed_time"] as? Number)?.toDouble() ?: 0.0,
            insertedAt = payload.string("inserted_at").orEmpty(),
            username = payload.string("username").orEmpty(),
            userType = payload.string("user_type").orEmpty(),
            text = payload.string("text").orEmpty(),
            reply = payload["reply"].asMap()?.let { reply ->
                Reply(reply["message_id"].toString(), reply.string("text").orEmpty(), reply.string("username").orEmpty())
            },
            privateThreadOwnerId = payload.string("private_thread_owner_id"),
        )
    }

    /**
     * Chat on/off arrives apart from messages; like the other enabled flows, it needs a Boolean.
     */
    override val chatEnabledFlow: Flow<Boolean> = client.messagesFlow.mapNotNull { message ->
        (message.payload["enabled"] as? Boolean)?.takeIf { message.eventType == "chat_enabled" }
    }

    /**
     * id is checked before the event type, so any message without an id is dropped first;
     * elapsed_time is null when missing, unlike chatEventFlow's 0.0.
     */
    override var chatControlled: Flow<LivestreamMessageModerator> = client.messagesFlow.mapNotNull { message ->
        val payload = message.payload
        val id = payload["id"]?.toString() ?: return@mapNotNull null
        val elapsedTime = (payload["elapsed_time"] as? Number)?.toDouble()
        // Other event types carrying an id, such as new_message, fall to else and are dropped.
        when (message.eventType) {
            "delete_message" -> LivestreamMessageModerator.ChatDeleteMessage(id, elapsedTime)
            "undelete_message" -> LivestreamMessageModerator.ChatUnDeleteMessage(
                id, elapsedTime, payload.string("username").orEmpty(), payload.string("user_type").orEmpty(), payload.string("text").orEmpty()
            )
            else -> null
        }
    }

    /**
     * The caller's UUID is sent in its standard hyphenated text form as the message id.
     */
    override suspend fun sendChatMessage(id: UUID, messageText: String): LivestreamChatSendResult =
        when (val result = client.sendMessage(WebSocketMessage("new_message", mapOf("id" to id.toString(), "text" to messageText)))) {
            is WebSocketSendMessageResult.Success -> LivestreamChatSendResult.Success
            WebSocketSendMessageResult.Failure.NoConnection -> LivestreamChatSendResult.Failure.NoConnection
            WebSocketSendMessageResult.Failure.Timeout -> LivestreamChatSendResult.Failure.TimeOut
            is WebSocketSendMessageResult.Failure.WebSocketFailure -> LivestreamChatSendResult.Failure.UnknownError(result.cause())
        }

    override val pinMessageEventFlow: Flow<LivestreamPinMessageEvent?> = client.messagesFlow.mapNotNull { message ->
        val payload = message.payload
        // Both events need message_id; elapsed_time here is read as a Long, truncated when
        // fractional.
        val messageId = payload["message_id"]?.toString() ?: return@mapNotNull null
        when (message.eventType) {
            "pin_message" -> LivestreamPinMessageEvent.PinMessageEvent.Pinned(
                messageId, payload.string("text").orEmpty(), payload.string("username"), payload.long("elapsed_time")
            )
            "unpin_message" -> LivestreamPinMessageEvent.PinMessageEvent.Unpinned(messageId, payload.long("elapsed_time"))
            else -> null
        }
    }

    /**
     * Needs total_count on a hearts message; a missing batch_count counts as 0.
     */
    override val heartEventFlow: Flow<LivestreamHeartEvent> = client.messagesFlow.mapNotNull { message ->
        val total = message.payload.int("total_count")?.takeIf { message.eventType == "hearts" } ?: return@mapNotNull null
        LivestreamHeartEvent(message.payload.int("batch_count") ?: 0, total)
    }

    override val heartCountEnabledFlow: Flow<Boolean> = client.messagesFlow.mapNotNull { message ->
        (message.payload["enabled"] as? Boolean)?.takeIf { message.eventType == "hearts_enabled" }
    }

    /**
     * Declared before productsFlow; its lambda reads it only when a products message arrives.
     */
    private val gson = Gson()

    /**
     * Each product map goes through a JSON tree so Gson binds it by field name, ignoring keys the
     * class lacks; an empty list emits an empty list.
     */
    override val productsFlow: Flow<List<LivestreamProduct>> = client.messagesFlow.mapNotNull { message ->
        (message.payload["products"] as? List<*>)?.takeIf { message.eventType == "products" }
            ?.map { gson.fromJson(gson.toJsonTree(it), LivestreamProduct::class.java) }
    }

    /**
     * Products, like polls, ignore launch_entity; ResetEvent gets the one highlighted product or
     * an empty list.
     */
    override val productHighlightEventFlow: Flow<LivestreamProductHighlightEvent> =
        highlights("product").mapNotNull { (event, entity) ->
            val product = entity as? LivestreamEntity.ProductEntity
            when (event) {
                "reset_highlight" -> LivestreamProductHighlightEvent.ResetEvent(listOfNotNull(product), product?.elapsedTime)
                "highlight_entity" -> product?.let { LivestreamProductHighlightEvent.SingleEvent.Highlighted(it, it.elapsedTime) }
                "unhighlight_entity" -> product?.let { LivestreamProductHighlightEvent.SingleEvent.UnHighlighted(it, it.elapsedTime) }
                else -> null
            }
        }

    /**
     * Reads the entity straight from the message payload, so entity_type must be "product" at the
     * top level; disables on other entity types are dropped.
     */
    override val productDisableEventFlow: Flow<LivestreamProductDisableEvent> = client.messagesFlow.mapNotNull { message ->
        val product = toEntity(message.payload, arrayOf("product")) as? LivestreamEntity.ProductEntity ?: return@mapNotNull null
        // Other event types carrying a product entity, such as highlight_entity, are dropped here
        // and handled by productHighlightEventFlow.
        when (message.eventType) {
            "disable_entity" -> LivestreamProductDisableEvent.SingleEvent.Disabled(product, product.elapsedTime)
            "enable_entity" -> LivestreamProductDisableEvent.SingleEvent.Enabled(product, product.elapsedTime)
            else -> null
        }
    }

    /**
     * Copies any map with its keys turned to text, so key 1 becomes "1"; anything else gives null.
     */
    private fun Any?.asMap(): Map<String, Any?>? = (this as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }

    /**
     * Accepts any Number, truncated toward zero; other values give null.
     */
    private fun Map<String, Any?>.long(key: String): Long? = (this[key] as? Number)?.toLong()

    /**
     * Both provider_token and provider_uid must be present, or else the status event carries null.
     */
    private fun providerPayload(payload: Map<String, Any?>): MultihostLivestreamProviderPayload? {
        val token = payload.string("provider_token") ?: return null
        val uid = payload.int("provider_uid") ?: return null
        return MultihostLivestreamProviderPayload(token, uid)
    }

    /**
     * Only actual strings count; a number under the key gives null, not its text.
     */
    private fun Map<String, Any?>.string(key: String): String? = this[key] as? String

    /**
     * Accepts any Number, truncated, so 3.9 gives 3; a Long beyond the Int range wraps as toInt
     * does.
     */
    private fun Map<String, Any?>.int(key: String): Int? = (this[key] as? Number)?.toInt()
}
