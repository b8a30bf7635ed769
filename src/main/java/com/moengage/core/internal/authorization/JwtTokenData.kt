/*
 * Holds a token, the user identifier it belongs to, and an active flag.
 */
package com.moengage.core.internal.authorization

internal data class JwtTokenData(
    val token: String,
    val userIdentifier: String,
    val isActive: Boolean
)
