/*
 * Keeps the JWT state for one SDK instance: the current token and how many authentication failures
 * happened in this session. Both fields are atomic, so different threads can read and reset them
 * without locking. Moving the app to the background clears only the failure count. A user change
 * clears both the token and the count, but only when user verification is enabled.
 */
package com.moengage.core.internal.authorization

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal class AuthenticationHandler(internal val sdkInstance: SdkInstance) : AppBackgroundListenerInternal {
    companion object {
        private val provider = CachedInstanceProvider<AuthenticationHandler>()

        /**
         * Handlers are cached by instance ID, so repeated calls with the same ID return the same
         * handler and share its token and count.
         */
        internal fun getInstance(instance: SdkInstance) = provider.getOrPut(instance.instanceMeta.instanceId) {
            AuthenticationHandler(instance)
        }
    }

    /**
     * Reset to zero by onAppBackground and by onUserChange.
     */
    internal val failureCountInSession = AtomicInteger(0)

    /**
     * Null means no token is held in memory.
     */
    internal val tokenData: AtomicReference<JwtTokenData?> = AtomicReference(null)

    override fun onAppBackground(context: Context) {
        try {
            failureCountInSession.set(0)
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "onAppBackground() : Exception while resetting session failure count."
            }
        }
    }

    internal fun onUserChange() {
        try {
            // When verification is off, the method returns early, and the token and count keep
            // their values.
            if (!sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isUserVerificationEnabled) {
                sdkInstance.logger.log {
                    "onUserChange(): JWT is disabled, no handling required."
                }
                return
            }

            sdkInstance.logger.log {
                "onUserChange(): User has logged out, invalidating in-memory, current token."
            }
            tokenData.set(null)
            failureCountInSession.set(0)
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) {
                "onUserChange(): Exception due to user log out."
            }
        }
    }
}
