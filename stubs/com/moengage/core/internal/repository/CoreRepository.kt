// Stand-in for the published marketing SDK's core repository: the instance's local stores (the
// copy's device and debug repositories plus user identities) and the log sync that the crash
// tracker uses, sent through RestClient.
package com.moengage.core.internal.repository

import android.content.Context
import com.moengage.core.internal.model.DevicePreferences
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.crashtracker.CrashData
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.CrashDataEntity
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.logger.LogRequestPayload
import com.moengage.core.internal.repository.local.debug.DebugDataLocalRepositoryImpl
import com.moengage.core.internal.repository.local.device.DeviceLocalRepositoryImpl
import com.moengage.core.internal.repository.utils.NetworkPayloadBuilder
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.defaultJsonSerializer
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import com.moengage.core.internal.utils.getSha256ForString
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject

/** The user's identities and unique id, kept in the instance's preferences. */
public class UserLocalRepository internal constructor(public val dataAccessor: DataAccessor) {
    private val identitySerializer = MapSerializer(String.serializer(), String.serializer())

    public fun getUserIdentity(): Map<String, String>? =
        dataAccessor.preference.getString("core_user_identifiers", null)?.let {
            defaultJsonSerializer.decodeFromString(identitySerializer, it)
        }

    public fun storeUserIdentity(identities: Map<String, String>) {
        dataAccessor.preference.putString("core_user_identifiers", defaultJsonSerializer.encodeToString(identitySerializer, identities))
    }

    public fun storeUserAttributeUniqueId(uniqueId: String) {
        dataAccessor.preference.putString("user_attribute_unique_id", uniqueId)
    }

    public fun getUserUniqueId(): String? = dataAccessor.preference.getString("user_attribute_unique_id", null)
}

public class LocalRepository internal constructor(context: Context, dataAccessor: DataAccessor, sdkInstance: SdkInstance) {
    internal val device = DeviceLocalRepositoryImpl(context, dataAccessor, sdkInstance)
    internal val debug = DebugDataLocalRepositoryImpl(context, dataAccessor, sdkInstance)
    public val userLocalRepository: UserLocalRepository = UserLocalRepository(dataAccessor)

    public fun getDevicePreferences(): DevicePreferences = device.getDevicePreferences()
}

public class CoreRepository internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val dataAccessor: DataAccessor,
) {
    public val localRepository: LocalRepository = LocalRepository(context, dataAccessor, sdkInstance)

    public fun getDevicePreferences(): DevicePreferences = localRepository.getDevicePreferences()

    /** Whether a crash with this hashed trace was already sent. */
    public fun isCrashSynced(hashedTrace: String): Boolean = exists("SYNCED_CRASHES", "trace = ?", hashedTrace)

    /** Whether this trace is already stored and waiting to be sent. */
    public fun isCrashDataSaved(trace: String): Boolean = exists("CRASH_DATA", "trace = ?", trace)

    public fun saveCrashTrace(throwable: Throwable): Boolean {
        val trace = throwable.stackTraceToString()
        return localRepository.debug.saveCrashData(
            CrashDataEntity(-1, trace, System.currentTimeMillis(), getSha256ForString(trace)),
        )
    }

    public fun getCrashData(): List<CrashData> = localRepository.debug.getCrashData()

    public fun saveSyncedCrashData(crashes: List<CrashData>) {
        crashes.forEach {
            localRepository.debug.saveSyncedCrashData(SyncedCrashEntity(-1, getSha256ForString(it.trace), System.currentTimeMillis()))
        }
    }

    public fun deleteSyncedCrashes(crashes: List<CrashData>) {
        crashes.forEach { dataAccessor.dbAdapter.delete("CRASH_DATA", WhereClause("_id = ?", arrayOf(it.id.toString()))) }
    }

    /** Sends the logs to the SDK's log API; true when the server took them. */
    public fun syncLogs(remoteLogs: List<RemoteLog>): Boolean {
        val payload = NetworkPayloadBuilder.buildLogRequestPayload(remoteLogs, null, JsonObjectBuilder())
        val uri = getBaseUriBuilder(sdkInstance)
            .appendEncodedPath("v1/sdklogs")
            .appendEncodedPath(sdkInstance.initConfig.appId)
            .build()
        val builder = getBaseRequestBuilder(uri, sdkInstance, null, emptyMap<Any, Any>(), false)
        builder.jsonBody = defaultJsonSerializer.encodeToJsonElement(LogRequestPayload.serializer(), payload) as JsonObject
        return RestClient(builder.build(), sdkInstance).executeRequest() is ResponseSuccess
    }

    private fun exists(table: String, selection: String, value: String): Boolean {
        val cursor = dataAccessor.dbAdapter.query(table, QueryParams(arrayOf("_id"), WhereClause(selection, arrayOf(value)))) ?: return false
        return cursor.use { it.count > 0 }
    }
}
