/*
 * Extracts the `moeq` value from deep link URIs, stores it as a click, and uploads stored clicks
 * with retries. processIntent hands an intent to ProcessIntentRunnable, which stores the click and
 * calls syncUniversalLinkClickData. That method queues a job that sends the clicks one at a time,
 * deletes each one on success, and passes the first failure to onSyncFailure, which ends the job.
 * onSyncFailure rewrites that click's debug meta, or deletes the click past the retry limit, and
 * while the app is in foreground schedules another sync 180 to 300 seconds later. onAppBackground
 * shuts that scheduler down and syncs right away.
 */
package com.moengage.campaigns.core.internal.ulink

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.campaigns.core.internal.repository.util.ModelMapper
import com.moengage.core.LogLevel
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.storage.database.BaseDao
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import com.moengage.core.internal.thread.getThreadPoolTag
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonArray

/**
 * Per-instance handler that reads the universal link parameter (`moeq`) of an incoming
 * deep link, stores the click and syncs the stored clicks.
 *
 * Obtain a per-instance handler via [getInstance]; each [com.moengage.core.internal.model.SdkInstance]
 * gets its own instance backed by [CachedInstanceProvider]. The [scheduler] used for retries
 * is created lazily the first time a sync fails while the app is in foreground.
 */
class UniversalLinkClickHandler(internal val sdkInstance: SdkInstance) {

    /**
     * Once shut down by onAppBackground, the reference is kept with isShutdown true, and the next
     * foreground failure replaces it with a new executor.
     */
    private var scheduler: ScheduledExecutorService? = null

    /**
     * getQueryParameter decodes the value before the blank check, so "?moeq=%20" becomes " " and
     * yields null.
     */
    internal fun getUniversalLinkParams(intentUri: Uri?): String? {
        sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG getUniversalLinkParams(): " }

        val ulinkData = intentUri?.getQueryParameter(MOE_ULINK_QUERY_PARAMETER)
            ?.takeIf { it.isNotBlank() }

        if (ulinkData == null) {
            sdkInstance.logger.log {
                "CAMPAIGNS_CORE_$TAG getUniversalLinkParams(): "
            }
            return null
        }

        sdkInstance.logger.log {
            "CAMPAIGNS_CORE_$TAG getUniversalLinkParams(): param available, campaignInfo = $ulinkData"
        }
        return ulinkData
    }

    /**
     * Stops any pending retry and syncs the stored clicks when the app goes to background.
     */
    internal fun processIntent(context: Context, data: IntentMetaData) = ProcessIntentRunnable(this, context, data).run()

