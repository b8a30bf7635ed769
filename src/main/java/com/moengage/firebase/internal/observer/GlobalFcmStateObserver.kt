/*
 * A single process-wide app state observer drives push token registration. Foreground registers
 * for a token, and background shuts down the shared token scheduler. setupGlobalStateObserver
 * installs it at most once while isInitialized is true, using a check, a lock on the companion and
 * a re-check. It adds the observer to the global app state notifier, then replays states already
 * cached there, so installing it late still catches up. FcmStateObserver clears isInitialized on a
 * GDPR opt-out, which lets a later setup install it again.
 */
package com.moengage.firebase.internal.observer

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.appstate.GlobalAppStateNotifier
import com.moengage.firebase.internal.TokenRegistrationHandler

/**
 * App state observer shared by all SdkInstances. Registers for the push token when the app comes
 * to the foreground and cancels the scheduled token registration when it goes to the background.
 */
class GlobalFcmStateObserver(private val context: Context) :
    AppStateObserver {

    /**
     * Only BACKGROUND and FOREGROUND have effects; any other state is ignored.
     */
    override fun onStateChange(data: AppStateData) {
        try {
            Logger.print {
                "${TAG_PREFIX}onStateChange() : $data"
            }

            when (data.state) {
                AppState.BACKGROUND -> cancelTokenRegistration()
                AppState.FOREGROUND -> registerForPushToken(context)
                else -> Unit
            }
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) {
                "${TAG_PREFIX}onStateChange() : "
            }
        }
    }

    /**
     * Shuts down the scheduler held by TokenRegistrationHandler if one exists and is still
     * running; a null scheduler does nothing.
     */
    fun cancelTokenRegistration() {
        try {
            Logger.print {
                "${TAG_PREFIX}cancelTokenRegistration() : "
            }
            // Stops the scheduled token registration, if any.
            try {
                Logger.print { "FCM_8.4.0_TokenRegistrationHandler cancelScheduledTokenRegistration() : " }
                val scheduler = TokenRegistrationHandler.scheduler
                if (scheduler != null && !scheduler.isShutdown) {
                    TokenRegistrationHandler.scheduler?.shutdownNow()
                }
            } catch (t: Throwable) {
                Logger.print(LogLevel.ERROR, t) {
                    "FCM_8.4.0_TokenRegistrationHandler cancelScheduledTokenRegistration() : "
                }
            }
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) {
                "${TAG_PREFIX}cancelTokenRegistration() : "
            }
        }
    }

    /**
     * Failures are logged and not rethrown, so a failed registration does not abort state
     * handling.
     */
    private fun registerForPushToken(context: Context) {
        try {
            Logger.print {
                "${TAG_PREFIX}registerForPushToken() : "
            }
            TokenRegistrationHandler.registerForPush(context)
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) {
                "${TAG_PREFIX}registerForPushToken() : "
            }
        }
    }

    companion object {
        internal const val TAG_PREFIX = "FCM_8.4.0_GlobalFcmStateObserver "

        /**
         * The unlocked first read in setupGlobalStateObserver can see an outdated value, which is
         * why the flag is read again inside the lock.
         */
        @JvmField
        var isInitialized = false

        fun setupGlobalStateObserver(context: Context) {
            Logger.print { "start: global_state_observer: isInitialized: $isInitialized" }
            // This fast path avoids taking the lock once setup has completed.
            if (isInitialized) {
                return
            }
            synchronized(this) {
                // The re-check ensures two racing callers install only one observer.
                if (isInitialized) {
                    return
                }
                Logger.print { "$TAG_PREFIX: registering global state observer" }
                val observer = GlobalFcmStateObserver(context)
                try {
                    // The observer is registered first and then replayed the cached states, so it
                    // receives both past and future notifications.
                    GlobalAppStateNotifier.observers.add(observer)
                    val stateCache = GlobalAppStateNotifier.stateCache
                    // Replays the cached app states to the new observer.
                    val cachedStates = synchronized(stateCache.lock) {
                        // The cache is copied under its own lock so the replay works on a fixed
                        // snapshot. For example, a cache holding [FOREGROUND] makes the new
                        // observer register for a token right away.
                        stateCache.cache.toList()
                    }
                    for (cachedState in cachedStates) {
                        try {
                            observer.onStateChange(cachedState)
                        } catch (t: Throwable) {
                            Logger.print(LogLevel.ERROR, t) {
                                "$TAG_PREFIX: notifying cached state to $observer"
                            }
                        }
                    }
                } catch (t: Throwable) {
                    Logger.print(LogLevel.ERROR, t) { "$TAG_PREFIX: registering global state observer" }
                }
                // This is set even when registration threw, so a failed setup is not retried on
                // later calls until the flag is cleared.
                isInitialized = true
            }
        }
    }
}
