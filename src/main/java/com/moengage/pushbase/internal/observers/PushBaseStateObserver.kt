/*
 * Reacts to the SDK's tracking, app and user state notifications for one SDK instance by running
 * push-side work. It tears down per-instance caches when the SDK is disabled, wipes push data on
 * clear-data and user-exit events, migrates storage when storage settings change, and rechecks
 * notification permission on foreground. Most handlers read shouldHandleAsync from the event and
 * either submit the work to the instance's taskHandler or run it on the calling thread. Errors are
 * logged at level 1 instead of reaching the notifier.
 */
package com.moengage.pushbase.internal.observers

import android.content.Context
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.userstate.UserState
import com.moengage.core.internal.notifier.userstate.UserStateData
import com.moengage.core.internal.notifier.userstate.UserStateObserver
import com.moengage.core.internal.storage.handleStorageConfigurationChange
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.clearData
import com.moengage.pushbase.internal.permission.PermissionHandler
import com.moengage.pushbase.internal.repository.local.DatabaseMigrationHandler

private const val TAG = "PushBase_9.7.0_PushBaseStateObserver"

internal class PushBaseStateObserver(
    internal val context: Context,
    internal val sdkInstance: SdkInstance
) : SdkTrackingStateObserver, UserStateObserver, AppStateObserver {

    companion object {
        /**
         * Shared by all instances, since it lives in the companion; deInitialise removes the entry
         * for this instance's instanceId, so the observer held there is dropped for that instance.
         */
        val stateObserverCache = CachedInstanceProvider<PushBaseStateObserver>()
    }

    override fun onStateChange(stateData: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "$TAG onStateChange() : $stateData" }
            val state = stateData.state
            // Chooses between queuing the work on taskHandler and running it inline on the
            // notifier's thread; the same choice is repeated for each handled state below.
            val shouldHandleAsync = stateData.shouldHandleAsync
            when (state) {
                SdkTrackingState.SDK_DISABLED -> {
                    if (shouldHandleAsync) {
                        sdkInstance.taskHandler.submitRunnable(Runnable { deInitialise(stateData) })
                    } else {
                        deInitialise(stateData)
                    }
                }
                SdkTrackingState.CLEAR_DATA -> {
                    if (shouldHandleAsync) {
                        sdkInstance.taskHandler.submitRunnable(Runnable { clearData(context, sdkInstance) })
                    } else {
                        clearData(context, sdkInstance)
                    }
                }
                // Runs inline whatever shouldHandleAsync says, with a fresh
                // DatabaseMigrationHandler and this file's TAG passed along for the migration.
                SdkTrackingState.SDK_STORAGE_STATE_CHANGED ->
                    handleStorageConfigurationChange(
                        context,
                        sdkInstance,
                        DatabaseMigrationHandler(),
                        stateData,
                        TAG
                    )
                else -> Unit
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG onStateChange(): " }
        }
    }

    override fun onStateChange(appStateData: AppStateData) {
        try {
            sdkInstance.logger.log { "$TAG onStateChange(): $appStateData" }
            val state = appStateData.state
            when (state) {
                AppState.FOREGROUND -> {
                    if (appStateData.shouldHandleAsync) {
                        sdkInstance.taskHandler.submitRunnable(Runnable {
                            // A new PermissionHandler is built for each foreground event, so no
                            // permission state is kept on this observer.
                            PermissionHandler(sdkInstance).checkNotificationPermissionState(context, false)
                        })
                    } else {
                        PermissionHandler(sdkInstance).checkNotificationPermissionState(context, false)
                    }
                }
                else -> Unit
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG onStateChange(): " }
        }
    }

    override fun onStateChange(userStateData: UserStateData) {
        try {
            sdkInstance.logger.log { "$TAG onStateChange(): $userStateData" }
            val state = userStateData.state
            val shouldHandleAsync = userStateData.shouldHandleAsync
            when (state) {
                // All three user states lead to the same push data wipe as
                // SdkTrackingState.CLEAR_DATA.
                UserState.ACCOUNT_UNLINKED, UserState.LOGOUT, UserState.USER_DATA_CLEAR -> {
                    if (shouldHandleAsync) {
                        sdkInstance.taskHandler.submitRunnable(Runnable { clearData(context, sdkInstance) })
                    } else {
                        clearData(context, sdkInstance)
                    }
                }
                else -> Unit
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG onStateChange(): " }
        }
    }

    /**
     * Resets the global observer state when clearing data is allowed and removes
     * the cached objects of this SDK instance.
     */
    private fun deInitialise(stateData: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log { "$TAG deInitialise() : " }
            // A missing boolean counts as false, so the global observer flag is then left
            // untouched and only the per-instance cleanup below runs.
            val isClearDataAllowed = stateData.data.getBoolean() ?: false

            if (isClearDataAllowed) {
                Logger.print { "$TAG deInitialise() : marking global state observer as not initialised" }
                // Locks on the companion object so this write is serialised with any other code
                // that synchronises on it.
                synchronized(GlobalPushBaseStateObserver.Companion) {
                    GlobalPushBaseStateObserver.isInitialized = false
                }
            }

            // Removal is keyed by instanceId, so other SDK instances keep their repository, cache
            // and handler entries.
            PushBaseInstanceProvider.repositoryProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
            PushBaseInstanceProvider.cacheProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
            PushBaseInstanceProvider.handlerProvider.removeInstance(sdkInstance.instanceMeta.instanceId)
            stateObserverCache.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG deInitialise() : " }
        }
    }
}
