// Stand-in for the published marketing SDK's session handler: holds the instance's current user
// session and starts a new one (after batching the old session's data).
package com.moengage.analytics.internal

import android.content.Context
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.core.internal.model.analytics.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class SessionHandler private constructor(val context: Context, val sdkInstance: SdkInstance) {

    @Volatile
    var session: UserSession? = null

    fun batchPreviousDataAndCreateNewSession(context: Context, trafficSource: TrafficSource?): UserSession {
        sdkInstance.logger.log { "Core_SessionHandler batchPreviousDataAndCreateNewSession() : " }
        ReportsManager.batchData(context, sdkInstance)
        val now = System.currentTimeMillis()
        val startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(now))
        return UserSession(UUID.randomUUID().toString(), startTime, trafficSource, now).also { session = it }
    }

    companion object {
        private val handlers = CachedInstanceProvider<SessionHandler>()

        fun getHandler(context: Context, sdkInstance: SdkInstance): SessionHandler =
            handlers.getOrPut(sdkInstance.instanceMeta.instanceId) { SessionHandler(context.applicationContext, sdkInstance) }
    }
}
