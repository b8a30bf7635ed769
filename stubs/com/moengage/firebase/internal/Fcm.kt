// Stand-in for the published marketing SDK's FCM module internals: instance providers and the
// token registration, which asks Firebase Messaging for the token, stores it as the instances'
// push token, and retries on its scheduler after the configured interval when that fails.
package com.moengage.firebase.internal

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object FcmInstanceProvider {
    val controllerProvider = CachedInstanceProvider<Any>()
    val repositoryProvider = CachedInstanceProvider<Any>()
}

internal object TokenRegistrationHandler {
    private const val TAG = "FCM_8.4.0_TokenRegistrationHandler"

    /** Holds the pending retry; shut down to cancel it. */
    @Volatile
    var scheduler: ScheduledExecutorService? = null

    fun registerForPush(context: Context) {
        Logger.print { "$TAG registerForPush() : " }
        val instances = SdkInstanceManager.instances.values.filter { it.initConfig.push.fcm.isRegistrationEnabled }
        if (instances.isEmpty()) return
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else null
                if (token.isNullOrBlank()) {
                    scheduleRetry(context)
                    return@addOnCompleteListener
                }
                instances.forEach {
                    CoreInstanceProvider.getDataAccessorForInstance(context, it).preference.putString("registration_id", token)
                }
            }
        } catch (t: Throwable) {
            Logger.print(Logger.ERROR, t) { "$TAG registerForPush() : " }
            scheduleRetry(context)
        }
    }

    private fun scheduleRetry(context: Context) {
        val interval = SdkInstanceManager.instances.values.minOfOrNull { it.initConfig.push.retryInterval } ?: return
        synchronized(this) {
            if (scheduler?.isShutdown != false) {
                scheduler = Executors.newScheduledThreadPool(1, MoEngageDefaultThreadFactory("MoEngage-FcmRetry"))
            }
            Logger.print { "$TAG scheduleRetry() : retrying in $interval seconds" }
            scheduler?.schedule({ registerForPush(context) }, interval, TimeUnit.SECONDS)
        }
    }
}
