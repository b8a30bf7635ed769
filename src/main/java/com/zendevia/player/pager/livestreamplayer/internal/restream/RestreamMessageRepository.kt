/*
 * Replays chat messages for a re-streamed livestream in step with how long the stream has been
 * running. One coroutine per repository repeatedly works out the elapsed time since the stream's
 * start, fetches private and public messages in parallel when the buffered timeline runs short,
 * and emits each message on a shared flow once its time has passed. publicSince and privateSince
 * hold the shared fetch state: -1.0 means no fetch yet, null means that channel has nothing more
 * to give, and any other value is the next fetch point in seconds. startPollingChatMessages must
 * be called to begin; calling it again cancels the running loop first.
 */
package com.zendevia.player.pager.livestreamplayer.internal.restream

import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.utility.TimeHelper
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class RestreamMessageRepository(
    private val livestreamId: String,
    private val guestId: String,
    private val messageLoader: RestreamMessageLoader,
    private val timeHelper: TimeHelper,
    private val streamable: Streamable
) {

    /**
     * Held so a new call to startPollingChatMessages can cancel the previous loop, keeping one
     * loop at a time.
     */
    private var pollingJob: Job? = null
    private val _messagesFlow = MutableSharedFlow<List<ChatMessage>>()
    val messagesFlow: Flow<List<ChatMessage>> = _messagesFlow.asSharedFlow()

    private var publicSince: Double? = -1.0
    private var privateSince: Double? = -1.0
    private val timeline = MessageTimeline()

    /**
     * Moves both fetch points forward so that nothing older than the buffer window before now is
     * requested. With 25000 ms elapsed, currentTimeline is 15.0 s, so a since of 3.0 becomes 15.0
     * while 20.0 stays. A null channel stays null.
     */
    private fun adjustSinceTiming(elapsedTimeMillis: Long) {
        if (privateSince == null && publicSince == null) return
        val currentTimeline =
            (elapsedTimeMillis - LOAD_MESSAGES_BUFFER_TIME_SECONDS.secondsToMilliseconds).coerceAtLeast(0.0).millisecondsToSeconds
        privateSince = privateSince?.coerceAtLeast(currentTimeline)
        publicSince = publicSince?.coerceAtLeast(currentTimeline)
    }

    /**
     * Returns how long to sleep until the given message is due, measured against the wall clock.
     * With startedAt 1000000, a message at 30 s and now 1029000, the result is 1030000 - 1029000 -
     * 10 = 990 ms. Anything under 200 ms, and a null message, gives 200 ms.
     */
    private fun calculateMessageDelay(message: ChatMessage?, startedAtMillis: Long): Long {
        // Java/Android System clock -> UTC
        return message?.let {
            val delay =
                startedAtMillis + it.elapsedTimeSeconds.secondsToMilliseconds.toLong() - System.currentTimeMillis() - SAFETY_OFFSET_MILLIS // Time that we need to wait
            delay.coerceAtLeast(200)
        } ?: 200L
    }

    /**
     * Gives -1 when the start time is missing or cannot be parsed.
     */
    private fun getStartedAtMillis(streamable: Streamable) = streamable.startedAtStr?.let {
        timeHelper.parseUTCDate(it)?.time ?: -1L
    } ?: -1L

    private val hasMoreMessage get() = privateSince != null || publicSince != null

    /**
     * Runs one tick of the loop and returns whether the loop should go on, which is while a
     * channel can still fetch or the timeline still holds messages.
     */
    private suspend fun handleActivePolling(startedAtMillis: Long): Boolean {
        val elapsedTimeMillis = System.currentTimeMillis() - startedAtMillis

        if (elapsedTimeMillis < 0) {
            // The livestream has not started yet, wait before polling again
            delay(1.seconds)
            // Returning true keeps the loop going until the stream's start time is reached.
            return true
        }

        var currentDuration = elapsedTimeMillis.milliseconds.inWholeTimelineUnit

        // Load more messages if necessary
        val missingMessages = hasMoreMessage &&
            (timeline.countTimelineUnitFrom(
                currentDuration,
                inclusive = false
            ) < TIMELINE_BUFFER_SIZE) && timeline.countMessages() <= MAX_MESSAGES_SIZE
        // Fetches only when a channel can still supply messages, fewer than 50 timeline units lie
        // beyond now, and the timeline holds at most 1000 messages.
        if (missingMessages) {
            if (shouldLoadPreMessages(elapsedTimeMillis)) {
                loadPreMessages(elapsedTimeMillis)
            } else {
                adjustSinceTiming(elapsedTimeMillis)
                loadMoreMessages()
            }

            // Time is measured again because the fetch may have taken a while, and messages that
            // became due meanwhile should go out in this tick.
            currentDuration =
                (System.currentTimeMillis() - startedAtMillis).milliseconds.inWholeTimelineUnit
        }

        // Handle current timeline
        val messages = timeline.pollMessagesBefore(currentDuration, true)
        if (messages.isNotEmpty()) {
            _messagesFlow.emit(messages)
        }
        return hasMoreMessage || !timeline.isEmpty()
    }

    /**
     * Null counts as 0 here, so a finished channel does not count as initial.
     */
    private fun isInitialState() = (publicSince ?: 0.0) < 0 || (privateSince ?: 0.0) < 0

    /**
     * Fetches from both channels in parallel on the IO dispatcher, skipping a channel whose since
     * is null. Each since is replaced by the response's since. A failed call yields null and so
     * ends that channel's fetching.
     */
    private suspend fun loadMessagesTo(
        privateMessages: MutableList<ChatMessage>,
        publicMessages: MutableList<ChatMessage>
    ) = coroutineScope {
        val loadPrivateDeferred = privateSince?.let {
            async(Dispatchers.IO) {
                messageLoader.fetchPrivateMessages(livestreamId, it, guestId).getOrNull()
            }
        }
        val loadPublicDeferred = publicSince?.let {
            async(Dispatchers.IO) {
                messageLoader.fetchPublicMessagesSince(livestreamId, it).getOrNull()
            }
        }
        val loadPrivateMessages = loadPrivateDeferred?.await()
        privateSince = loadPrivateMessages?.since
        loadPrivateMessages?.entries?.let { privateMessages.addAll(it) }

        val loadPublicMessages = loadPublicDeferred?.await()
        publicSince = loadPublicMessages?.since
        loadPublicMessages?.entries?.let { publicMessages.addAll(it) }
    }

    /**
     * Fetches page after page until the batch spans at least the buffer window, reaches 200
     * messages, no channel can fetch more, or a page adds nothing. The batch then goes into the
     * timeline in one step.
     */
    private suspend fun loadMoreMessages() {
        val newPrivateMessages = mutableListOf<ChatMessage>()
        val newPublicMessages = mutableListOf<ChatMessage>()
        loadMessagesTo(newPrivateMessages, newPublicMessages)

        while (
            (newPrivateMessages.isNotEmpty() || newPublicMessages.isNotEmpty())
            && newPublicMessages.size + newPrivateMessages.size < LOAD_MESSAGES_MAX_SIZE
        ) {
            // Fetch more message until reach to buffer time
            val startTimeSeconds = min(
                newPrivateMessages.firstOrNull()?.elapsedTimeSeconds ?: Double.MAX_VALUE,
                newPublicMessages.firstOrNull()?.elapsedTimeSeconds ?: Double.MAX_VALUE
            )
            val endTimeSeconds = max(
                newPrivateMessages.lastOrNull()?.elapsedTimeSeconds ?: Double.MIN_VALUE,
                newPublicMessages.lastOrNull()?.elapsedTimeSeconds ?: Double.MIN_VALUE)
            if (endTimeSeconds - startTimeSeconds >= LOAD_MESSAGES_BUFFER_TIME_SECONDS
                || (!hasMoreMessage)
            ) {
                break
            }

            val loadedCount = newPublicMessages.size + newPrivateMessages.size
            loadMessagesTo(newPrivateMessages, newPublicMessages)
            // Stops when a page adds no entries, since looping again would repeat the same
            // requests.
            if (newPublicMessages.size + newPrivateMessages.size == loadedCount) break
        }
        timeline.addMessages(newPublicMessages, newPrivateMessages)
    }

    /**
     * On a first fetch well into the stream, this loads everything up to now in one step. Failed
     * calls count as empty. Both fetch points are then set to now so later fetches continue from
     * that point.
     */
    private suspend fun loadPreMessages(elapsedTimeMillis: Long) {
        coroutineScope {
            val elapsedTimeSeconds = elapsedTimeMillis.millisecondsToSeconds
            val loadPrivateDeferred = async(Dispatchers.IO) {
                messageLoader.fetchPrivateMessagesUntil(livestreamId, elapsedTimeSeconds, guestId)
            }
            val loadPublicDeferred = async(Dispatchers.IO) {
                messageLoader.fetchPublicMessagesUntil(livestreamId, elapsedTimeSeconds)
            }

            val subPrivateMessages = loadPrivateDeferred.await().getOrNull()?.entries ?: emptyList()
            val subPublicMessages = loadPublicDeferred.await().getOrNull()?.entries ?: emptyList()
            privateSince = elapsedTimeSeconds
            publicSince = elapsedTimeSeconds

            timeline.addMessages(subPublicMessages, subPrivateMessages)
        }
    }

    /**
     * Only used before any fetch has run, and only when more than 10 s have passed, for example
     * 12000 ms gives 12.0 s.
     */
    private fun shouldLoadPreMessages(elapsedTimeMillis: Long) =
        isInitialState() && elapsedTimeMillis.millisecondsToSeconds > LOAD_MESSAGES_BUFFER_TIME_SECONDS

    /**
     * Starts polling only for re-stream events. elapsedTimeSeconds seeds both fetch points, so a
     * negative value leads to the initial load path on the first tick.
     */
    fun startPollingChatMessages(
        scope: CoroutineScope,
        elapsedTimeSeconds: Double
    ) {
        if (!(streamable as Livestream).isReStreamEvent) {
            // To support re-stream event
            return
        }

        pollingJob?.cancel()

        privateSince = elapsedTimeSeconds
        publicSince = elapsedTimeSeconds
        val startedAtMillis = getStartedAtMillis(streamable)
        pollingJob = scope.launch {
            if (isActive) {
                var isMessageRemaining = handleActivePolling(startedAtMillis)
                while (isMessageRemaining) {
                    val currentMessageInQueue = timeline.peekFirstOrNull()

                    // Sleeps until the earliest buffered message is due, or 200 ms when the
                    // timeline is empty.
                    delay(calculateMessageDelay(currentMessageInQueue, startedAtMillis))

                    // Checked after the delay so a cancelled job does not run another tick.
                    if (!isActive) break
                    isMessageRemaining = handleActivePolling(startedAtMillis)
                }
            }
        }
    }

    companion object {
        private const val MAX_MESSAGES_SIZE = 1000L
        private const val TIMELINE_BUFFER_SIZE = 50L
        private const val BUFFER_TIME_SECONDS = 10
        private const val SAFETY_OFFSET_MILLIS = 10L

        private const val LOAD_MESSAGES_BUFFER_TIME_SECONDS = 10
        private const val LOAD_MESSAGES_MAX_SIZE = 200

        /**
         * For example, 1500 gives 1.5.
         */
        private val Number.millisecondsToSeconds: Double
            get() = toDouble() / 1000.0

        private val Number.secondsToMilliseconds: Double
            get() = toDouble() * 1000.0
    }
}
