/*
 * Outcome of a username update: Success carries the new name, while Failure is an unknown error
 * with a cause, no connection, or a timeout.
 */
package com.zendevia.channelconn.username

sealed interface LivestreamUsernameUpdateResult {
    data class Success(val newUsername: String) : LivestreamUsernameUpdateResult

    sealed interface Failure : LivestreamUsernameUpdateResult {
        data class UnknownError(val cause: String) : Failure
        object NoConnection : Failure
        object TimeOut : Failure

    }

}
