/*
 * Uploads crash traces stored for one SDK instance as remote logs, in repeated batches on the
 * instance's task handler. syncPendingCrashLogsAsync queues a job that reads pending crashes from
 * the repository, wraps each one with metadata from getCrashLogData, sends them, then marks the
 * batch as synced and deletes it. The companion keeps one handler per instance id, so all jobs for
 * an instance lock on the same object and never sync the same batch concurrently.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import android.os.Build
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class CrashSyncHandler(val context: Context, val sdkInstance: SdkInstance) {

    /**
     * Asynchronously syncs all the pending crash logs
     */
    internal fun syncPendingCrashLogsAsync() {
        try {
            sdkInstance.logger.log { "Core_CrashSyncHandler syncPendingCrashLogsAsync(): " }
            sdkInstance.taskHandler.execute(
                Job(
                    "TAG_SYNC_CRASH_LOG",
                    true,
                    Runnable {
                        try {
                            sdkInstance.logger.log { "Core_CrashSyncHandler syncPendingCrashLogs(): " }
                            // Inside a lambda, this is the enclosing CrashSyncHandler, so jobs for
                            // the same instance run one after another.
                            synchronized(this) {
                                // The flag is checked again at run time, because it may have
                                // changed between queueing and execution.
                                if (sdkInstance.remoteConfig.crashTrackerConfig.status.not()) {
                                    sdkInstance.logger.log { "Core_CrashSyncHandler syncPendingCrashLogs(): Crash tracker not enabled" }
                                    return@Runnable
                                }
                                val repository = CoreInstanceProvider.getRepositoryForInstance(
                                    context,
                                    sdkInstance,
                                )
                                // Sync in batches until no crash data remains
                                while (true) {
                                    // The loop has no counter. It ends only when getCrashData
                                    // returns nothing or a send fails, so removing the sent rows
                                    // below is what lets it move on to the next batch.
                                    val crashData = repository.getCrashData()
                                    if (crashData.isEmpty()) {
                                        sdkInstance.logger.log { "Core_CrashSyncHandler syncPendingCrashLogs(): no remaining crashes to sync" }
                                        return@Runnable
                                    }
                                    // Each log is stamped with the upload time, while the crash's
                                    // own time goes into the meta data. For example, a crash
                                    // stored at 1000 and sent at 5000 gets 5000 here and crashTime
                                    // "1000" inside the meta.
                                    val remoteLogs = crashData.map {
                                        RemoteLog(
                                            "crash",
                                            System.currentTimeMillis().toString(),
                                            RemoteMessage("", getCrashLogData(it.crashId, it.time.toString()), it.trace),
                                        )
                                    }
                                    // On failure the batch stays stored and is retried on the next
                                    // call; nothing is deleted.
                                    if (!repository.syncLogs(remoteLogs)) {
                                        sdkInstance.logger.log { "Core_CrashSyncHandler syncPendingCrashLogs(): failed to sync crash logs" }
                                        return@Runnable
                                    }
                                    // The batch is recorded as synced before deletion, which is
                                    // what the synced check in saveCrashLogs consults.
                                    repository.saveSyncedCrashData(crashData)
                                    repository.deleteSyncedCrashes(crashData)
                                }
                            }
                        } catch (e: Throwable) {
                            sdkInstance.logger.log(1, e) { "Core_CrashSyncHandler syncPendingCrashLogs(): " }
                        }
                    },
                ),
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_CrashSyncHandler syncPendingCrashLogsAsync(): " }
        }
    }

    /**
     * Produces one "meta" entry whose text is a JSON object. appState is read when the sync runs,
     * not when the crash happened, so a crash uploaded later can show a different state.
     */
    internal fun getCrashLogData(crashId: String, crashTime: String): List<LogData> = listOf(
        LogData(
            "meta",
            JsonObject(
                mapOf(
                    "crashId" to JsonPrimitive(crashId),
                    "crashTime" to JsonPrimitive(crashTime),
                    "manufacturer" to JsonPrimitive(Build.MANUFACTURER),
                    "model" to JsonPrimitive(Build.MODEL),
                    "appState" to JsonPrimitive(
                        if (GlobalState.isForeground) {
                            "foreground"
                        } else {
                            "background"
                        },
                    ),
                ),
            ).toString(),
        ),
    )

    companion object {
        private val provider = CachedInstanceProvider<CrashSyncHandler>()

        /**
         * Get instance of sync handler for the [sdkInstance]
         *
         * @param context Android Context
         * @param sdkInstance SdkInstance
         */
        internal fun getInstance(context: Context, sdkInstance: SdkInstance): CrashSyncHandler {
            // The first context given for an instance id is the one kept and reused on later
            // calls.
            return provider.getOrPut(sdkInstance.instanceMeta.instanceId) {
                CrashSyncHandler(context, sdkInstance)
            }
        }
    }
}
