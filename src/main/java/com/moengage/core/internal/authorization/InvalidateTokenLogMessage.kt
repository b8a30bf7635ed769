/*
 * Supplies the log text for token invalidation and embeds the Jwt through string templating, so
 * the Jwt's toString output appears in the log.
 */
package com.moengage.core.internal.authorization

import com.moengage.core.internal.rest.NetworkAuthenticationData

internal class InvalidateTokenLogMessage(handler: AuthenticationHandler, private val jwt: NetworkAuthenticationData.Jwt) : () -> String {
    override fun invoke(): String {
        return "Core_AuthenticationHandler invalidateToken() : $jwt"
    }
}
