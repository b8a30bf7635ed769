/*
 * Supplies the log text for an authentication failure, and the only value it embeds is the
 * hasInvalidated flag.
 */
package com.moengage.core.internal.authorization

internal class AuthenticationFailureLogMessage(handler: AuthenticationHandler, private val hasInvalidated: Boolean) : () -> String {
    override fun invoke(): String {
        return "Core_AuthenticationHandler onAuthenticationFailure() : hasInvalidated: $hasInvalidated"
    }
}
