/*
 * Groups a flow's items into lists of at most maxSize and emits them. One coroutine copies
 * upstream items into a bounded channel. A second coroutine repeatedly drains what is buffered
 * into a pooled list, emits the list, waits checkIntervalMillis, then returns the list to
 * PoolUtil.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import java.util.LinkedList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

fun <T> Flow<T>.chunked(
    maxSize: Int,
    checkIntervalMillis: Long
): Flow<List<T>> {
    return channelFlow {
        // Capacity maxSize makes the upstream collector suspend once maxSize items wait unread.
        val channel = Channel<T>(maxSize)

        coroutineScope {
            launch {
                try {
                    collect {
                        channel.send(it)
                    }
                } finally {
                    // Closing in finally also ends the drain loop when upstream fails or is
                    // cancelled.
                    channel.close()
                }
            }

            launch {
                while (!channel.isClosedForReceive) {
                    // With maxSize 3 and five items buffered, this takes [a, b, c] now and [d, e]
                    // next round.
                    val chunk = getChunk(channel, maxSize)

                    send(chunk)

                    delay(checkIntervalMillis)

                    PoolUtil.releaseList(chunk as LinkedList<T>)
                }
            }
        }
    }
}

private suspend fun <T> getChunk(
    channel: Channel<T>,
    maxChunkSize: Int
): List<T> {
    val chunk = PoolUtil.acquireList<T>()

    // Suspends only for the first item. Once the channel is closed it yields null, so an empty
    // list comes back.
    var element = channel.receiveCatching().getOrNull()

    if (element != null) {
        do {
            chunk.add(element!!)

            if (chunk.size >= maxChunkSize) {
                return chunk
            }

            element = channel.tryReceive().getOrNull()
        } while (element != null)
    }

    return chunk
}

/**
 * Returns fallback both when the key is absent and when its value is JSON null.
 */
fun JSONObject.safeOptString(name: String, fallback: String? = null): String? {
    return if (has(name) && !isNull(name)) {
        getString(name)
    } else {
        fallback
    }
}
