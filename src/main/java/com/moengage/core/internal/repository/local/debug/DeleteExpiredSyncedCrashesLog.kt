/*
 * Returns a fixed log prefix for the delete-expired-synced-crashes operation each time it is
 * invoked as a Function0.
 */
package com.moengage.core.internal.repository.local.debug

private class DeleteExpiredSyncedCrashesLog(
    private val impl: DebugDataLocalRepositoryImpl
) : Function0<String> {
    override fun invoke(): String = "Core_DebugDataLocalRepositoryImpl deleteExpiredSyncedCrashes(): "
}
