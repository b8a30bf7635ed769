/*
 * Records crashes from threads whose name starts with "MoEngage" for the matching SDK instances,
 * then hands every crash to the handler that was installed before this one. The flow is
 * uncaughtException, then the name-based processException, which picks the instances, then the
 * per-instance processException, which checks the remote crash tracker flag, stores the trace via
 * saveCrashLogs and starts an asynchronous sync. Each step catches its own failures, so a problem
 * while recording cannot stop the earlier handler from running.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.getSha256ForString

/**
 * The class is responsible for creating corresponding error log model and notify the SDKs of the
 * crashes in them.
 *
 */
internal class CrashExceptionHandler(
    val context: Context,
    val originalThreadExceptionHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Logger.print { "Core_CrashExceptionHandler uncaughtException(): ${thread.name}" }
            // Crashes on other threads are not recorded; they only reach the earlier handler in
            // finally.
            if (thread.name.startsWith("MoEngage")) {
                Logger.print { "Core_CrashExceptionHandler uncaughtException(): processing crash" }
                processException(thread.name, throwable)
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "Core_CrashExceptionHandler uncaughtException(): " }
        } finally {
            // Runs even when recording throws; if no default handler existed at registration,
            // nothing further is called.
            originalThreadExceptionHandler?.uncaughtException(thread, throwable)
        }
    }

    fun processException(name: String, throwable: Throwable) {
        try {
            Logger.print { "Core_CrashExceptionHandler processException(): $name" }
            // For a name such as A-Instance-C, the third dash-separated part, C, is matched
            // against each instanceKey. A name with fewer than three parts throws here, and the
            // catch below logs it.
            val instanceId: String? = if (name.contains("Instance")) {
                name.split("-")[2]
            } else {
                null
            }
            if (instanceId != null) {
                SdkInstanceManager.instances.entries.find {
                    it.value.instanceKey == instanceId
                }?.also { (_, instance) ->
                    processException(instance, throwable)
                }
            } else {
                // Without an instance key in the thread name, the crash is recorded for every
                // registered instance.
                SdkInstanceManager.instances.values.forEach { instance ->
                    processException(instance, throwable)
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "Core_CrashExceptionHandler processException(): " }
        }
    }

    fun processException(sdkInstance: SdkInstance, throwable: Throwable) {
        try {
            sdkInstance.logger.log { "Core_CrashExceptionHandler processException(): " }
            // The flag comes from remote config, so tracking can be switched off per instance
            // without code changes.
            if (sdkInstance.remoteConfig.crashTrackerConfig.status.not()) {
                sdkInstance.logger.log { "Core_CrashExceptionHandler processException(): crash tracker not enabled for instance" }
                return
            }
            saveCrashLogs(sdkInstance, throwable)
            // asynchronously sync logs to server
            CrashSyncHandler.getInstance(context, sdkInstance).syncPendingCrashLogsAsync()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_CrashExceptionHandler processException(): " }
        }
    }

    fun saveCrashLogs(sdkInstance: SdkInstance, throwable: Throwable) {
        try {
            sdkInstance.logger.log { "Core_CrashExceptionHandler saveCrashLogs(): " }
            CoreInstanceProvider.getRepositoryForInstance(
                context,
                sdkInstance,
            ).also {
                // A trace already synced (matched by the SHA-256 of its text) or already stored
                // (matched by the raw text) is not saved again. The return leaves saveCrashLogs
                // because also is inline.
                if (it.isCrashSynced(getSha256ForString(throwable.stackTraceToString())) ||
                    it.isCrashDataSaved(throwable.stackTraceToString())
                ) {
                    sdkInstance.logger.log { "Core_CrashExceptionHandler saveCrashLogs(): logs already synced or processed" }
                    return
                }
                it.saveCrashTrace(throwable)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_CrashExceptionHandler saveCrashLogs(): " }
        }
    }
}
