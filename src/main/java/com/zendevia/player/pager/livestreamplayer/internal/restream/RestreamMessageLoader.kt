/*
 * Loads a livestream's chat history over HTTP, covering public messages and private messages,
 * either from a "since" point onward or up to an "until" point. Each public fetch method wraps a
 * GET in retryWithTimeout using the LoadConfig values. It then parses the JSON body on
 * Dispatchers.Default with the matching deserializer, inside runCatching, so failures come back as
 * Result.failure rather than being thrown. fetchMessagesUntil runs the two "until" fetches one
 * after the other and merges them into a single list ordered by elapsedTime.
 */
package com.zendevia.player.pager.livestreamplayer.internal.restream

import android.content.Context
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState
import com.zendevia.player.pager.livestreamplayer.internal.utils.retryWithTimeout
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryMessagesDeserializer
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryPrivateMessagesDeserializer
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessages
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The injected client performs every request, and config supplies the same timeout and retry
 * settings to all four fetch methods.
 */
internal class RestreamMessageLoader(
    private val client: HttpClient,
    private val config: LoadConfig,
) {
    /**
     * The getter returns the same deserializer object on each access; it parses public-message
     * responses only.
     */
    private val publicMessageDeserializer
        get() = LivestreamHistoryMessagesDeserializer

    private val privateMessageDeserializer
        get() = LivestreamHistoryPrivateMessagesDeserializer

    /**
     * The Error state is rethrown, so a failure reaches the enclosing retryWithTimeout and
     * runCatching as an exception instead of a value.
     */
    private suspend fun loadPublicMessagesSince(
        livestreamId: String,
        since: Double = 0.0,
    ): String {
        val queryParameters = mutableMapOf<String, String>()
        // Double.toString gives the decimal form, so 0.0 is sent as "0.0" and 12.5 as "12.5".
        queryParameters[SINCE_KEY] = since.toString()

        val request = HttpRequest.Builder(endPoint = buildEndpoint(livestreamId, false))
            .method(method = HttpRequest.Method.GET)
            .queryParameters(queryParameters = queryParameters)
            .build()

        return when (val state = client.execute(httpRequest = request)) {
            is RequestState.Success -> state.value
            is RequestState.Error -> throw state.e
        }
    }

    /**
     * Sends guest_id even when it is empty, together with the fixed private_message_format value,
     * and targets the private_messages endpoint.
     */
    private suspend fun loadPrivateMessagesSince(
        livestreamId: String,
        since: Double = 0.0,
        guestId: String = "",
    ): String {
        val queryParameters = mutableMapOf<String, String>()
        queryParameters[SINCE_KEY] = since.toString()
        queryParameters[GUEST_ID] = guestId
        queryParameters[PRIVATE_MESSAGE_FORMAT] = NON_MOBILE

        val request = HttpRequest.Builder(endPoint = buildEndpoint(livestreamId, true))
            .method(method = HttpRequest.Method.GET)
            .queryParameters(queryParameters = queryParameters)
            .build()

        return when (val state = client.execute(httpRequest = request)) {
            is RequestState.Success -> state.value
            is RequestState.Error -> throw state.e
        }
    }

    /**
     * Public messages are fetched before private ones. A failed fetch of either kind becomes an
     * empty list, so the caller cannot tell a failure apart from an empty history.
     */
    suspend fun fetchMessagesUntil(
        livestreamId: String,
        until: Double,
        guestId: String,
    ): List<ChatMessage> {
        val publicMessages =
            fetchPublicMessagesUntil(
                livestreamId = livestreamId,
                until = until,
            ).getOrNull()?.entries ?: emptyList()

        val privateMessages =
            fetchPrivateMessagesUntil(
                livestreamId = livestreamId,
                until = until,
                guestId = guestId,
            ).getOrNull()?.entries ?: emptyList()

        // When one side is empty, the other side's entries list is returned as is, without
        // copying.
        if (privateMessages.isEmpty()) return publicMessages
        if (publicMessages.isEmpty()) return privateMessages

        // Merge both lists by elapsed time, public messages first on ties.
        val merged = mutableListOf<ChatMessage>()
        var publicIndex = 0
        var privateIndex = 0

        // This two-pointer merge yields a time-ordered list only if each input is already sorted
        // by elapsedTime. For example, public [1, 3] and private [2, 3] give 1, 2, then public 3;
        // the private 3 is appended after the loop.
        while (publicIndex < publicMessages.size && privateIndex < privateMessages.size) {
            // Using <= instead of < keeps public messages ahead of private ones on equal
            // elapsedTime.
            if (publicMessages[publicIndex].elapsedTime <= privateMessages[privateIndex].elapsedTime) {
                merged.add(publicMessages[publicIndex])
                publicIndex++
            } else {
                merged.add(privateMessages[privateIndex])
                privateIndex++
            }
        }

        // After the loop, at most one of the two lists still has entries left, so at most one of
        // these appends adds anything.
        if (publicIndex < publicMessages.size) {
            merged.addAll(publicMessages.subList(publicIndex, publicMessages.size))
        }

        if (privateIndex < privateMessages.size) {
            merged.addAll(privateMessages.subList(privateIndex, privateMessages.size))
        }

        return merged
    }

    /**
     * Returns the parsed private messages after since. Both network and parsing errors, including
     * a malformed body, end up in the Result.
     */
    suspend fun fetchPrivateMessages(
        livestreamId: String,
        since: Double = 0.0,
        guestId: String = "",
    ): Result<ChatMessages> {
        return runCatching {
            val messagesJson =
                retryWithTimeout(
                    timeoutMs = config.requestTimeoutMs,
                    maxRetries = config.maxRetries,
                    initialDelayMs = config.initialRetryDelayMs,
                ) {
                    loadPrivateMessagesSince(
                        livestreamId = livestreamId,
                        since = since,
                        guestId = guestId,
                    )
                }

            // JSON parsing runs on the Default dispatcher. A body that is not a JSON object makes
            // the JSONObject constructor throw, and runCatching captures that.
            withContext(Dispatchers.Default) {
                privateMessageDeserializer.deserialize(JSONObject(messagesJson))
            }
        }
    }

    /**
     * Unlike the since variants, the query and request are built inside the retry block, so they
     * are rebuilt on every attempt.
     */
    suspend fun fetchPrivateMessagesUntil(
        livestreamId: String,
        until: Double,
        guestId: String = "",
    ): Result<ChatMessages> = runCatching {
        val messagesJson =
            retryWithTimeout(
                timeoutMs = config.requestTimeoutMs,
                maxRetries = config.maxRetries,
                initialDelayMs = config.initialRetryDelayMs,
            ) {
                // Only until, guest_id and the format flag are sent; no since value is included.
                val queryParameters = mapOf(
                    UNTIL_KEY to until.toString(),
                    GUEST_ID to guestId,
                    PRIVATE_MESSAGE_FORMAT to NON_MOBILE,
                )
                val request = HttpRequest.Builder(endPoint = buildEndpoint(livestreamId, true))
                    .method(method = HttpRequest.Method.GET)
                    .queryParameters(queryParameters = queryParameters)
                    .build()

                when (val state = client.execute(httpRequest = request)) {
                    is RequestState.Success -> state.value
                    is RequestState.Error -> throw state.e
                }
            }

        withContext(Dispatchers.Default) {
            privateMessageDeserializer.deserialize(JSONObject(messagesJson))
        }
    }

    suspend fun fetchPublicMessagesSince(
        livestreamId: String,
        since: Double = 0.0,
    ): Result<ChatMessages> {
        return runCatching {
            val messagesJson =
                retryWithTimeout(
                    timeoutMs = config.requestTimeoutMs,
                    maxRetries = config.maxRetries,
                    initialDelayMs = config.initialRetryDelayMs,
                ) {
                    loadPublicMessagesSince(
                        livestreamId = livestreamId,
                        since = since,
                    )
                }

            withContext(Dispatchers.Default) {
                publicMessageDeserializer.deserialize(JSONObject(messagesJson))
            }
        }
    }

    /**
     * When until is omitted it defaults to 0.0 and is sent as "0.0".
     */
    suspend fun fetchPublicMessagesUntil(
        livestreamId: String,
        until: Double = 0.0,
    ): Result<ChatMessages> = runCatching {
        val messagesJson =
            retryWithTimeout(
                timeoutMs = config.requestTimeoutMs,
                maxRetries = config.maxRetries,
                initialDelayMs = config.initialRetryDelayMs,
            ) {
                // The public endpoint receives only the until bound, with no guest or format
                // parameters.
                val queryParameters = mapOf(UNTIL_KEY to until.toString())
                val request = HttpRequest.Builder(endPoint = buildEndpoint(livestreamId, false))
                    .method(method = HttpRequest.Method.GET)
                    .queryParameters(queryParameters = queryParameters)
                    .build()

                when (val state = client.execute(httpRequest = request)) {
                    is RequestState.Success -> state.value
                    is RequestState.Error -> throw state.e
                }
            }

        withContext(Dispatchers.Default) {
            publicMessageDeserializer.deserialize(JSONObject(messagesJson))
        }
    }

    /**
     * These defaults (3 retries, 1000 ms initial delay, 15000 ms timeout) are passed unchanged to
     * retryWithTimeout on every fetch.
     */
    data class LoadConfig(
        val maxRetries: Int = 3,
        val initialRetryDelayMs: Long = 1000,
        val requestTimeoutMs: Long = 15000,
    )

    companion object {
        private const val SINCE_KEY = "since"
        private const val UNTIL_KEY = "until"
        private const val GUEST_ID = "guest_id"
        private const val PRIVATE_MESSAGE_FORMAT = "private_message_format"
        private const val NON_MOBILE = "non_mobile"

        /**
         * For example, id "abc" with private set to true gives
         * "/api/live_streams/abc/private_messages", and with private false gives
         * ".../abc/messages". The id is appended without encoding.
         */
        private fun buildEndpoint(
            livestreamId: String,
            private: Boolean = false,
        ) = buildString {
            append("/api/live_streams/")
            append(livestreamId)
            append("/")
            append(if (private) "private_messages" else "messages")
        }

        private const val LIVESTREAM_MESSAGES_DIR = "livestream_messages"

        /**
         * Falls back to the internal cacheDir when externalCacheDir is null. It only builds the
         * File path and does not create the directory.
         */
        private fun Context.getLocalCacheDir(): File {
            return File(externalCacheDir ?: cacheDir, LIVESTREAM_MESSAGES_DIR)
        }
    }
}
