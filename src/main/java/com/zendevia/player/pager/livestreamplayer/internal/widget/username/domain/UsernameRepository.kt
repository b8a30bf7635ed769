/*
 * Contract for a username source: state flows for the current username and latest username event,
 * a suspending update returning UpdateUsernameResult, and destroy.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain

import com.zendevia.channelconn.username.LivestreamUsername
import kotlinx.coroutines.flow.StateFlow

internal interface UsernameRepository {

    val usernameStateFlow: StateFlow<String?>
    val usernameEventStateFlow: StateFlow<LivestreamUsername?>

    suspend fun updateUsername(username: String): UpdateUsernameResult
    fun destroy()
}
