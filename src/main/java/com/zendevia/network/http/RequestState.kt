/*
 * Outcome of a request, where Success holds a string value and Error wraps an exception.
 */
package com.zendevia.network.http

sealed interface RequestState {
    data class Success(val value: String) : RequestState

    /**
     * When not supplied, code defaults to -1 and message defaults to an empty string.
     */
    data class Error(val e: Exception, val code: Int = -1, val message: String = "") : RequestState
}
