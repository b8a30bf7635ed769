/*
 * Stores universal link clicks in a local table and reads them back as batches of up to 100,
 * oldest first, decoding their stored JSON into UniversalLinkClickMeta. It posts a single click to
 * the click tracking endpoint, and removes a stored row by its id. It also clears user identifier
 * preferences, either together with all stored clicks or on their own. Almost every operation
 * catches and logs its own failures and falls back to -1, an empty list or a ResponseFailure.
 * Three cases reach the caller: a disabled SDK in syncUniversalLinkClick, errors while building
 * that request, and JSON decoding errors in getUniversalLinkClick. The companion keeps one cached
 * repository per SDK instance id.
 */
package com.moengage.campaigns.core.internal.repository

import android.content.Context
import android.database.Cursor
import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.campaigns.core.internal.repository.remote.ApiManager
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.state.getSdkOperationBlockerManager
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.defaultJsonSerializer
import com.moengage.core.internal.utils.getBaseRequest
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import org.json.JSONException

/**
 * Database and preference work goes through localRepository, and the HTTP call through
 * remoteRepository's apiManager. Logging uses the sdkInstance of whichever part is doing the work.
 * The repository() factory passes the same SdkInstance to all three, so in that path they log to
 * the same place.
 */
internal class CampaignsCoreRepository(
    internal val remoteRepository: RemoteRepositoryImpl,
    internal val localRepository: LocalRepositoryImpl,
    internal val sdkInstance: SdkInstance
) {

    /**
     * The delete has its own try, so a database failure is logged and the two identifier removals
     * still run. The outer try only catches failures from those removals.
     */
    fun clearData() {
        val localSdkInstance = localRepository.sdkInstance
        try {
            localSdkInstance.logger.log { "$TAG clearData(): " }
            try {
                localSdkInstance.logger.log { "$TAG clearData(): deleting universal link clicks" }
                // A null where clause means no filter, so every stored click row is removed.
                localRepository.dataAccessor.dbAdapter.delete(TABLE_NAME_UNIVERSAL_LINK, null)
            } catch (t: Throwable) {
                localSdkInstance.logger.log(1, t) { "$TAG clearData(): deleting universal link clicks" }
            }
            localRepository.removePreviousUserIdentifiers()
            localRepository.removeUserIdentifierUpdateTime()
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "$TAG clearData(): " }
        }
    }

    /**
     * Does the same identifier cleanup as clearData, but leaves the stored universal link clicks
     * in place.
     */
    fun clearIdentifiersData() {
        val localSdkInstance = localRepository.sdkInstance
        try {
            localSdkInstance.logger.log { "$TAG clearIdentifiersData(): " }
            localRepository.removePreviousUserIdentifiers()
            localRepository.removeUserIdentifierUpdateTime()
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "$TAG clearIdentifiersData(): " }
        }
    }

    /**
     * Returns whatever the adapter's delete returns for the matching row. -1 is returned only when
     * the call throws.
     */
    fun deleteUniversalLinkClick(clickId: Int): Int {
        val localSdkInstance = localRepository.sdkInstance
        try {
            localSdkInstance.logger.log { "$TAG deleteUniversalLinkClick(): $clickId" }
            return localRepository.dataAccessor.dbAdapter.delete(
                TABLE_NAME_UNIVERSAL_LINK,
                WhereClause("_id = ?", arrayOf(clickId.toString()))
            )
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "$TAG deleteUniversalLinkClick(): $clickId" }
        }
        return -1
    }

    /**
     * Reads at most DEFAULT_UNIVERSAL_LINKS_BATCH_SIZE rows ordered by event_timestamp ascending.
     * With 250 stored clicks, only the 100 oldest come back. The cursor is closed before any JSON
     * is decoded. Decoding runs outside the try, so a malformed meta or debug string throws to the
     * caller instead of giving an empty list.
     */
    fun getUniversalLinkClick(): List<UniversalLinkClickMeta> {
        sdkInstance.logger.log {
            "$TAG getUniversalLinkClick(): $DEFAULT_UNIVERSAL_LINKS_BATCH_SIZE"
        }
        val localSdkInstance = localRepository.sdkInstance
        // The cursor is declared outside the try so the finally block can close it even when
        // reading a row throws.
        var cursor: Cursor? = null
        val entities: List<UniversalLinkClickMetaEntity> = try {
            localSdkInstance.logger.log { "$TAG getUniversalLinkClick(): fetching clicks" }
            val queryCursor = localRepository.dataAccessor.dbAdapter.query(
                TABLE_NAME_UNIVERSAL_LINK,
                QueryParams(
                    projection = UNIVERSAL_LINK_DATA_POINTS_PROJECTION,
                    whereClause = null,
                    orderBy = "event_timestamp ASC",
                    limit = DEFAULT_UNIVERSAL_LINKS_BATCH_SIZE
                )
            )
            cursor = queryCursor
            // A null cursor and an empty result are treated the same: both give an empty list and
            // skip decoding.
            if (queryCursor == null || queryCursor.count == 0) {
                localSdkInstance.logger.log { "$TAG getUniversalLinkClick(): no clicks found" }
                emptyList()
            } else {
                buildList {
                    // The entity takes column 3 as its third argument and column 2, read as a
                    // long, as its fourth. The constructor order therefore differs from the index
                    // order.
                    while (queryCursor.moveToNext()) {
                        // column order follows the universal link projection
                        add(
                            UniversalLinkClickMetaEntity(
                                queryCursor.getInt(0),
                                queryCursor.getString(1),
                                queryCursor.getString(3),
                                queryCursor.getLong(2),
                                queryCursor.getString(4)
                            )
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "$TAG getUniversalLinkClick(): fetching clicks" }
            emptyList()
        } finally {
            cursor?.close()
        }
        // Each entity becomes one UniversalLinkClickMeta with the same id, so the id can later be
        // passed to deleteUniversalLinkClick.
        return entities.map { entity ->
            UniversalLinkClickMeta(
                entity.id,
                entity.campaignInfo,
                entity.clickTimestamp,
                if (entity.debugMeta.isNotBlank()) {
                    // Debug metadata is optional. A blank stored string becomes null rather than
                    // being decoded. The meta field is always decoded, with no blank check.
                    defaultJsonSerializer.decodeFromString(
                        UniversalLinkClickDebugMetaData.serializer(),
                        entity.debugMeta
                    )
                } else {
                    null
                },
                defaultJsonSerializer.decodeFromString(
                    UniversalLinkClickMetaData.serializer(),
                    entity.meta
                )
            )
        }
    }

    /**
     * Write failures are only logged, so callers get no signal that the time was not saved.
     */
    fun saveUserIdentifierUpdateTime(time: Long) {
        val localSdkInstance = localRepository.sdkInstance
        try {
            localSdkInstance.logger.log { "$TAG saveUserIdentifierUpdateTime(): $time" }
            localRepository.dataAccessor.preference.putLong(PREF_KEY_IDENTIFIERS_UPDATE_TIME, time)
        } catch (t: Throwable) {
            localSdkInstance.logger.log(1, t) { "$TAG saveUserIdentifierUpdateTime(): " }
        }
    }

    /**
     * Only the operational check throws directly. Errors inside the later network try block are
     * turned into a ResponseFailure. Building the request data runs before that try, so its errors
     * propagate.
     */
    @Throws(
        InvalidEncryptionKeyException::class,
        NetworkRequestDisabledException::class,
        JSONException::class
    )
    fun syncUniversalLinkClick(
        clickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta
    ): NetworkResponse {
        sdkInstance.logger.log {
            "$TAG syncUniversalLinkClick(): Click Meta: $clickMeta"
        }
        // The check runs before any request data is built. A blocked SDK therefore never builds a
        // request or touches the network.
        if (!sdkInstance.getSdkOperationBlockerManager().isOperational) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        // The click's requestId goes both into the MOE-REQUEST-ID header and into the payload
        // metadata. A blank projectId becomes null through takeIf.
        val trackRequestData = UniversalLinkClickTrackRequestData(
            request = getBaseRequest(
                context = localRepository.context,
                sdkInstance = localRepository.sdkInstance
            ),
            headers = mapOf(
                MOE_REQUEST_ID to clickMeta.metaData.requestId
            ),
            payload = UniversalClickTrackPayload(
                metaData = UniversalLinkClickTrackMetaData(
                    appId = sdkInstance.initConfig.appId,
                    requestId = clickMeta.metaData.requestId,
                    projectCode = sdkInstance.initConfig.projectConfig.projectId.takeIf { it.isNotBlank() },
                    sdkVersion = CoreUtils.getSdkVersion().toString(),
                    appVersion = appMeta.versionCode.toString(),
                    uniqueId = CoreInternalHelper.getCurrentUserId(
                        context = localRepository.context,
                        sdkInstance = localRepository.sdkInstance
                    ),
                    deviceUniqueId = CoreInternalHelper.getDeviceUniqueId(
                        context = localRepository.context,
                        sdkInstance = localRepository.sdkInstance
                    )
                ),
                trackingData = UniversalLinkClickTrackData(
                    campaignInfo = clickMeta.campaignInfo,
                    clickTimestamp = clickMeta.clickTimestamp
                ),
                debugMeta = clickMeta.debugMeta?.let {
                    // The debug metadata is encoded only when present; otherwise the payload's
                    // debugMeta stays null.
                    defaultJsonSerializer.encodeToJsonElement(
                        UniversalLinkClickDebugMetaData.serializer().nullable,
                        it
                    ) as JsonObject
                }
            )
        )

        remoteRepository.sdkInstance.logger.log { "$TAG syncUniversalLinkClick(): sending click" }
        val apiManager = remoteRepository.apiManager
        val apiSdkInstance = apiManager.sdkInstance
        return try {
            apiSdkInstance.logger.log { "$TAG syncUniversalLinkClick(): tracking click" }
            // Appends the click track path to the base URI that getBaseUriBuilder builds for this
            // instance.
            val uri = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v1/sdk/track/click")
                .build()
            // The encryption key comes from the request data built above, and the interceptors
            // come from the ApiManager.
            val requestBuilder = getBaseRequestBuilder(
                uri,
                apiSdkInstance,
                trackRequestData.networkDataEncryptionKey,
                apiManager.interceptorRequestHandlers,
                false
            )
            // Only the payload becomes the JSON body. The base request object travels in
            // trackRequestData, and only its encryption key is passed on to the builder above.
            requestBuilder.jsonBody = defaultJsonSerializer.encodeToJsonElement(
                UniversalClickTrackPayload.serializer(),
                trackRequestData.payload
            ) as JsonObject
            // putAll overwrites any same-named header the builder already holds, so MOE-REQUEST-ID
            // always carries the click's request id.
            requestBuilder.headers.putAll(trackRequestData.headers)
            RestClient(requestBuilder.build(), apiSdkInstance).executeRequest()
        } catch (t: Throwable) {
            apiSdkInstance.logger.log(1, t) { "$TAG syncUniversalLinkClick(): tracking click" }
            // Any throw during building or sending gives a ResponseFailure with code -100 and an
            // empty message, never an exception.
            ResponseFailure(-100, "")
        }
    }

    companion object {

        private const val TAG = "CAMPAIGNS_CORE_1.6.0_CampaignsCoreRepository"
        /**
         * Used both as the query limit and in the log line of getUniversalLinkClick.
         */
        private const val DEFAULT_UNIVERSAL_LINKS_BATCH_SIZE = 100
        private const val MOE_REQUEST_ID = "MOE-REQUEST-ID"
        /**
         * The same table is used for reads, single-row deletes and the full clear in clearData.
         */
        private const val TABLE_NAME_UNIVERSAL_LINK = "ULINK_DATA_POINTS"
        /**
         * Preference key under which saveUserIdentifierUpdateTime stores its time.
         */
        private const val PREF_KEY_IDENTIFIERS_UPDATE_TIME = "campaigns_core_identifiers_update_time"

        /**
         * Cache keyed by instance id, so each SDK instance gets its own repository.
         */
        internal val instanceProvider: CachedInstanceProvider<CampaignsCoreRepository> =
            CachedInstanceProvider()

        /**
         * getOrPut builds the repository only the first time an instance id is seen. Later calls
         * return the cached one, even when they pass a different Context.
         */
        fun repository(context: Context, instance: SdkInstance): CampaignsCoreRepository {
            return instanceProvider.getOrPut(instance.instanceMeta.instanceId) {
                CampaignsCoreRepository(
                    RemoteRepositoryImpl(ApiManager(instance, emptyMap<Any, Any>()), instance),
                    LocalRepositoryImpl(context, CoreInstanceProvider.getDataAccessorForInstance(context, instance), instance),
                    instance
                )
            }
        }
    }
}
