/*
 * Supplies a fixed log line for failure notification, with no values embedded.
 */
package com.moengage.core.internal.authorization

internal class NotifyOnFailureLogMessage : () -> String {
    override fun invoke(): String {
        return "Core_AuthenticationHandler notifyOnFailure() : "
    }
}
