// Stand-in for the published marketing SDK's initialisation config: every setting of an instance,
// each with its default; its serializer is the copy's InitConfigSerializer.
package com.moengage.core.internal.initialisation

import com.moengage.core.DataCenter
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
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.internal.serializers.InitConfigSerializer
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.environment.MoEngageEnvironment
import kotlinx.serialization.Serializable

@Serializable(with = InitConfigSerializer::class)
public class InitConfig(public var appId: String) {
    public var dataCenter: DataCenter = DataCenter.DATA_CENTER_1
    public var cardConfig: CardConfig = CardConfig("", -1, -1, true)
    public var push: PushConfig = PushConfig(
        retryInterval = 20L,
        NotificationConfig(-1, -1, -1, true, true, true, false),
        FcmConfig(true),
        PushKitConfig(true),
    )
    public var log: LogConfig = LogConfig(Logger.INFO, false)
    public var trackingOptOut: TrackingOptOutConfig =
        TrackingOptOutConfig(true, true, emptyList(), ScreenNameTrackingConfig(emptySet(), false))
    public var rtt: RttConfig = RttConfig(false)
    public var inApp: InAppConfig = InAppConfig(emptyList(), false)
    public var dataSync: DataSyncConfig = DataSyncConfig(false, 900L, false)
    public var integrationPartner: IntegrationPartner? = null
    public var storageSecurityConfig: StorageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(false))
    public var networkRequestConfig: NetworkRequestConfig = NetworkRequestConfig(
        NetworkDataSecurityConfig("", "", false),
        NetworkAuthorizationConfig(false, false),
        true,
        DomainConfig(""),
    )
    public var userRegistrationConfig: UserRegistrationConfig = UserRegistrationConfig(false)
    public var environmentConfig: MoEngageEnvironmentConfig = MoEngageEnvironmentConfig(MoEngageEnvironment.DEFAULT)
    public var source: InitialisationConfigSource = InitialisationConfigSource.CODE
    public var projectConfig: ProjectConfig = ProjectConfig("")

    override fun toString(): String =
        "InitConfig(appId='$appId', dataCenter=$dataCenter, log=$log, source=$source, networkRequestConfig=$networkRequestConfig)"
}
