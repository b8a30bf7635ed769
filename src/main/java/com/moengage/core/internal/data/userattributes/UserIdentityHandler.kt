/*
 * Decides whether a tracked user attribute counts as an identity, and merges identity values into
 * the locally stored identifier map. Both methods first turn the attribute name into its backend
 * name. isUserAttributeAnIdentity checks the value type against the remote config identity list.
 * onUserAttributeTracked drops portfolio-level attributes (except uid) and blank entries, then
 * compares the rest with the stored map. On a first set or a change it batches data, stores the
 * map, calls onSuccess, notifies listeners and starts a server sync; an unchanged value only calls
 * onSuccess, and any thrown error is logged and swallowed.
 */
package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.BACKEND_NAME_MAPPER
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class UserIdentityHandler(private val sdkInstance: SdkInstance) {

    /**
     * Returns true only for string values whose backend name is in the remote config identities,
     * so a non-string value never counts even when its name is listed.
     */
    fun isUserAttributeAnIdentity(attribute: Attribute): Boolean {
        val value = attribute.value
        val attributeName = attribute.name
        if (value.getDataType() != DataTypes.STRING) {
            return false
        }

        // Names with no mapping are checked as they are.
        val backendName = BACKEND_NAME_MAPPER[attributeName] ?: attributeName
        return sdkInstance.remoteConfig.dataTrackingConfig.identities.contains(backendName)
    }

    fun onUserAttributeTracked(context: Context, attribute: Attribute, onSuccess: () -> Unit) {
        sdkInstance.logger.log { "$TAG updateIdentifier() : $attribute" }
        // Uses the same name mapping as the identity check, so stored keys are always backend
        // names.
        val uniqueIdKey = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        if (attribute.isPortfolioLevelAttribute() && uniqueIdKey != "uid") {
            // Portfolio/Device level attributes other than uid are not stored as user identifiers
            sdkInstance.logger.log(2) { "$TAG updateIdentifier() : Portfolio level attribute, not an identifier: $attribute" }
            return
        }

        // The map holds exactly one entry, the mapped name paired with the value's string form.
        val updatedUserIdentifiers = mapOf(uniqueIdKey to attribute.value.toString())
        try {
            sdkInstance.logger.log { "$TAG Identifiers being updated: $updatedUserIdentifiers" }

            val userRepository =
                CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance).localRepository.userLocalRepository
            val storedUserIdentifiers = userRepository.getUserIdentity()
            sdkInstance.logger.log(
                4,
                null,
                { listOf(LogData("storedIdentifiers", storedUserIdentifiers.toString())) }
            ) { "$TAG Previously stored identifiers: $storedUserIdentifiers" }

            // Drops the entry if its key or value is blank, so the result is either that single
            // entry or empty.
            val currentUserIdentifiers = updatedUserIdentifiers
                .filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }

            // An empty result still counts as success for the caller.
            if (currentUserIdentifiers.isEmpty()) {
                sdkInstance.logger.log { "$TAG updateIdentifier() : No identifiers to update." }
                onSuccess()
                return
            }

            if (storedUserIdentifiers == null) {
                // Handles the case where no user identifiers were set earlier.
                sdkInstance.logger.log { "$TAG updateIdentifier() : No identifiers set earlier." }

                // Batching runs before the new identifiers are stored, while the old state is
                // still in the repository.
                ReportsManager.batchData(context, sdkInstance)
                userRepository.storeUserIdentity(currentUserIdentifiers)
                // Store 'uid' as user-attribute-unique-id
                currentUserIdentifiers["uid"]?.let { value -> userRepository.storeUserAttributeUniqueId(value) }
                // onSuccess runs before notifying and syncing, so an error in those later steps is
                // caught after success was already reported.
                onSuccess()

                Notifier.onUserIdentitySet(sdkInstance, currentUserIdentifiers)
                // Call for track api
                ReportsManager.createBatchAndAsyncServerSync(
                    context,
                    sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
                return
            }

            // True when any key is missing or differs; for example, stored {"uid":"a"} with
            // current {"uid":"b"} needs an update, but the same pair again does not.
            val needUpdate = currentUserIdentifiers.any { storedUserIdentifiers[it.key] != it.value }

            if (!needUpdate) {
                // Nothing to update, all the identifiers are same
                onSuccess()
                sdkInstance.logger.log { "$TAG updateIdentity() : All the set identities are already present, nothing to process" }
                return
            }

            sdkInstance.logger.log { "$TAG updateIdentifier() : Identifiers need update." }
            ReportsManager.batchData(context, sdkInstance)
            // store it as previous identifiers
            userRepository.dataAccessor.preference.putString(
                "core_previous_user_identifiers",
                Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), storedUserIdentifiers)
            )

            // The second putAll wins on shared keys, so stored {"uid":"a","email":"x"} merged with
            // {"uid":"b"} gives {"uid":"b","email":"x"}.
            val updatedIdentifiers = buildMap {
                putAll(storedUserIdentifiers)
                putAll(currentUserIdentifiers)
            }
            sdkInstance.logger.log(
                4,
                null,
                {
                    listOf(
                        LogData(
                            "updatedIdentifiers",
                            Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), updatedIdentifiers)
                        )
                    )
                }
            ) { "$TAG Updated identifiers are: $updatedIdentifiers" }
            sdkInstance.logger.log { "$TAG updateIdentifier() : Storing updated identifiers: $updatedIdentifiers" }

            userRepository.storeUserIdentity(updatedIdentifiers)
            // Store 'uid' as user-attribute-unique-id
            currentUserIdentifiers["uid"]?.let { value -> userRepository.storeUserAttributeUniqueId(value) }

            onSuccess()

            // Listeners receive both the merged map and the map stored before this update.
            Notifier.onUserIdentityUpdated(sdkInstance, updatedIdentifiers, storedUserIdentifiers)
            ReportsManager.createBatchAndAsyncServerSync(
                context,
                sdkInstance,
                ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                true
            )
        } catch (e: Throwable) {
            // Every Throwable ends here without calling onSuccess, so a failure before that call
            // is never reported to the caller.
            sdkInstance.logger.log(1, e) { "$TAG updateIdentifier() : " }
        }
    }

    companion object {
        private const val TAG = "Core_UserIdentityHandler"
    }
}
