/*
 * Reacts to one SDK instance's user state and tracking state notifications. When a logout starts
 * or finishes, it registers for a fresh push token. When the SDK is paused, it removes this
 * instance's FCM controller, repository and cached observer. On a GDPR opt-out it also clears the
 * global observer flag and shuts down the shared token scheduler. The shouldHandleAsync flag on
 * each notification decides whether the work runs inline or on the instance's task handler, and
 * exceptions are caught and logged rather than passed back to the notifier.
 */
package com.moengage.firebase.internal.observer

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingState
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.userstate.UserState
import com.moengage.core.internal.notifier.userstate.UserStateData
import com.moengage.core.internal.notifier.userstate.UserStateObserver
import com.moengage.firebase.internal.FcmInstanceProvider
import com.moengage.firebase.internal.TokenRegistrationHandler

/**
 * Registers for the push token on user state changes and releases the FCM resources of the
 * instance on SDK tracking state changes.
 */
internal class FcmStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : SdkTrackingStateObserver, UserStateObserver {

    /**
     * LOGGED_OUT and LOGOUT_STARTED both lead to token registration, and any other user state is
     * ignored. When shouldHandleAsync is false the work runs on the calling thread, and the early
     * return skips the submit.
     */
    override fun onStateChange(data: UserStateData) {
        try {
            sdkInstance.logger.log {
                "${TAG_PREFIX}onStateChange(): $data"
            }
            val userState = data.state
            val shouldHandleAsync = data.shouldHandleAsync
            // This local copy holds the same value as the constructor property, so the branches
            // and the submitted runnables all capture the same context.
            val context = context
            when (userState) {
                UserState.LOGGED_OUT -> {
                    if (!shouldHandleAsync) {
                        registerForPushToken(context)
                        return
                    }
                    // On the async path the registration runs later on the instance's task
                    // handler, and registerForPushToken catches its own failures there.
                    sdkInstance.taskHandler.submitRunnable {
                        registerForPushToken(context)
                    }
                }
                UserState.LOGOUT_STARTED -> {
                    if (!shouldHandleAsync) {
                        registerForPushToken(context)
                        return
                    }
                    sdkInstance.taskHandler.submitRunnable {
                        registerForPushToken(context)
                    }
                }
                else -> return
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "${TAG_PREFIX}onStateChange(): "
            }
        }
    }

    /**
     * Only SDK_PAUSED is acted on. deInitialise receives the whole state data so it can read the
     * opt-out flag from it.
     */
    override fun onStateChange(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log {
                "${TAG_PREFIX}onStateChange(): $data"
            }
            when (data.state) {
                SdkTrackingState.SDK_PAUSED -> {
                    if (!data.shouldHandleAsync) {
                        deInitialise(data)
                        return
                    }
                    sdkInstance.taskHandler.submitRunnable {
                        deInitialise(data)
                    }
                }
                else -> Unit
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "${TAG_PREFIX}onStateChange(): "
            }
        }
    }

    /**
     * The success log goes through the instance logger, but failures go through the global Logger.
     */
    private fun registerForPushToken(context: Context) {
        try {
            sdkInstance.logger.log {
                "${TAG_PREFIX}registerForPushToken() : "
            }
            TokenRegistrationHandler.registerForPush(context)
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) {
                "${TAG_PREFIX}registerForPushToken() : "
            }
        }
    }

    /**
     * On opt-out, the flag is reset under the same companion lock that setupGlobalStateObserver
     * uses, so a later setup call installs a new global observer.
     */
    private fun deInitialise(data: SdkTrackingStateData) {
        try {
            sdkInstance.logger.log {
                "${TAG_PREFIX}deInitialise(): "
            }
            // A missing value counts as no opt-out, so in that case global state is left alone and
            // only this instance's entries are removed.
            val hasGdprOptedOut =
                data.data.getBoolean() ?: false
            if (hasGdprOptedOut) {
                Logger.print { "${GlobalFcmStateObserver.TAG_PREFIX}: resetting global state observer" }
                synchronized(GlobalFcmStateObserver) {
                    GlobalFcmStateObserver.isInitialized = false
                }
                // Stops the scheduled token registration, if any.
                try {
                    Logger.print { "FCM_8.4.0_TokenRegistrationHandler cancelScheduledTokenRegistration() : " }
                    // A null or already shut down scheduler means there is nothing to stop.
                    val scheduler = TokenRegistrationHandler.scheduler
                    if (scheduler != null && !scheduler.isShutdown) {
                        TokenRegistrationHandler.scheduler?.shutdownNow()
                    }
                } catch (t: Throwable) {
                    Logger.print(LogLevel.ERROR, t) {
                        "FCM_8.4.0_TokenRegistrationHandler cancelScheduledTokenRegistration() : "
                    }
                }
            }
            // These removals, keyed by instance id, run on every pause, whether or not the user
            // opted out.
            FcmInstanceProvider.controllerProvider.removeInstance(
                sdkInstance.instanceMeta.instanceId
            )
            FcmInstanceProvider.repositoryProvider.removeInstance(
                sdkInstance.instanceMeta.instanceId
            )
            // This removes this observer itself from the shared cache.
            stateObserverCache.removeInstance(sdkInstance.instanceMeta.instanceId)
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "${TAG_PREFIX}deInitialise(): "
            }
        }
    }

    companion object {
        internal const val TAG_PREFIX = "FCM_8.4.0_FcmStateObserver "

        /**
         * Shared by all instances and keyed by instance id.
         */
        private val stateObserverCache: CachedInstanceProvider<FcmStateObserver> =
            CachedInstanceProvider()
    }
}
