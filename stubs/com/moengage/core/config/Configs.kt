// Stand-in for the published marketing SDK's configuration classes (com.moengage.core.config),
// which no registry serves: the fields that MoEngage.initialiseDefaultInstance() fills from the
// resources and that the SDK copy reads. DomainConfig and ProjectConfig are in the first commit.
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment
import kotlinx.serialization.Serializable

@Serializable
public data class CardConfig(
    val dateFormat: String,
    val placeholderImage: Int,
    val emptyInboxImage: Int,
    val isSwipeRefreshEnabled: Boolean,
)

@Serializable
public data class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean,
    val isDirectPostingForHeadsUpEnabled: Boolean,
)

@Serializable
public data class FcmConfig(val isRegistrationEnabled: Boolean)

@Serializable
public data class PushKitConfig(val isRegistrationEnabled: Boolean)

@Serializable
public data class PushConfig(
    /** Seconds to wait before a failed push-token registration is tried again. */
    val retryInterval: Long,
    val meta: NotificationConfig,
    val fcm: FcmConfig,
    val pushKit: PushKitConfig,
)

@Serializable
public data class LogConfig(val logLevel: Int, val isLogEnabledForReleaseBuild: Boolean)

@Serializable
public data class ScreenNameTrackingConfig(
    val whitelistedPackages: Set<String>,
    val isPackageFilteringEnabled: Boolean,
)

@Serializable
public data class TrackingOptOutConfig(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributesTrackingEnabled: Boolean,
    val optOutActivities: List<String>,
    val screenNameTrackingConfig: ScreenNameTrackingConfig,
)

@Serializable
public data class RttConfig(val isBackgroundSyncOptOut: Boolean)

@Serializable
public data class InAppConfig(val inAppOptOutScreenList: List<String>, val isNewActivityEnabled: Boolean)

@Serializable
public data class DataSyncConfig(
    val isPeriodicSyncOptOut: Boolean,
    val periodicSyncInterval: Long,
    val isBackgroundSyncOptOut: Boolean,
)

@Serializable
public data class StorageEncryptionConfig(val isEncryptionEnabled: Boolean)

@Serializable
public data class StorageSecurityConfig(val storageEncryptionConfig: StorageEncryptionConfig)

@Serializable
public data class NetworkDataSecurityConfig(
    val debugEncodedEncryptionKey: String,
    val releaseEncodedEncryptionKey: String,
    val isNetworkDataEncryptionEnabled: Boolean,
)

@Serializable
public data class NetworkAuthorizationConfig(
    val isUserVerificationEnabled: Boolean,
    val isAuthorizationEnabledForAllUsers: Boolean,
)

@Serializable
public data class NetworkRequestConfig(
    val networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val shouldCacheNetworkConnection: Boolean,
    /** Its customBaseDomain is the base of every request (the setting that points the SDK at a server). */
    val domainConfig: DomainConfig,
)

@Serializable
public data class UserRegistrationConfig(val isUserRegistrationEnabled: Boolean)

@Serializable
public data class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment)
