/*
 * Fetches the livestream detail for one streamableId through the API and mapper, and keeps the
 * first success in memory and in a state flow. getLivestreamDetail returns the cached detail when
 * present. Otherwise, under a mutex, it reuses or starts one async fetch in coroutineScope, so
 * concurrent callers await the same Deferred. fetchFromApi writes successes to both cachedDetail
 * and cachedDetailFlow, while failures are returned but not cached, so the next call fetches
 * again. livestreamDetailFlow starts a background fetch when nothing is cached.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.data

import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApi
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.LivestreamDetailsApiResult
import com.zendevia.player.pager.livestreamplayer.internal.details.data.remote.mapper.LivestreamDetailMapper
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the livestream detail in an in-memory cache without invalidation or expiry.
 * This avoids redundant API calls and shares a single in-flight fetch between
 * multiple concurrent callers with the use of Deferred.
 */

internal class LivestreamDetailsRepositoryImpl(
    private val api: LivestreamDetailsApi,
    private val mapper: LivestreamDetailMapper,
    private val streamableId: String,
    private val coroutineScope: CoroutineScope
) : LivestreamDetailsRepository {

    /**
     * Volatile because it is read outside the mutex and written from the fetch coroutine.
     */
    @Volatile
    private var cachedDetail: LivestreamDetail? = null
    /**
     * Starts as null; collectors never see that because the public flow filters nulls out.
     */
    private val cachedDetailFlow = MutableStateFlow<LivestreamDetail?>(null)
    private val mutex = Mutex()
    /**
     * Created under the mutex and cleared in the finally block when the fetch ends by success,
     * failure or cancellation.
     */
    private var ongoingFetch: Deferred<LivestreamDetailResult>? = null

    override suspend fun getLivestreamDetail(): LivestreamDetailResult {
        cachedDetail?.let {
            return LivestreamDetailResult.Success(it)
        }

        // Only the check-and-create step is locked; awaiting happens outside so other callers can
        // join the same fetch.
        val deferred = mutex.withLock {
            // Reuse the fetch already in progress, if any
            ongoingFetch ?: coroutineScope.async {
                try {
                    fetchFromApi()
                } finally {
                    // Clearing lets a call made after a failure start a new fetch; after a success
                    // the cache check returns first.
                    ongoingFetch = null
                }
            }.also { ongoingFetch = it }
        }
        // Every caller holding this Deferred gets the same result, and await rethrows any
        // exception thrown inside the async block.
        return deferred.await()
    }

    /**
     * Returns the flow of livestream detail.
     * If no cache is present, triggers a fetch and emits when available.
     */
    override val livestreamDetailFlow: Flow<LivestreamDetail> get() {
        // The fetch result is ignored here; on success the detail reaches collectors through
        // cachedDetailFlow.
        if (cachedDetail == null) {
            coroutineScope.launch {
                getLivestreamDetail()
            }
        }

        // A StateFlow replays its latest value, so late collectors get the cached detail at once,
        // while a failed fetch emits nothing.
        return cachedDetailFlow.filterNotNull()
    }

    private suspend fun fetchFromApi(): LivestreamDetailResult {
        return when (val response = api.getDetails(streamableId)) {
            is LivestreamDetailsApiResult.Success -> {
                val detail = mapper.map(response.livestreamDetailsRemoteModel)
                // Once set, later calls return this detail without contacting the API again.
                cachedDetail = detail
                cachedDetailFlow.value = detail
                LivestreamDetailResult.Success(detail)
            }

            is LivestreamDetailsApiResult.Failed -> LivestreamDetailResult.Failed(response.throwable)
        }
    }

}
