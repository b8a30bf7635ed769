/*
 * Supplies the sold-out products for a replayed livestream as a single event. Each collector of
 * the flow triggers one fetch of the livestream detail on the IO dispatcher and receives one Reset
 * event built from the result, with no later updates.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.logger.LogWriter
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SoldOutProductEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val logger: LivestreamLogger
) : SoldOutProductEventsRepository {
    /**
     * Built with flow, so nothing is fetched until the flow is collected, and every new collector
     * repeats the fetch and gets exactly one emission.
     */
    override val soldOutProductEventFlow: Flow<SoldOutProductEvent> = flow {
        emit(loadDisabledHighlightProducts())
    }

    private suspend fun loadDisabledHighlightProducts(): SoldOutProductEvent =
        withContext(Dispatchers.IO) {
            when (val result = livestreamDetailsRepository.getLivestreamDetail()) {
                is LivestreamDetailResult.Success -> {
                    // Disabled entities of the livestream are reported as sold-out products.
                    SoldOutProductEvent.Reset(
                        result.livestreamDetail.disabledEntities.map { LivestreamProduct(it.entityId) }
                    )
                }

                is LivestreamDetailResult.Failed -> {
                    // A Failed result is logged and still produces a Reset with an empty list, so
                    // collectors receive an event instead of no emission.
                    logger.e("Error fetching livestream detail", throwable = result.throwable)
                    SoldOutProductEvent.Reset(emptyList())
                }
            }
        }
}
