package com.zendevia.channelconn.username

import kotlinx.coroutines.flow.Flow

/**
 * The chat username the livestream gives this viewer, and the viewer's requests to change it.
 */
interface LivestreamUsernameDataSource {
    val usernameEventFlow: Flow<LivestreamUsername?>

    suspend fun updateUsername(username: String): LivestreamUsernameUpdateResult
}
