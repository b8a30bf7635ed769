/*
 * Gives replays a username repository that does nothing: both state flows stay null, every update
 * reports success and destroy releases nothing.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.widget.username.data

import com.zendevia.channelconn.username.LivestreamUsername
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class UsernameRepositoryImpl : UsernameRepository {

    override val usernameStateFlow: StateFlow<String?> = MutableStateFlow(null)
    override val usernameEventStateFlow: StateFlow<LivestreamUsername?> = MutableStateFlow(null)

    /**
     * Returns Success without storing the name, so usernameStateFlow still holds null afterwards.
     */
    override suspend fun updateUsername(username: String): UpdateUsernameResult {
        return UpdateUsernameResult.Success
    }

    override fun destroy() {
        // no impl
    }
}
