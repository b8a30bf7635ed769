package com.zendevia.player.pager.livestreamplayer.internal.utils

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A chunked flow groups its upstream's items, each time it is collected. */
class ChunkedFlowTest {

    @Test
    fun aChunkedFlowGivesItsItemsAgainWhenCollectedASecondTime() = runBlocking {
        val chunks = flowOf(1, 2, 3).chunked(maxSize = 10, checkIntervalMillis = 1L)

        repeat(2) {
            // Each list is pooled after the interval, so it is copied as it arrives.
            assertEquals(listOf(1, 2, 3), chunks.map { it.toList() }.toList().flatten())
        }
    }
}
