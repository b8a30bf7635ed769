/*
 * Keeps an ordered in-memory set of active streamers and updates it from each non-null event of
 * the data source's streamer event flow, emitting a copy after every event. Joins add a streamer,
 * updates replace the entry with the same uid, leaves remove one, and resets replace the whole
 * set. The set is a single field changed inside map, so every collector of this flow changes the
 * same set.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.streamer.data

import com.zendevia.channelconn.streamer.LivestreamStreamerDataSource
import com.zendevia.channelconn.streamer.LivestreamStreamerEvent
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ActiveStreamersRepositoryImpl(
    livestreamStreamerDataSource: LivestreamStreamerDataSource
) : ActiveStreamersRepository {

    /**
     * Insertion-ordered, so a Join adds to the end, and a Join for a streamer equal to one already
     * held changes nothing.
     */
    private val activeStreamers = linkedSetOf<LivestreamStreamer>()

    override val activeStreamersFlow: Flow<Set<LivestreamStreamer>> =
        livestreamStreamerDataSource
            .streamerEventFlow
            .filterNotNull()
            .map {
                when (it) {
                    is LivestreamStreamerEvent.StreamerEvent.Join -> {
                        activeStreamers.add(it.streamer)
                    }

                    is LivestreamStreamerEvent.StreamerEvent.Update -> {
                        // Matches by uid rather than by equality, since the new value can differ
                        // in other fields; the old entry is removed and the new one re-added at
                        // the end, and if no uid matches the update is dropped.
                        activeStreamers
                            .firstOrNull { streamer -> streamer.uid == it.streamer.uid }
                            ?.let { streamer ->
                                activeStreamers.remove(streamer)
                                activeStreamers.add(it.streamer)
                            }
                    }

                    is LivestreamStreamerEvent.StreamerEvent.Leave -> {
                        // Removes by equality, so nothing is removed unless the event's streamer
                        // equals the stored one.
                        activeStreamers.remove(it.streamer)
                    }

                    is LivestreamStreamerEvent.ResetEvent -> {
                        // Clearing first drops streamers missing from the reset list.
                        activeStreamers.clear()
                        activeStreamers.addAll(it.activeStreamers)
                    }
                }

                // toSet builds a new set, so later events don't change sets already emitted.
                activeStreamers.toSet() // Copy all streamers and send latest state
            }
}
