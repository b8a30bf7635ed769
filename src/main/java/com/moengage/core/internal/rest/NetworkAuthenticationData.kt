package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is the authentication data provided to the request.
 *
 */
@Serializable
@SerialName("authData")
internal sealed class NetworkAuthenticationData {
    /**
     * The only subtype; token and identifier are both required when deserializing.
     */
    @Serializable
    data class Jwt(val token: String, val identifier: String) : NetworkAuthenticationData()
}
