// Stand-in for the published marketing SDK's reports manager: turns stored event data points into
// batches (BatchPayload) and sends each batch (ReportAddPayload) to the report API through
// RestClient, deleting what the server accepted.
package com.moengage.core.internal.data.reports

import android.content.ContentValues
import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.data.BatchMetaData
import com.moengage.core.internal.model.data.BatchPayload
import com.moengage.core.internal.model.data.ReportSyncMeta
import com.moengage.core.internal.model.data.ViewInfo
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.network.data.ReportAddPayload
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import com.moengage.core.internal.data.reports.batchSerializer as batchJson
import kotlinx.serialization.json.JsonObject

public enum class ReportSyncTriggerPoint {
    USER_IDENTIFIER_SET_OR_UPDATE,
    EVENT_BATCH_COUNT_LIMIT_REACHED,
    EVENT_TRIGGERED_DATA_FLUSH,
    APP_BACKGROUND,
}

public class ReportsManagerLambda4(private val classId: Int) : Function0<Any> {
    override fun invoke(): Any = "Core_ReportsManager onAppClose() : "
}

/** Syncs every instance's data when the app closes. */
public class ReportSyncHandler internal constructor() {
    public fun onAppClose(context: Context) {
        SdkInstanceManager.instances.values.forEach {
            ReportsManager.batchAndSyncData(context, it, ReportSyncTriggerPoint.APP_BACKGROUND, false)
        }
    }
}

public object ReportsManager {
    private const val BATCH_SIZE = 100

    @JvmField
    public val syncHandler: ReportSyncHandler = ReportSyncHandler()

    @Volatile
    private var isPeriodicFlushRunning = true

    public fun shutDownPeriodicFlush() {
        isPeriodicFlushRunning = false
    }

    /** Moves the stored data points into batches, BATCH_SIZE at a time. */
    public fun batchData(context: Context, sdkInstance: SdkInstance) {
        synchronized(this) {
            val preference = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).preference
            val dbAdapter = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).dbAdapter
            while (true) {
                val rows = mutableListOf<Pair<Long, String>>()
                dbAdapter.query("DATAPOINTS", QueryParams(arrayOf("_id", "details"), orderBy = "gtime ASC", limit = BATCH_SIZE))?.use {
                    while (it.moveToNext()) rows.add(it.getLong(0) to it.getString(1))
                }
                if (rows.isEmpty()) return
                val views = rows.mapNotNull { (_, details) ->
                    try {
                        batchJson.decodeFromString(ViewInfo.serializer(), details)
                    } catch (t: Throwable) {
                        Logger.print(Logger.ERROR, t) { "Core_ReportsManager batchData() : dropping $details" }
                        null
                    }
                }
                val batchNumber = preference.getLong("batch_number", 0L) + 1
                preference.putLong("batch_number", batchNumber)
                val payload = BatchPayload(
                    views.size,
                    views,
                    BatchMetaData(UUID.randomUUID().toString(), isoTime(), batchNumber),
                )
                dbAdapter.insert(
                    "BATCH_DATA",
                    ContentValues().apply { put("batch_data", batchJson.encodeToString(BatchPayload.serializer(), payload)) },
                )
                rows.forEach { (id, _) -> dbAdapter.delete("DATAPOINTS", WhereClause("_id = ?", arrayOf(id.toString()))) }
            }
        }
    }

    /** Sends the stored batches in order; stops at the first one the server does not take. */
    public fun syncData(context: Context, sdkInstance: SdkInstance, triggerPoint: ReportSyncTriggerPoint): Boolean {
        val dbAdapter = CoreInstanceProvider.getDataAccessorForInstance(context, sdkInstance).dbAdapter
        while (true) {
            var batch: Pair<Long, String>? = null
            dbAdapter.query("BATCH_DATA", QueryParams(arrayOf("_id", "batch_data"), orderBy = "_id ASC", limit = 1))?.use {
                if (it.moveToFirst()) batch = it.getLong(0) to it.getString(1)
            }
            val (id, data) = batch ?: return true
            val stored = batchJson.decodeFromString(BatchPayload.serializer(), data)
            val payload = ReportAddPayload(
                stored.viewsCount,
                stored.viewsInfo,
                ReportSyncMeta(
                    bid = stored.meta.bid,
                    requestTime = stored.meta.requestTime,
                    batchNumber = stored.meta.batchNumber,
                    triggerPoint = triggerPoint,
                ),
                queryParams = JsonObject(emptyMap()),
            )
            val uri = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v2/sdk/report")
                .appendEncodedPath(sdkInstance.initConfig.appId)
                .build()
            val builder = getBaseRequestBuilder(uri, sdkInstance, null, emptyMap<Any, Any>(), false)
            builder.jsonBody = batchJson.encodeToJsonElement(ReportAddPayload.serializer(), payload) as JsonObject
            builder.headers["MOE-REQUEST-ID"] = stored.meta.bid
            val response = RestClient(builder.build(), sdkInstance).executeRequest()
            if (response !is ResponseSuccess) {
                sdkInstance.logger.log(Logger.WARN) { "Core_ReportsManager syncData() : batch $id not accepted" }
                return false
            }
            dbAdapter.delete("BATCH_DATA", WhereClause("_id = ?", arrayOf(id.toString())))
        }
    }

    public fun batchAndSyncData(context: Context, sdkInstance: SdkInstance, triggerPoint: ReportSyncTriggerPoint, isAsync: Boolean) {
        val work = Runnable {
            try {
                batchData(context, sdkInstance)
                syncData(context, sdkInstance, triggerPoint)
            } catch (t: Throwable) {
                sdkInstance.logger.log(Logger.ERROR, t) { "Core_ReportsManager batchAndSyncData() : " }
            }
        }
        if (isAsync) sdkInstance.taskHandler.execute(Job("BATCH_AND_SYNC_DATA", true, work)) else work.run()
    }

    public fun createBatchAndAsyncServerSync(context: Context, sdkInstance: SdkInstance, triggerPoint: ReportSyncTriggerPoint, isAsync: Boolean) {
        batchAndSyncData(context, sdkInstance, triggerPoint, isAsync)
    }

    private fun isoTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}
