/*
 * Reads device identity and preference values from the key-value preferences in dataAccessor.
 * These are the identifier tracking flags, the data-tracking opt-out, a generated device id, the
 * GAID, push tokens and a stored registration time. Missing flags fall back to false, and missing
 * GAID and token strings fall back to empty. getDeviceUniqueId creates and saves a random UUID the
 * first time it finds none, locking on the repository instance. getPushTokens takes the separate
 * tokenLock.
 */
package com.moengage.core.internal.repository.local.device

import android.content.Context
import com.moengage.core.internal.model.DeviceIdentifierPreference
import com.moengage.core.internal.model.DevicePreferences
import com.moengage.core.internal.model.PushTokens
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.repository.local.MarshallingHelper
import com.moengage.core.internal.storage.database.DbAdapter
import org.json.JSONObject
import java.util.UUID

internal class DeviceLocalRepositoryImpl(
    val context: Context,
    val dataAccessor: DataAccessor,
    sdkInstance: SdkInstance
) {
    val marshallingHelper = MarshallingHelper(context, sdkInstance)
    val dbAdapter: DbAdapter = dataAccessor.dbAdapter
    /**
     * getPushTokens holds this lock while reading both tokens, so other code holding the same lock
     * cannot interleave with that pair of reads.
     */
    val tokenLock = Any()

    fun getDeviceIdentifierTrackingState(): DeviceIdentifierPreference {
        val preference = dataAccessor.preference
        val pref = preference.getString("device_identifier_tracking_preference", null)
        // The setting is stored as a JSON string. A null or empty value, or a missing field, means
        // Android ID tracking is off; malformed JSON throws from the JSONObject constructor.
        val isAndroidIdTrackingEnabled = if (pref != null && !pref.isEmpty()) {
            JSONObject(pref).optBoolean(
                "isAndroidIdTrackingEnabled",
                false
            )
        } else false
        val isGaidTrackingEnabled = preference.getBoolean("is_gaid_tracking_enabled", false)

        return DeviceIdentifierPreference(
            isAndroidIdTrackingEnabled,
            isGaidTrackingEnabled
        )
    }

    fun getDevicePreferences(): DevicePreferences {
        val preference = dataAccessor.preference
        val isOptOutDataTracking = preference.getBoolean("data_tracking_opt_out", false)
        return DevicePreferences(
            isOptOutDataTracking
        )
    }

    fun getDeviceUniqueId(): String {
        val preference = dataAccessor.preference
        val deviceUniqueId = preference.getString("core_device_unique_id", null)

        // Double-checked so that concurrent callers store a single generated id
        return deviceUniqueId ?: synchronized(this) {
            // Re-reads under the lock, so a caller that waited here sees the id stored by the
            // first caller instead of generating a second one.
            dataAccessor.preference.getString("core_device_unique_id", null) ?: run {
                val deviceUniqueId = "${UUID.randomUUID()}"
                dataAccessor.preference.putString("core_device_unique_id", deviceUniqueId)
                // Returns from getDeviceUniqueId itself, not just from the run block.
                return deviceUniqueId
            }
        }
    }

    fun getGaid(): String {
        // The ?: covers a null result from getString, so callers get an empty string when no value
        // is set.
        return dataAccessor.preference.getString("PREF_KEY_MOE_GAID", "") ?: ""
    }

    fun getPushTokens(): PushTokens {
        return synchronized(tokenLock) {
            val regId = dataAccessor.preference.getString("registration_id", "") ?: ""
            val miToken = dataAccessor.preference.getString("mi_push_token", "") ?: ""
            PushTokens(regId, miToken)
        }
    }

    fun getVerificationRegistrationTime(): Long {
        return dataAccessor.preference.getLong("verfication_registration_time")
    }
}
