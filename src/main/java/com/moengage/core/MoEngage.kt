/*
 * Initialises the SDK from values the host app defines in Android resources rather than in code.
 * When the file-based flag is on, each resource group is read into its own config object on a
 * fresh InitConfig. Then, under the handler's initialisation lock, the environment decides whether
 * the instance is a debug one, an SdkInstance is registered, lifecycle observers are attached and
 * initialisation work is queued on the instance's task handler. A misconfigured workspace id or
 * data center throws ConfigurationMismatchError, while a disabled flag or a refused instance
 * yields null instead of an app id.
 */
package com.moengage.core

import android.app.Application
import android.content.Context
import android.content.res.Resources

import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.DomainConfig
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkAuthorizationConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.ScreenNameTrackingConfig
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.exceptions.ConfigurationMismatchError
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.initialisation.InitialisationHandlerLambda3
import com.moengage.core.internal.initialisation.InitialisationHandlerLambda4
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.environment.MoEngageEnvironment
import com.samsung.ecomm.R

import kotlin.NoWhenBranchMatchedException

/**
 * Entry class of the MoEngage SDK.
 */
class MoEngage {
  /**
   * Holds the one InitialisationHandler whose lock serialises file-based initialisation and which
   * the queued initialisation lambdas receive.
   */
  companion object {

    @JvmField
    val initialisationHandler = InitialisationHandler()

    /**
     * initialises the MoEngage SDK reading the configuration from resources of the Android project.
     *
     * @param application instance of the [Application] class.
     *
     * @return the application identifier for the initialized instance. Returns `null` if
     * file based initialisation is disabled or initialization failed.
     */
    fun initialiseDefaultInstance(application: Application): String? {
      // Every setting below is read only when this boolean resource is true; otherwise nothing
      // else is read and the else branch yields null.
      val instance = if (application.resources.getBoolean(R.bool.com_moengage_core_file_based_initialisation_enabled)) {
        Logger.print { "Core_InitialisationHandler initialiseDefaultInstance() : Initialising default instance from resource configuration." }
        // The value is trimmed first, so one made only of spaces counts as blank and fails before
        // any other resource is read.
        val workspaceId = application.resources.getString(R.string.com_moengage_core_workspace_id).trim()
        if (workspaceId.isBlank()) {
          throw ConfigurationMismatchError("Workspace id can't be empty")
        }
        val config = InitConfig(workspaceId)
        // Maps the integer resource to a data center constant; for example 101 gives
        // DATA_CENTER_101 and 3 gives DATA_CENTER_3, while 0, 7 or any unlisted number throws, so
        // there is no fallback data center.
        config.dataCenter = when (application.resources.getInteger(R.integer.com_moengage_core_data_center)) {
          101 -> DataCenter.DATA_CENTER_101
          6 -> DataCenter.DATA_CENTER_6
          5 -> DataCenter.DATA_CENTER_5
          4 -> DataCenter.DATA_CENTER_4
          3 -> DataCenter.DATA_CENTER_3
          2 -> DataCenter.DATA_CENTER_2
          1 -> DataCenter.DATA_CENTER_1
          else -> throw ConfigurationMismatchError("Data center not configured properly")
        }
        // Resource ids that are not defined by the app resolve to -1
        val placeholderImage = try {
          // getResourceTypeName throws Resources.NotFoundException when the id has no resource
          // behind it; the returned name is discarded, because the call only probes that the id
          // resolves.
          application.resources.getResourceTypeName(R.drawable.com_moengage_cards_ui_place_holder_image)
          R.drawable.com_moengage_cards_ui_place_holder_image
        } catch (e: Resources.NotFoundException) {
          -1
        }
        val emptyInboxImage = try {
          application.resources.getResourceTypeName(R.drawable.com_moengage_cards_ui_inbox_empty_image)
          R.drawable.com_moengage_cards_ui_inbox_empty_image
        } catch (e: Resources.NotFoundException) {
          -1
        }
        // Card UI settings: the date format is stored trimmed, and both images carry either the
        // resolved drawable id or -1 from the probes above.
        config.cardConfig = CardConfig(
          dateFormat = application.resources.getString(
            R.string.com_moengage_cards_ui_date_format,
          ).trim(),
          placeholderImage = placeholderImage,
          emptyInboxImage = emptyInboxImage,
          isSwipeRefreshEnabled = application.resources.getBoolean(
            R.bool.com_moengage_cards_ui_swipe_refresh_enabled,
          ),
        )
        // The arguments after retryInterval are positional, so their order must match the
        // PushConfig and NotificationConfig constructors; the retry interval resource is an
        // integer widened to Long.
        config.push = PushConfig(
          retryInterval = application.resources.getInteger(
            R.integer.com_moengage_push_notification_token_retry_interval,
          ).toLong(),
          NotificationConfig(
            try {
              // Each icon and the color are probed the same way, so a missing small icon, large
              // icon or color becomes -1 rather than an exception.
              application.resources.getResourceTypeName(R.drawable.com_moengage_push_notification_small_icon)
              R.drawable.com_moengage_push_notification_small_icon
            } catch (e: Resources.NotFoundException) {
              -1
            },
            try {
              application.resources.getResourceTypeName(R.drawable.com_moengage_push_notification_large_icon)
              R.drawable.com_moengage_push_notification_large_icon
            } catch (e: Resources.NotFoundException) {
              -1
            },
            try {
              application.resources.getResourceTypeName(R.color.com_moengage_push_notification_color)
              R.color.com_moengage_push_notification_color
            } catch (e: Resources.NotFoundException) {
              -1
            },
            application.resources.getBoolean(R.bool.com_moengage_push_multiple_notification_in_drawer_enabled),
            application.resources.getBoolean(R.bool.com_moengage_push_building_back_stack_enabled),
            application.resources.getBoolean(R.bool.com_moengage_push_large_icon_display_enabled),
            application.resources.getBoolean(R.bool.com_moengage_push_direct_posting_for_heads_up_enabled),
          ),
          FcmConfig(application.resources.getBoolean(R.bool.com_moengage_fcm_registration_enabled)),
          PushKitConfig(application.resources.getBoolean(R.bool.com_moengage_push_kit_registration_enabled)),
        )
        // The log level is passed through as the raw integer from resources, with no range check
        // here.
        config.log = LogConfig(
          logLevel = application.resources.getInteger(
            R.integer.com_moengage_core_log_level,
          ),
          isLogEnabledForReleaseBuild = application.resources.getBoolean(
            R.bool.com_moengage_core_log_enabled_for_release_build,
          ),
        )
        // Opt-out activities become an ordered List, while whitelisted packages become a Set, so
        // duplicate package entries collapse into one.
        config.trackingOptOut = TrackingOptOutConfig(
          application.resources.getBoolean(
            R.bool.com_moengage_core_carrier_tracking_enabled,
          ),
          application.resources.getBoolean(
            R.bool.com_moengage_core_device_attribute_tracking_enabled,
          ),
          application.resources.getStringArray(
            R.array.com_moengage_core_screen_tracking_opt_out_activities,
          ).toList(),
          ScreenNameTrackingConfig(
            application.resources.getStringArray(
              R.array.com_moengage_core_screen_tracking_whitelisted_packages,
            ).toSet(),
            application.resources.getBoolean(
              R.bool.com_moengage_core_screen_tracking_package_filtering_enabled,
            ),
          ),
        )
        // The resource says whether background sync is enabled, but the config stores an opt-out
        // flag, hence the negation: true in resources gives isBackgroundSyncOptOut false.
        config.rtt = RttConfig(
          isBackgroundSyncOptOut = !application.resources.getBoolean(
            R.bool.com_moengage_rtt_background_sync_enabled,
          ),
        )
        config.inApp = InAppConfig(
          inAppOptOutScreenList = application.resources.getStringArray(
            R.array.com_moengage_inapp_display_opt_out_activities,
          ).toList(),
          isNewActivityEnabled = application.resources.getBoolean(
            R.bool.com_moengage_inapp_show_in_new_activity_enabled,
          ),
        )
        // Both opt-out flags are negated the same way, and the periodic interval is read as an
        // integer and widened to Long without validation.
        config.dataSync = DataSyncConfig(
          isPeriodicSyncOptOut = !application.resources.getBoolean(
            R.bool.com_moengage_core_periodic_data_sync_enabled,
          ),
          periodicSyncInterval = application.resources.getInteger(
            R.integer.com_moengage_core_periodic_data_sync_interval,
          ).toLong(),
          isBackgroundSyncOptOut = !application.resources.getBoolean(
            R.bool.com_moengage_core_background_data_sync_enabled,
          ),
        )
        // Matching is case-insensitive after trimming: " mParticle " becomes "mparticle" and maps
        // to M_PARTICLE, while an empty or unknown value leaves the integration partner null.
        config.integrationPartner = when (application.resources.getString(
          R.string.com_moengage_core_integration_partner,
        ).trim().lowercase()) {
          "segment" -> IntegrationPartner.SEGMENT
          "mparticle" -> IntegrationPartner.M_PARTICLE
          else -> null
        }
        config.storageSecurityConfig = StorageSecurityConfig(
          storageEncryptionConfig = StorageEncryptionConfig(
            isEncryptionEnabled = application.resources.getBoolean(
              R.bool.com_moengage_core_storage_encryption_enabled,
            ),
          ),
        )
        // The encoded debug and release keys are stored trimmed, and network encryption is
        // switched on only by the separate boolean resource.
        config.networkRequestConfig = NetworkRequestConfig(
          networkDataSecurityConfig = NetworkDataSecurityConfig(
            debugEncodedEncryptionKey = application.resources.getString(R.string.com_moengage_core_encryption_encoded_debug_key)
              .trim(),
            releaseEncodedEncryptionKey = application.resources.getString(R.string.com_moengage_core_encryption_encoded_release_key)
              .trim(),
            isNetworkDataEncryptionEnabled = application.resources.getBoolean(
              R.bool.com_moengage_core_network_encryption_enabled,
            ),
          ),
          networkAuthorizationConfig = NetworkAuthorizationConfig(
            isUserVerificationEnabled = application.resources.getBoolean(
              R.bool.com_moengage_core_jwt_authorization_enabled,
            ),
            isAuthorizationEnabledForAllUsers = application.resources.getBoolean(
              R.bool.com_moengage_core_authorization_enabled_all_users,
            ),
          ),
          shouldCacheNetworkConnection = application.resources.getBoolean(
            R.bool.com_moengage_core_should_cache_connection,
          ),
          domainConfig = DomainConfig(
            customBaseDomain = application.resources.getString(R.string.com_moengage_core_custom_base_domain).trim(),
          ),
        )
        config.userRegistrationConfig = UserRegistrationConfig(
          isUserRegistrationEnabled = application.resources.getBoolean(
            R.bool.com_moengage_core_user_registration_enabled,
          ),
        )
        // The environment text is compared in lower case after trimming, so "Test" maps to TEST,
        // and any other text, empty included, falls back to DEFAULT.
        config.environmentConfig = MoEngageEnvironmentConfig(
          when (application.resources.getString(R.string.com_moengage_core_environment).trim()
            .lowercase()) {
            "LIVE".lowercase() -> MoEngageEnvironment.LIVE
            "TEST".lowercase() -> MoEngageEnvironment.TEST
            else -> MoEngageEnvironment.DEFAULT
          },
        )
        // Tags the config as having been built from resource files.
        config.source = InitialisationConfigSource.FILE
        config.projectConfig = ProjectConfig(
          projectId = application.resources.getString(
            R.string.com_moengage_core_project_id,
          ).trim(),
        )

        // All registration work runs under the handler's lock, so initialisations that go through
        // this lock perform the steps below one at a time.
        synchronized(initialisationHandler.initialisationLock) {
          val applicationContext: Context = application.applicationContext
          val appId = config.appId
          // This must run before the environment switch, because ordinal 2 below reads this global
          // flag.
          GlobalState.isDebugBuild = CoreUtils.isDebugBuild(applicationContext)
          if (config.appId.isBlank()) {
            throw IllegalStateException("Workspace-Id is empty, MoEngage SDK cannot be initialised.")
          }
          // Picks debug mode by the environment's ordinal, not its name: ordinal 0 means not
          // debug, 1 means debug and 2 follows the detected build, so reordering the enum's
          // constants changes this mapping.
          val isDebugBuild = when (config.environmentConfig.environment.ordinal) {
            0 -> false
            1 -> true
            2 -> GlobalState.isDebugBuild
            else -> throw NoWhenBranchMatchedException()
          }
          if (appId.isBlank()) {
            throw IllegalStateException("App-id cannot be blank.")
          }
          // For example, app id "abc" in debug mode becomes "abc_DEBUG" on the config, while
          // InstanceMeta on the next line keeps the unsuffixed "abc".
          config.appId = if (isDebugBuild) appId + "_DEBUG" else appId
          val sdkInstance = SdkInstance(InstanceMeta(appId, isDebugBuild), config)
          // When the manager refuses the instance, no observer or task is started and the block
          // yields null.
          if (SdkInstanceManager.addInstanceIfPossible(sdkInstance)) {
            // Lifecycle observers are attached before any initialisation work is queued.
            LifecycleManager.initialiseObservers(application)
            // Queues a Job named INITIALISATION whose work is InitialisationHandlerLambda3, with
            // the context, instance and application captured.
            sdkInstance.taskHandler.submit(
              Job(
                "INITIALISATION",
                true,
                InitialisationHandlerLambda3(initialisationHandler, applicationContext, sdkInstance, application),
              ),
            )
            // A second piece of work goes straight to executeRunnable rather than being wrapped in
            // a named Job.
            sdkInstance.taskHandler.executeRunnable(
              InitialisationHandlerLambda4(initialisationHandler, sdkInstance, application),
            )
            // Logging failures are caught and logged at level 1, so they cannot abort the method
            // after the instance has been registered.
            try {
              sdkInstance.logger.log(3) { "Core_InitialisationHandler initialiseDefaultInstance() : Sdk initialisation started." }
              sdkInstance.logger.log(3) { "Core_InitialisationHandler initialiseDefaultInstance() : Config: ${sdkInstance.initConfig}" }
              sdkInstance.logger.log(3) { "Core_InitialisationHandler initialiseDefaultInstance() : Initialisation request submitted." }
            } catch (e: Throwable) {
              sdkInstance.logger.log(1, e) { "Core_InitialisationHandler initialiseDefaultInstance() : " }
            }
            // The if expression's value, this instance or null, becomes the result of the
            // synchronized block and so of instance.
            sdkInstance
          } else {
            Logger.print { "Core_InitialisationHandler initialiseDefaultInstance() : SDK instance could not be added." }
            null
          }
        }
      } else {
        Logger.print { "Core_InitialisationHandler initialiseDefaultInstance() : File based initialisation is not enabled." }
        null
      } ?: return null
      // Returns the config's app id, which carries the _DEBUG suffix when the instance was set up
      // as debug.
      return instance.initConfig.appId
    }
  }
}
