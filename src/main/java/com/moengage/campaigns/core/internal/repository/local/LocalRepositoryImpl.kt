/*
 * Stores campaign-related user state in two places. Previous user identifiers and the identifier
 * update time go in key-value preferences through dataAccessor.preference. Universal-link click
 * records go in the ULINK_DATA_POINTS table through dataAccessor.dbAdapter, using the same column
 * names the migration handler writes. Each method logs its action and catches any Throwable,
 * logging it at error level instead of letting it reach the caller.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.utils.defaultJsonSerializer
import kotlinx.serialization.encodeToString

internal class LocalRepositoryImpl(
    internal val context: Context,
    internal val dataAccessor: DataAccessor,
    internal val sdkInstance: SdkInstance
) {

    fun savePreviousUserIdentifiers(identifiers: Map<String, String>) {
        try {
            sdkInstance.logger.log(
                message = {
                    "savePreviousUserIdentifiers(): identifiers $identifiers"
                }
            )
            // The whole map is encoded as a single JSON string under one key, so each call
            // replaces whatever was stored before. For example, two entries produce one JSON
            // object string.
            dataAccessor.preference.putString(
                "campaigns_core_previous_identifiers",
                defaultJsonSerializer.encodeToString(identifiers)
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = Logger.ERROR,
                throwable = e,
                message = { "savePreviousUserIdentifiers(): " }
            )
        }
    }

    fun removePreviousUserIdentifiers() {
        try {
            sdkInstance.logger.log(
                message = { "removePreviousUserIdentifiers(): " }
            )
            // Shares its key with savePreviousUserIdentifiers, so it clears exactly what that
            // method wrote.
            dataAccessor.preference.removeKey("campaigns_core_previous_identifiers")
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = Logger.ERROR,
                throwable = e,
                message = { "removePreviousUserIdentifiers(): " }
            )
        }
    }

    fun addUniversalLinkClick(entity: UniversalLinkClickMetaEntity): Long {
        try {
            sdkInstance.logger.log(
                message = { "addUniversalLinkClick(): saving universal link click entity: ${entity.meta}" }
            )
            // Returns whatever dbAdapter.insert returns. The entity's id is not put into the row,
            // only its four other fields.
            return  dataAccessor.dbAdapter.insert(
                "ULINK_DATA_POINTS", ContentValues().apply {
                    put("campaign_info", entity.campaignInfo)
                    put("event_timestamp", entity.clickTimestamp)
                    put("debug_meta", entity.debugMeta)
                    put("meta", entity.meta)
                }
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = Logger.ERROR,
                throwable = e,
                message = { "addUniversalLinkClick(): " }
            )
            // Callers get -1 instead of an exception, so they must check for it to detect a failed
            // save.
            return -1
        }
    }

    fun removeUserIdentifierUpdateTime() {
        try {
            sdkInstance.logger.log(message = { "removeUserIdentifierUpdateTime():" })
            // Deletes the stored update-time key. A failure is only logged.
            dataAccessor.preference.removeKey("campaigns_core_identifiers_update_time")
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                logLevel = Logger.ERROR,
                throwable = e,
                message = { "removeUserIdentifierUpdateTime():" }
            )
        }
    }
}
