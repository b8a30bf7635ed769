/*
 * Loads a livestream's replay chat once and replays it against the playback position. loadCache
 * pages through the private and general message endpoints and merges both into one cache ordered
 * by elapsed time. proceedTo and resetTo then filter that cache against positionInSec and emit
 * events on a shared flow, so they have nothing to emit until a load has succeeded. The
 * chat-in-replay flag is looked up lazily and kept once fetched. When the flag is false, or the
 * detail lookup fails, every operation returns without work.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.data.messages

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import java.util.TreeSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LivestreamReplayMessagesRepositoryImpl(
    private val guestId: String,
    private val livestreamId: String,
    private val apiGeneralMessage: LivestreamReplayMessagesApi,
    private val apiPrivateMessage: LivestreamReplayPrivateMessagesApi,
    private val detailRepository: LivestreamDetailsRepository,
) : LivestreamReplayMessagesRepository {

    /**
     * Set only by a successful lookup. A failed lookup leaves it null, so the next call queries
     * the repository again.
     */
    private var livestreamDetail: LivestreamDetail? = null

    /**
     * Messages with elapsedTime at or below this value are treated as already shown.
     */
    private var positionInSec = 0.0

    private val _messagesFlow = MutableSharedFlow<ReplayEvent<LivestreamChatMessage>>()

    /**
     * Paging cursors start at 0.0 for the first page. Null means paging has stopped, whether the
     * last page was reached or a private call failed. A general failure resets both to 0.0.
     */
    private var generalSince: Double? = 0.0
    private var privateSince: Double? = 0.0

    /**
     * Only ever appended to. After a successful load both cursors are null, so another loadCache
     * call fetches nothing and appends nothing.
     */
    private var messagesCache: MutableList<LivestreamChatMessage> = mutableListOf()

    override val messagesFlow: Flow<ReplayEvent<LivestreamChatMessage>>
        get() = _messagesFlow

    override suspend fun loadCache(): LivestreamReplayMessagesLoadCacheResult {
        val chatInReplayEnabled = isChatInReplayEnabled()

        // Disabled chat counts as a successful load with an empty cache.
        if (chatInReplayEnabled.not()) {
            return LivestreamReplayMessagesLoadCacheResult.Success
        }

        // Private messages grouped by elapsed time, ordered by that time
        val privateMessagesSet = TreeSet<Pair<Double, List<LivestreamChatMessage>>> { first, second ->
            first.first.compareTo(second.first)
        }

        // Fetch all private messages
        do {
            // A null cursor skips the request and falls through to the null branch, which ends the
            // loop.
            val privateMessages = privateSince?.let { since ->
                apiPrivateMessage.getMessages(
                    livestreamId = livestreamId,
                    since = since,
                    guestId = guestId,
                )
            }
            when (privateMessages) {
                is LivestreamReplayPrivateMessagesApiResult.Failed -> {
                    // A private failure does not fail the load. Groups fetched so far are still
                    // merged, just without later pages.
                    privateSince = null
                }
                is LivestreamReplayPrivateMessagesApiResult.Success -> {
                    privateMessages.messages.entries
                        .groupBy { it.elapsedTime }
                        .forEach { (elapsedTime, messages) ->
                            val existing = privateMessagesSet.ceiling(elapsedTime to emptyList())
                                ?.takeIf { it.first == elapsedTime }
                            // The remove is required because add will not replace an entry the
                            // comparator considers equal.
                            privateMessagesSet.remove(elapsedTime to emptyList())
                            privateMessagesSet.add(elapsedTime to (existing?.second.orEmpty() + messages))
                        }
                    privateSince = privateMessages.messages.since
                }
                null -> {
                    privateSince = null
                }
            }
        } while (privateSince != null)

        val generalMessages = mutableListOf<LivestreamChatMessage>()

        do {
            val generalMessagesResult = generalSince?.let { since ->
                apiGeneralMessage.getMessages(livestreamId, since)
            }
            when (generalMessagesResult) {
                is LivestreamReplayMessagesApiResult.Failed -> {
                    generalSince = 0.0
                    privateSince = 0.0
                    // A general fetch failure fails the whole load. Nothing is merged into the
                    // cache, and a retry starts again from the first page.
                    return LivestreamReplayMessagesLoadCacheResult.Failed(generalMessagesResult.throwable)
                }
                is LivestreamReplayMessagesApiResult.Success -> {
                    // Pages are appended in order. mergeMessages expects this list to be sorted by
                    // elapsedTime.
                    generalMessages += generalMessagesResult.messages.entries
                    generalSince = generalMessagesResult.messages.since
                }
                null -> {
                    generalSince = null
                }
            }
        } while (generalSince != null)

        mergeMessages(privateMessagesSet, generalMessages)
        return LivestreamReplayMessagesLoadCacheResult.Success
    }

    override suspend fun proceedTo(newPositionInSec: Double) {
        val chatInReplayEnabled = isChatInReplayEnabled()
        if (chatInReplayEnabled.not()) return

        // Seeking backwards rebuilds the visible chat with one ResetEvent instead of emitting
        // messages one by one.
        if (newPositionInSec < positionInSec) {
            resetTo(newPositionInSec)
        } else {
            proceedMessages(newPositionInSec)
        }

    }

    override suspend fun resetTo(newPositionInSec: Double) {
        this.positionInSec = newPositionInSec

        // For example, at position 12.0 messages at 3.0 and 12.0 are included, but one at 12.5 is
        // not.
        val resetMessages = messagesCache.filter { it.elapsedTime <= newPositionInSec }.sortedBy { it.elapsedTime }

        _messagesFlow.emit(ReplayEvent.ResetEvent(resetMessages))
    }

    private suspend fun isChatInReplayEnabled(): Boolean {
        val chatInReplayEnabled = livestreamDetail?.chatInReplayEnabled ?: detailRepository.getLivestreamDetail()
            .getOrNull()?.also { livestreamDetail = it }?.chatInReplayEnabled ?: false
        return chatInReplayEnabled
    }

    // Inserts each private message group before the first general message that comes after it
    private fun mergeMessages(
        privateMessagesSet: TreeSet<Pair<Double, List<LivestreamChatMessage>>>,
        messages: MutableList<LivestreamChatMessage>,
    ) {
        val mergedMessages = mutableListOf<LivestreamChatMessage>()

        var index = 0
        while (index < messages.size) {
            val message = messages[index]
            val messageTimestamp = message.elapsedTime
            val privateMessageTimestamp = privateMessagesSet.firstOrNull()?.first

            when {
                // The comparison is strict, so a private group at the same time as a general
                // message goes after it. General messages at 3.0 and 5.0 plus a private group at
                // 5.0 give 3.0, 5.0, then the group.
                privateMessageTimestamp != null && privateMessageTimestamp < messageTimestamp -> {
                    // The index does not advance here, so the same general message is compared
                    // against the next private group. Each group is ordered by insertedAt.
                    mergedMessages += privateMessagesSet.pollFirst()?.second
                        ?.sortedBy { it.insertedAt }.orEmpty()
                }
                else -> {
                    mergedMessages.add(message)
                    index++
                }
            }
        }
        // If there are any remaining private messages, add them to the merged list
        while (privateMessagesSet.isNotEmpty()) {
            mergedMessages += privateMessagesSet.pollFirst()?.second?.sortedBy { it.insertedAt }.orEmpty()
        }

        messagesCache += mergedMessages
    }

    private suspend fun proceedMessages(newPosition: Double) {
        // The range is half-open. Going from 10.0 to 15.0 emits messages after 10.0 up to and
        // including 15.0, and an unchanged position emits nothing.
        val messagesProceeded = messagesCache.filter {
            it.elapsedTime > positionInSec && it.elapsedTime <= newPosition
        }

        positionInSec = newPosition

        for (message in messagesProceeded) {
            _messagesFlow.emit(ReplayEvent.NewEvent(message))
        }
    }
}
