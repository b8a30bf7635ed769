/*
 * Records one universal link click for an incoming intent and then starts the upload of stored
 * clicks. run first checks that the SDK instance for this app id is registered and that data
 * tracking is not opted out. It then reads the link parameter through the handler's
 * getUniversalLinkParams, builds a UniversalLinkClickMeta, maps it to an entity and inserts it.
 * Finally it calls the handler's syncUniversalLinkClickData. Any Throwable on this path, including
 * the disabled-SDK exception, is caught and logged.
 */
package com.moengage.campaigns.core.internal.ulink

import android.content.Context
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.repository.util.ModelMapper
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.state.getSdkOperationBlockerManager
import com.moengage.core.internal.utils.CoreUtils

/**
 * Prefixes every log line written by run and has the same value as the handler's companion TAG.
 */
private const val TAG = "1.6.0_UniversalLinkClickHandler"

internal class ProcessIntentRunnable(
    private val handler: UniversalLinkClickHandler,
    private val context: Context,
    private val data: IntentMetaData,
) : Runnable{
    /**
     * processIntent calls run directly, so the opt-out check, URI parsing and database insert all
     * happen on the caller's thread; only the upload is handed to a background job.
     */
    override fun run() {
        val sdkInstance = handler.sdkInstance
        try {
            sdkInstance.logger.log {
                "CAMPAIGNS_CORE_$TAG processIntent():"
            }
            //check data tracking opted out
            val localRepository = CampaignsCoreRepository.repository(context, sdkInstance).localRepository
            // Looks the instance up by the repository's instance id; a null result is handled like
            // an opt-out, so nothing is stored.
            val instanceForAppId =
                SdkInstanceManager.getInstanceForAppId(localRepository.sdkInstance.instanceMeta.instanceId)

            if (instanceForAppId == null ||
                CoreInstanceProvider.getRepositoryForInstance(localRepository.context, instanceForAppId)
                    .localRepository.getDevicePreferences().isDataTrackingOptedOut
            ) {
                sdkInstance.logger.log {
                    "CAMPAIGNS_CORE_$TAG processIntent(): data tracking disabled"
                }
                return
            }

            // Null when the URI is null, has no such query parameter, or its value is blank.
            val ulinkData = handler.getUniversalLinkParams(data.intentUri)

            if (ulinkData == null) {
                sdkInstance.logger.log {
                    "CAMPAIGNS_CORE_$TAG processIntent(): required param not available"
                }
                return
            }

            sdkInstance.logger.log {
                "CAMPAIGNS_CORE_$TAG processIntent(): $ulinkData"
            }

            val repository = CampaignsCoreRepository.repository(context, sdkInstance)
            // debugMeta starts as null, so onSyncFailure counts this click's retries from 0;
            // clickTimestamp is the time of processing, not the time of the intent.
            val metaEntity = UniversalLinkClickMeta(
                id = -1,
                campaignInfo = ulinkData,
                clickTimestamp = System.currentTimeMillis(),
                debugMeta = null,
                metaData = UniversalLinkClickMetaData(
                    CoreUtils.getRequestId(),
                ),
            )
            repository.sdkInstance.logger.log {
                "CampaignsCoreRepository addUniversalLinkClick(): $metaEntity"
            }
            // Checked right before the insert: when the SDK is not operational, the exception is
            // caught below, and the click is neither stored nor synced.
            if (!repository.sdkInstance.getSdkOperationBlockerManager().isOperational) {
                throw NetworkRequestDisabledException("Account/SDK disabled.")
            }
            repository.localRepository.addUniversalLinkClick(
                ModelMapper.universalClickMetaToMetaEntity(metaEntity),
            )

            // Starts a pass over every stored click, not just this one, so older unsent clicks go
            // out too.
            handler.syncUniversalLinkClickData(context)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "CAMPAIGNS_CORE_$TAG processIntent(): "
            }
        }
    }
}
