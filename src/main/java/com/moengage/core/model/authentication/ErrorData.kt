/*
 * Models authentication errors; the only variant carries a JWT error code, token, user identifier
 * and optional message.
 */
package com.moengage.core.model.authentication

sealed class ErrorData {
    data class Jwt(
        val code: JwtError,
        val token: String,
        val userIdentifier: String,
        val message: String?
    ) : ErrorData()
}
