/*
 * Tracks the username for one livestream by merging names pushed by the data source with names set
 * through updateUsername. Construction starts collecting the data source's event flow on a
 * Main-dispatched scope, and usernameStateFlow combines those events with a local override.
 * destroy cancels that scope, after which both StateFlows keep their last values but stop
 * updating.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.username.data

import com.zendevia.channelconn.username.LivestreamUsername
import com.zendevia.channelconn.username.LivestreamUsernameDataSource
import com.zendevia.channelconn.username.LivestreamUsernameUpdateResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

internal class UsernameRepositoryImpl(
    private val livestreamId: String,
    private val livestreamUsernameDataSource: LivestreamUsernameDataSource,
    private val logger: LivestreamLogger,
) : UsernameRepository {

    /**
     * The SupervisorJob keeps a failure in one collection from cancelling the other.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val usernameEventStateFlow: StateFlow<LivestreamUsername?>
    override val usernameStateFlow: StateFlow<String?>

    /**
     * Null until an update succeeds; once set, it wins over every later event.
     */
    private val _usernameStateFlow = MutableStateFlow<String?>(null)

    /**
     * usernameStateFlow stays null until the first non-null event, even after a successful update,
     * because combine needs a value from both sides. Example: with no update, event "x" gives "x";
     * after an update to "y", later events still give "y".
     */
    init {
        // Null until the data source emits its first event.
        usernameEventStateFlow = livestreamUsernameDataSource
            .usernameEventFlow
            .stateIn(uiScope, SharingStarted.Eagerly, null)

        // A locally updated username takes precedence over the one from the event stream
        usernameStateFlow = _usernameStateFlow
            .combine(
                usernameEventStateFlow.filterNotNull()
            ) { usernameState, usernameEvent ->
                usernameState ?: usernameEvent.username
            }
            .stateIn(uiScope, SharingStarted.Lazily, null)
    }

    override fun destroy() {
        uiScope.cancel()
    }

    /**
     * Maps the data source's result to a domain result, logging each case. Only Success changes
     * local state.
     */
    override suspend fun updateUsername(username: String): UpdateUsernameResult {
        return when (val result = livestreamUsernameDataSource.updateUsername(username)) {
            is LivestreamUsernameUpdateResult.Success -> {
                logger.v("$livestreamId - Username updated - ${result.newUsername}")
                // Once an event has arrived, the combined flow shows this name right away and
                // keeps it over later events.
                _usernameStateFlow.value = result.newUsername
                UpdateUsernameResult.Success
            }

            LivestreamUsernameUpdateResult.Failure.NoConnection -> {
                logger.e("$livestreamId - Error updating username - No connection")
                // The failure reason is passed on as a plain message string.
                UpdateUsernameResult.Failed("No connection")
            }

            LivestreamUsernameUpdateResult.Failure.TimeOut -> {
                logger.e("$livestreamId - Error updating username - TimeOut")
                UpdateUsernameResult.Failed("TimeOut")
            }

            is LivestreamUsernameUpdateResult.Failure.UnknownError -> {
                logger.e("$livestreamId - Error updating username - Unknown error ${result.cause}")
                UpdateUsernameResult.Failed(result.cause)
            }
        }
    }
}