    internal fun onAppBackground(context: Context) {
        try {
            sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG onAppBackground(): " }
            // The safe call makes this a no-op before any failure has created a scheduler.
            scheduler?.shutdown()

            // Runs even when no retry is pending, so clicks still stored get one more send attempt
            // when the app leaves the foreground.
            syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "CAMPAIGNS_CORE_$TAG onAppBackground(): "
            }
        }
    }

    /**
     * Records the failure in the click's debug meta, dropping the click once it has been retried
     * too often, and schedules a retry sync after a random delay while the app is in foreground.
     * */
    fun onSyncFailure(context: Context, clickMetaEntity: UniversalLinkClickMeta, errorCode: Int) {
        sdkInstance.logger.log {
            "CAMPAIGNS_CORE_$TAG onSyncFailure(): $clickMetaEntity failed with error code $errorCode"
        }

        val repository = CampaignsCoreRepository.repository(context, sdkInstance)

        // Elvis binds tighter than >=, so a click without debug meta counts as 0. A click already
        // failed 1,000 times is deleted here, and no retry is scheduled.
        if (clickMetaEntity.debugMeta?.retryCount ?: 0 >= MAX_RETRY_COUNT) {
            sdkInstance.logger.log {
                "CAMPAIGNS_CORE_$TAG onSyncFailure(): dropping ${clickMetaEntity.campaignInfo}"
            }
            repository.deleteUniversalLinkClick(clickMetaEntity.id)
            return
        }

        sdkInstance.logger.log {
            "CAMPAIGNS_CORE_$TAG onSyncFailure(): Existing = ${clickMetaEntity.debugMeta}"
        }

        // Counts the failures recorded so far; the new meta stores this plus one.
        val retryCount = clickMetaEntity.debugMeta?.retryCount ?: 0
        val reasonArray = clickMetaEntity.debugMeta?.retryReason?.toMutableList()
            ?: mutableListOf()
        // keeps at most the last five distinct failure codes
        if (reasonArray.size == 5) {
            // The oldest entry is dropped even if the new code is already present. For example,
            // [500,502,503,504,429] with a new 503 becomes [502,503,504,429] and stays at four.
            reasonArray.removeAt(0)
        }

        // Converted so the code can be compared with, and stored among, the JSON elements already
        // in the list.
        val newErrorCode = errorCode.toJsonElement()

        if (!reasonArray.contains(newErrorCode)) {
            reasonArray.add(newErrorCode)
        }

        val debugMetaData = UniversalLinkClickDebugMetaData(
            retryCount = retryCount + 1,
            retryReason = JsonArray(reasonArray),
        )

        sdkInstance.logger.log {
            "CAMPAIGNS_CORE_$TAG UniversalLinkClickDebugMetaData(): $debugMetaData"
        }

        // copy keeps the id, so the update below targets this click's existing row.
        val updatedClickMeta = clickMetaEntity.copy(debugMeta = debugMetaData)
        repository.sdkInstance.logger.log {
            "CampaignsCoreRepository updateUniversalLinkClick(): $updatedClickMeta"
        }
        val entity: UniversalLinkClickMetaEntity = ModelMapper.universalClickMetaToMetaEntity(updatedClickMeta)
        val localRepository: LocalRepositoryImpl = repository.localRepository
        // Updates the ULINK_DATA_POINTS row by _id. Errors in either try block are only logged, so
        // retry scheduling below still runs even if the row was not rewritten.
        try {
            localRepository.sdkInstance.logger.log { "LocalRepositoryImpl updateUniversalLinkClick(): " }
            val dbAdapter: DbAdapter = localRepository.dataAccessor.dbAdapter
            val values = ContentValues()
            // All four columns are written; campaign info and timestamp carry over unchanged from
            // the copy.
            values.put("campaign_info", entity.campaignInfo)
            values.put("event_timestamp", entity.clickTimestamp)
            values.put("debug_meta", entity.debugMeta)
            values.put("meta", entity.meta)
            val baseDao: BaseDao = dbAdapter.baseDao
            try {
                // The row count returned by update is ignored; if the row was already deleted,
                // nothing changes.
                baseDao.databaseHelper.writableDatabase.update(
                    "ULINK_DATA_POINTS",
                    values,
                    "_id = ?",
                    arrayOf(entity.id.toString()),
                )
            } catch (e: Throwable) {
                Logger.print(LogLevel.ERROR, e) { "BaseDao update(): " }
            }
        } catch (e: Throwable) {
            localRepository.sdkInstance.logger.log(LogLevel.ERROR, e) { "LocalRepositoryImpl updateUniversalLinkClick(): " }
        }

        try {
            sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG scheduleRetry(): " }

            // In background no timer is set. Stored clicks wait for the next sync from
            // onAppBackground or processIntent.
            if (!GlobalState.isForeground) {
                sdkInstance.logger.log {
                    "CAMPAIGNS_CORE_$TAG scheduleRetry(): app not in foreground"
                }
                //app is not in foreground
                return
            }

            // `!= false` is true both when no scheduler exists and when it has been shut down. The
            // pool has one thread, so retries run one after another.
            if (scheduler?.isShutdown != false) {
                val threadName = getThreadPoolTag(
                    "CampaignsCore-UniversalLinkClickRetrySync",
                    sdkInstance.instanceKey,
                )
                scheduler = Executors.newScheduledThreadPool(1, MoEngageDefaultThreadFactory(threadName))
            }

            // The range is inclusive, giving whole seconds from 180 to 300; for example, 240 means
            // a retry four minutes later.
            val delay = (RETRY_DELAY_SEC_MIN..RETRY_DELAY_SEC_MAX).random()
            sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG scheduleRetry(): scheduling retry sync after $delay seconds" }

            // Each failure schedules its own task, and each task only queues a new sync job
            // through syncUniversalLinkClickData.
            scheduler?.schedule(
                {
                    syncUniversalLinkClickData(context)
                },
                delay,
                TimeUnit.SECONDS,
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "CAMPAIGNS_CORE_$TAG scheduleRetry(): "
            }
        }
    }

    // Syncs the stored clicks on a background task, batch after batch, until none are left
    // or a sync fails
    internal fun syncUniversalLinkClickData(context: Context) {
        try {
            sdkInstance.logger.log {
                "CAMPAIGNS_CORE_$TAG syncUniversalLinkClickData(): "
            }
            // This method only queues the work on sdkInstance.taskHandler and returns; the sending
            // happens later in the job.
            sdkInstance.taskHandler.execute(Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_SYNC", true, Runnable {
                try {
                    sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG syncUniversalLinkClicksSynchronously(): " }
                    val repository = CampaignsCoreRepository.repository(context, sdkInstance)
                    val appMeta = GlobalCache.getAppMeta(context)

                    // Re-queried after each batch until the result is empty, so clicks stored
                    // while the job runs are sent in the same pass.
                    var clickEntities = repository.getUniversalLinkClick()
                    while (clickEntities.isNotEmpty()) {
                        for (clickEntity in clickEntities) {
                            sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG syncUniversalLinkClicksSynchronously(): ${clickEntity.campaignInfo} syncing" }
                            // App meta is read once per job and reused for every click in it.
                            when (val response = repository.syncUniversalLinkClick(clickEntity, appMeta)) {
                                is ResponseSuccess -> {
                                    sdkInstance.logger.log { "CAMPAIGNS_CORE_$TAG syncUniversalLinkClicksSynchronously(): ${clickEntity.campaignInfo} synced" }
                                    repository.deleteUniversalLinkClick(clickEntity.id)
                                }

                                is ResponseFailure -> {
                                    // Runs on this job's thread, so the debug meta update and any
                                    // scheduler creation happen here.
                                    onSyncFailure(context, clickEntity, response.errorCode)
                                    sdkInstance.logger.log(LogLevel.WARN) {
                                        "CAMPAIGNS_CORE_$TAG syncUniversalLinkClicksSynchronously(): ${clickEntity.campaignInfo} sync failed"
                                    }
                                    // Ends the whole job, because a failed click stays in storage.
                                    // Without this return, the re-query would fetch it again and
                                    // repeat the same failing request at once.
                                    return@Runnable
                                }
                            }
                        }
                        clickEntities = repository.getUniversalLinkClick()
                    }
                } catch (e: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, e) { "CAMPAIGNS_CORE_$TAG syncUniversalLinkClicksSynchronously(): " }
                }
            }))
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "CAMPAIGNS_CORE_$TAG syncUniversalLinkClickData(): "
            }
        }
    }

    companion object {

        private const val TAG = "1.6.0_UniversalLinkClickHandler"
        private const val MOE_ULINK_QUERY_PARAMETER = "moeq"
        private const val RETRY_DELAY_SEC_MIN = 180L
        private const val RETRY_DELAY_SEC_MAX = 300L
        /**
         * Once a click's stored retryCount reaches this value, its next failure deletes it instead
         * of retrying.
         */
        private const val MAX_RETRY_COUNT = 1_000

        internal val instanceProvider = CachedInstanceProvider<UniversalLinkClickHandler>()

        /**
         * Keyed by instance id; getOrPut returns the cached handler, so its scheduler persists
         * across calls for the same instance.
         */
        internal fun getInstance(instance: SdkInstance): UniversalLinkClickHandler {
            return instanceProvider.getOrPut(instance.instanceMeta.instanceId) {
                UniversalLinkClickHandler(instance)
            }
        }
    }
}
