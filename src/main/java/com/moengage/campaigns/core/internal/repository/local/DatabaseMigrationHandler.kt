/*
 * Copies universal-link click rows from one database adapter to another when the SDK's storage
 * switches between encrypted and unencrypted states. Both interface callbacks delegate to
 * migrateUniversalLinkDataPointsTable and differ only in which adapter is the source and which is
 * the target. The migration reads every ULINK_DATA_POINTS row through a cursor and inserts it row
 * by row into the target. Any failure is logged, not rethrown.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.storage.DBMigrationHandler
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION

internal class DatabaseMigrationHandler : DBMigrationHandler {
    override fun handleEncryptedStateMigration(
        context: Context,
        sdkInstance: SdkInstance,
        unencryptedSdkInstance: SdkInstance,
        decryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // Here encryptedDbAdapter is passed as the read source and decryptedDbAdapter as the write
        // target, the reverse of the non-encrypted case.
        migrateUniversalLinkDataPointsTable(
            unencryptedSdkInstance,
            encryptedDbAdapter,
            decryptedDbAdapter
        )
    }

    override fun handleNonEncryptedStateMigration(
        sdkInstance: SdkInstance,
        decryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // Reads from decryptedDbAdapter and writes into encryptedDbAdapter.
        migrateUniversalLinkDataPointsTable(
            sdkInstance,
            decryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    fun migrateUniversalLinkDataPointsTable(
        unencryptedSdkInstance: SdkInstance,
        decryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {

        // Declared outside the try so that finally can close it even when the query or a column
        // read throws.
        var cursor: Cursor? = null
        try {
            unencryptedSdkInstance.logger.log(
                message = { "migrateUniversalLinkDataPointsTable(): starting migration." }
            )
            cursor = decryptedDbAdapter.query(
                tableName = "ULINK_DATA_POINTS",
                queryParams = QueryParams(UNIVERSAL_LINK_DATA_POINTS_PROJECTION, null)
            )
            // A null cursor or an empty table skips the loop, so nothing is inserted, though the
            // completion log below still runs.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Indexes 0 to 4 follow the column order of
                    // UNIVERSAL_LINK_DATA_POINTS_PROJECTION. The id at index 0 is not carried into
                    // values.
                    val id = cursor.getInt(0)
                    val campaignInfo: String = cursor.getString(1)
                    val eventTime = cursor.getLong(2)
                    val debugMeta: String = cursor.getString(3)
                    val meta: String = cursor.getString(4)
                    val values = ContentValues()
                    values.put("campaign_info", campaignInfo)
                    values.put("event_timestamp", eventTime)
                    values.put("debug_meta", debugMeta)
                    values.put("meta", meta)
                    // Rows are inserted one at a time. A throw partway through stops the copy but
                    // leaves rows already inserted in the target.
                    encryptedDbAdapter.insert("ULINK_DATA_POINTS", values)
                } while (cursor.moveToNext())
            }
            unencryptedSdkInstance.logger.log(
                message = { "migrateUniversalLinkDataPointsTable(): migrated " }
            )
        } catch (e: Throwable) {
            unencryptedSdkInstance.logger.log(
                logLevel = Logger.ERROR,
                throwable = e,
                message = { "migrateUniversalLinkDataPointsTable(): " }
            )
        } finally {
            // Runs on success and on failure, so the cursor is released either way.
            cursor?.close()
        }
    }
}
