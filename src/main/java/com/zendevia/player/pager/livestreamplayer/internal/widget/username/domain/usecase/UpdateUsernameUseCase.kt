/*
 * Validates and submits a new username for one livestream, logging each step with the livestream
 * id. Blank input fails before the repository is called; otherwise the trimmed name goes to the
 * repository, and its result maps to this use case's own Result, carrying the repository cause
 * into ServerError.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository

internal class UpdateUsernameUseCase(
    private val livestreamId: String,
    private val usernameRepository: UsernameRepository,
    private val logger: LivestreamLogger
) {

    suspend operator fun invoke(newUsername: String): Result {
        logger.i("$livestreamId - Updating username - $newUsername")

        // Checked before trimming: "  " is blank, so it returns EmptyUsernameError and the
        // repository is never called.
        if (newUsername.isBlank()) {
            return Result.Failed.EmptyUsernameError
        }

        // Surrounding whitespace is dropped, so " neo " is sent as "neo".
        val updateUsernameResult = usernameRepository.updateUsername(username = newUsername.trim())

        return when (updateUsernameResult) {
            UpdateUsernameResult.Success -> {
                logger.v("$livestreamId - Username updated")
                 Result.Success
            }

            is UpdateUsernameResult.Failed -> {
                logger.e("$livestreamId - Error updating username - ${updateUsernameResult.cause}")
                Result.Failed.ServerError(updateUsernameResult.cause)
            }
        }
    }

    /**
     * Separates local validation failures from repository errors so callers can tell them apart.
     */
    internal sealed interface Result {
        object Success : Result
        sealed interface Failed : Result {
            object EmptyUsernameError : Failed
            data class ServerError(val errorMessage: String) : Failed
        }
    }
}
