/*
 * Stores and reads debug data: the debugger log config as JSON in key-value preferences, the
 * log-enable flag, and crash records in the CRASH_DATA and SYNCED_CRASHES tables through the
 * DbAdapter taken from dataAccessor. A MarshallingHelper built from the same context and SDK
 * instance converts crash rows to and from entities. The database methods catch any Throwable and
 * log it at level 1. They then report failure as an empty list or false rather than throwing.
 */
package com.moengage.core.internal.repository.local.debug

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.crashtracker.CrashData
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.entity.CrashDataEntity
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.core.internal.repository.local.MarshallingHelper
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.CRASH_DATA_PROJECTION
import kotlinx.serialization.json.Json

internal class DebugDataLocalRepositoryImpl(
    context: Context,
    val dataAccessor: DataAccessor,
    val sdkInstance: SdkInstance
) {
    /**
     * Converts cursor rows and ContentValues to and from crash entities; getCrashData and
     * saveCrashData both rely on it, so reads and writes use one format.
     */
    val marshallingHelper = MarshallingHelper(context, sdkInstance)
    val dbAdapter: DbAdapter = dataAccessor.dbAdapter

    /**
     * Uses the same serializer and key that getDebuggerLogConfig decodes, so the two must change
     * together.
     */
    fun storeDebuggerLogConfig(debugLogConfig: DebuggerLogConfig) {
        dataAccessor.preference.putString(
            "core_debugger_log_config",
            Json.encodeToString(DebuggerLogConfig.serializer(), debugLogConfig)
        )
    }

    fun getDebuggerLogConfig(): DebuggerLogConfig {
        val logConfig = dataAccessor.preference.getString("core_debugger_log_config", null)
        // When nothing is stored, returns a fixed default instead of null; a stored string that
        // fails to decode throws, since nothing here catches it.
        return if (logConfig != null) Json.decodeFromString(
            DebuggerLogConfig.serializer(),
            logConfig
        ) else DebuggerLogConfig(-1L, 3, false)
    }

    fun isDebugLogEnabled(): Boolean {
        return dataAccessor.preference.getBoolean("enable_logs", false)
    }

    fun getCrashData(): List<CrashData> {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log {
                "Core_DebugDataLocalRepositoryImpl getCrashData(): "
            }
            // Ordering by crash_time ascending puts the oldest crash first in the returned list.
            cursor = dbAdapter.query(
                "CRASH_DATA",
                QueryParams(projection = CRASH_DATA_PROJECTION, orderBy = "crash_time ASC")
            )

            cursor?.let {
                if (it.moveToFirst()) {
                    // This return exits getCrashData directly, and the finally block still closes
                    // the cursor. Each row becomes an entity, then a CrashData with the same id,
                    // trace, time and crashId.
                    return mutableListOf<CrashDataEntity>().apply {
                        do {
                            add(marshallingHelper.crashDataEntityFromCursor(it))
                        } while (it.moveToNext())
                    }.map { CrashData(it.id, it.trace, it.time, it.crashId) }
                }
            }

            // Reached when the cursor is null or has no rows.
            sdkInstance.logger.log {
                "Core_DebugDataLocalRepositoryImpl getCrashData(): Empty Cursor"
            }
            return emptyList()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "Core_DebugDataLocalRepositoryImpl getCrashData(): "
            }
            return emptyList()
        } finally {
            // Runs on every exit path, including the early return inside the loop above.
            cursor?.close()
        }
    }

    fun saveCrashData(crashDataEntity: CrashDataEntity): Boolean {
        try {
            sdkInstance.logger.log {
                "Core_DebugDataLocalRepositoryImpl saveCrashData(): "
            }
            val rowId = dbAdapter.insert(
                "CRASH_DATA",
                marshallingHelper.contentValuesFromCrashDataEntity(crashDataEntity)
            )
            // A row id of -1 is treated as a failed insert.
            return rowId != -1L
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "Core_DebugDataLocalRepositoryImpl saveCrashData(): "
            }
            return false
        }
    }

    fun saveSyncedCrashData(syncedCrashEntity: SyncedCrashEntity): Boolean {
        try {
            sdkInstance.logger.log {
                "Core_DebugDataLocalRepositoryImpl storeSyncedCrashData(): "
            }
            val rowId = dbAdapter.insert(
                "SYNCED_CRASHES",
                ContentValues().apply {
                    // An id of -1 means no id was assigned, so _id is left out and the table
                    // supplies it.
                    if (syncedCrashEntity.id != -1) {
                        put("_id", syncedCrashEntity.id)
                    }
                    // The hashed trace, not a raw one, goes into the trace column.
                    put("trace", syncedCrashEntity.hashedTrace)
                    put("synced_time", syncedCrashEntity.syncedTime)
                }
            )
            return rowId != -1L
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "Core_DebugDataLocalRepositoryImpl storeSyncedCrashData(): "
            }
            return false
        }
    }
}
