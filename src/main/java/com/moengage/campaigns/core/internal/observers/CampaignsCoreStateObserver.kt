/*
 * Routes app lifecycle, user-state and SDK tracking-state notifications for one SDK instance
 * either to universal-link click handling or to clearing stored campaign data. Every handler
 * checks shouldHandleAsync. When it is set, the work is queued on the instance's task handler and
 * the notification returns at once; otherwise the work runs on the caller's thread. The companion
 * caches one observer per instance id and builds it through the setup lambda on first request.
 * De-initialising the module removes that observer from the cache, along with the link handler and
 * repository cached for the same id.
 */
package com.moengage.campaigns.core.internal.observers

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.repository.local.DatabaseMigrationHandler
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateData
import com.moengage.core.internal.notifier.sdkstate.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.userstate.UserStateData
import com.moengage.core.internal.notifier.userstate.UserStateObserver
import com.moengage.core.internal.storage.handleStorageConfigurationChange

/**
 * A single object serves all three notifier interfaces; the context and instance captured here are
 * reused by every handler below.
 */
internal class CampaignsCoreStateObserver(
    val context: Context,
    val sdkInstance: SdkInstance
) : AppStateObserver, SdkTrackingStateObserver, UserStateObserver {

    /**
     * Only the four listed app states do anything. ACTIVITY_CREATED and ACTIVITY_ON_NEW_INTENT
     * share the same intent handling and differ only in their log text.
     */
    override fun onStateChange(data: AppStateData) {
        sdkInstance.logger.log { "$TAG onStateChange() : AppState: $data" }
        val state = data.state
        val isAsync = data.shouldHandleAsync
        when (state) {
            AppState.FOREGROUND -> {
                if (isAsync) {
                    // On the async path the sync is only queued, so it may run after later
                    // notifications have already been handled.
                    sdkInstance.taskHandler.submitRunnable { syncUniversalLinkClickData(context) }
                } else {
                    syncUniversalLinkClickData(context)
                }
            }
            AppState.BACKGROUND -> {
                if (isAsync) {
                    sdkInstance.taskHandler.submitRunnable { onAppBackground(context) }
                } else {
                    onAppBackground(context)
                }
            }
            AppState.ACTIVITY_ON_NEW_INTENT -> {
                if (isAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        sdkInstance.logger.log {
                            "$TAG onStateChange() -> ACTIVITY_ON_NEW_INTENT : $data"
                        }
                        // On this path the log call and the intent handling run inside the queued
                        // task, not at notification time.
                        handleActivityIntent(data)
                    }
                } else {
                    sdkInstance.logger.log {
                        "$TAG onStateChange() -> ACTIVITY_ON_NEW_INTENT : $data"
                    }
                    handleActivityIntent(data)
                }
            }
            AppState.ACTIVITY_CREATED -> {
                if (isAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        sdkInstance.logger.log {
                            "$TAG onStateChange() -> ACTIVITY_CREATED : $data"
                        }
                        handleActivityIntent(data)
                    }
                } else {
                    sdkInstance.logger.log {
                        "$TAG onStateChange() -> ACTIVITY_CREATED : $data"
                    }
                    handleActivityIntent(data)
                }
            }
            else -> Unit
        }
    }

    /**
     * The application context is passed so the link handler never holds on to the observer's own
     * context.
     */
    private fun syncUniversalLinkClickData(context: Context) {
        UniversalLinkClickHandler
            .getInstance(sdkInstance)
            .syncUniversalLinkClickData(context.applicationContext)
    }

    private fun onAppBackground(context: Context) {
        UniversalLinkClickHandler
            .getInstance(sdkInstance)
            .onAppBackground(context.applicationContext)
    }

    /**
     * Reads the activity URI and extras from the notification map under fixed keys; a missing key
     * gives null for that field of the metadata.
     */
    private fun handleActivityIntent(data: AppStateData) {
        val metaData = IntentMetaData(
            data.data.map["activityIntentUri"] as Uri?,
            data.data.map["activityIntentExtras"] as Bundle?
        )

        val handler = UniversalLinkClickHandler.getInstance(sdkInstance)
        // The catch only covers building and submitting the job; anything thrown later inside
        // processIntent happens on the job and does not reach this block.
        try {
            // click tracking for the intent runs as a background job
            handler.sdkInstance.taskHandler.submit(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_PROCESS_JOB_ID", false) {
                    // Unlike the sync and background paths, this passes the observer's context as
                    // given, not its application context.
                    handler.processIntent(context, metaData)
                }
            )
        } catch (e: Throwable) {
            handler.sdkInstance.logger.log(1, e) {
                "$TAG handleActivityIntent() : failed to process intent"
            }
        }
    }

    companion object {
        private const val TAG = "CAMPAIGNS_CORE_1.6.0_CampaignsCoreStateObserver"

        /**
         * Keyed by instance id, so repeated setup calls for the same instance reuse one observer
         * and do not register it with the notifiers a second time.
         */
        val stateObserverCache = CachedInstanceProvider<CampaignsCoreStateObserver>()

        /**
         * getOrPut invokes the setup lambda only when no observer is cached for the id; the lambda
         * builds the observer and registers it with the three notifiers.
         */
        fun setupStateObserver(context: Context, sdkInstance: SdkInstance): CampaignsCoreStateObserver {
            return stateObserverCache.getOrPut(
                sdkInstance.instanceMeta.instanceId,
                CampaignsCoreStateObserverSetupLambda(context, sdkInstance)
            )
        }
    }

    /**
     * Ordinals 0 and 2 clear identifier data, 6 clears all campaign data, and 9 stores the
     * previous identifiers plus an update time; any other ordinal is ignored.
     */
    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            "$TAG onStateChange() : Observed user state change: $data"
        }
        // branches keyed by the declaration position of the user state
        when (data.state.ordinal) {
            0, 2 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        CampaignsCoreRepository.repository(context, sdkInstance).clearIdentifiersData()
                    }
                } else {
                    CampaignsCoreRepository.repository(context, sdkInstance).clearIdentifiersData()
                }
            }
            6 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        CampaignsCoreRepository.repository(context, sdkInstance).clearData()
                    }
                } else {
                    CampaignsCoreRepository.repository(context, sdkInstance).clearData()
                }
            }
            // Values are stored as strings, so an entry "id" -> 42 is saved as "id" -> "42"; a
            // null map is saved as an empty map. The identifiers are written first and then the
            // time is stamped.
            9 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        CampaignsCoreRepository.repository(
                            context,
                            sdkInstance
                        ).localRepository.savePreviousUserIdentifiers(data.data.getMap()?.mapValues { it.value.toString() } ?: mapOf())
                        // The time is read when this line runs, so on the async path it records
                        // when the task executed, not when the notification arrived.
                        CampaignsCoreRepository.repository(context, sdkInstance)
                            .saveUserIdentifierUpdateTime(System.currentTimeMillis())
                    }
                } else {
                    CampaignsCoreRepository.repository(
                        context,
                        sdkInstance
                    ).localRepository.savePreviousUserIdentifiers(data.data.getMap()?.mapValues { it.value.toString() } ?: mapOf())
                    CampaignsCoreRepository.repository(context, sdkInstance)
                        .saveUserIdentifierUpdateTime(System.currentTimeMillis())
                }
            }
            else -> Unit // do nothing
        }
    }

    /**
     * Ordinals 1 and 2 clear all data, 5 de-initialises the module, 6 clears identifier data and 8
     * handles a storage configuration change; any other ordinal is ignored.
     */
    override fun onStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log {
            "$TAG onStateChange() : Observed SDK Tracking state change"
        }
        // branches keyed by the declaration position of the tracking state
        when (data.state.ordinal) {
            1, 2 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        CampaignsCoreRepository.repository(context, sdkInstance).clearData()
                    }
                } else {
                    CampaignsCoreRepository.repository(context, sdkInstance).clearData()
                }
            }
            5 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        deInitialiseModule()
                    }
                } else {
                    deInitialiseModule()
                }
            }
            6 -> {
                if (data.shouldHandleAsync) {
                    sdkInstance.taskHandler.submitRunnable {
                        CampaignsCoreRepository.repository(context, sdkInstance)
                            .clearIdentifiersData()
                    }
                } else {
                    CampaignsCoreRepository.repository(context, sdkInstance).clearIdentifiersData()
                }
            }
            // This branch ignores shouldHandleAsync and always runs on the calling thread, passing
            // a new DatabaseMigrationHandler together with the state data.
            8 -> {
                handleStorageConfigurationChange(
                    context,
                    sdkInstance,
                    DatabaseMigrationHandler(),
                    data,
                    TAG
                )
            }
            else -> Unit
        }
    }

    /**
     * After this runs, a later setupStateObserver call for the same instance id finds no cached
     * observer, so it builds a new one and registers it again.
     */
    private fun deInitialiseModule() {
        try {
            sdkInstance.logger.log {
                "$TAG deInitialiseModule() : Removing instance from the initialized instance cache."
            }
            val instanceId = sdkInstance.instanceMeta.instanceId
            UniversalLinkClickHandler.instanceProvider.removeInstance(instanceId)
            CampaignsCoreRepository.instanceProvider.removeInstance(instanceId)

            // The observer is removed last; if an earlier removal throws, the catch skips the
            // remaining removals and only logs.
            stateObserverCache.removeInstance(instanceId)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG deInitialiseModule() : Failed to remove instance"
            }
        }
    }
}
