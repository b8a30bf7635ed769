/*
 * Holds an authentication error's code, token, user identifier and optional message.
 */
package com.moengage.core.internal.model.network.authentication

internal data class AuthenticationErrorResponse(
    val code: String,
    val token: String,
    val userIdentifier: String,
    val message: String?
)
