/*
 * Returns the same fixed delete-expired-synced-crashes log prefix as DeleteExpiredSyncedCrashesLog
 * each time it is invoked as a Function0.
 */
package com.moengage.core.internal.repository.local.debug

private class DeleteExpiredSyncedCrashesLog2(
    private val impl: DebugDataLocalRepositoryImpl
) : Function0<String> {
    override fun invoke(): String = "Core_DebugDataLocalRepositoryImpl deleteExpiredSyncedCrashes(): "
}
