/*
 * Defines how livestream details are obtained: a one-time suspending fetch returning a
 * success-or-failure result, and a flow that emits detail values.
 */
package com.zendevia.player.pager.livestreamplayer.internal.details.domain

import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetail
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import kotlinx.coroutines.flow.Flow

interface LivestreamDetailsRepository {

    suspend fun getLivestreamDetail(): LivestreamDetailResult

    val livestreamDetailFlow: Flow<LivestreamDetail>
}
