// Stand-in for the published marketing SDK's core models (com.moengage.core.internal.model), which
// no registry serves: an SDK instance with its config, remote config, logger and task handler, and
// the small models the copy reads.
package com.moengage.core.internal.model

import com.moengage.analytics.internal.events.getDataPointJson
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.remoteconfig.CrashTrackerConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

public data class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean)

/** One initialised SDK instance (one workspace). */
public class SdkInstance(public val instanceMeta: InstanceMeta, public val initConfig: InitConfig) {
    /** Short name of the instance, used in its thread names. */
    public val instanceKey: String = instanceMeta.instanceId

    public val logger: Logger = Logger("[${instanceMeta.instanceId}]") { initConfig.log.logLevel }

    public val taskHandler: TaskHandler = TaskHandler(this)

    /** The server-side settings; the defaults hold until a config sync replaces them. */
    @Volatile
    internal var remoteConfig: RemoteConfig = RemoteConfig()
}

/** Server-controlled settings of an instance. */
internal class RemoteConfig(
    public val crashTrackerConfig: CrashTrackerConfig = CrashTrackerConfig(cacheDuration = 0L, status = false),
    public val analyticsConfig: AnalyticsConfig = AnalyticsConfig(),
    public val dataTrackingConfig: DataTrackingConfig = DataTrackingConfig(),
)

public class AnalyticsConfig(public val sessionInActiveDuration: Long = 30 * 60 * 1000L)

public class DataTrackingConfig(
    public val identities: Set<String> = setOf("uid"),
    public val flushEvents: Set<String> = emptySet(),
    public val blackListedEvents: Set<String> = emptySet(),
    public val eventBatchCount: Int = 30,
)

public data class AppMeta(val versionName: String, val versionCode: Int)

public data class DevicePreferences(val isDataTrackingOptedOut: Boolean)

public data class DeviceIdentifierPreference(val isAndroidIdTrackingEnabled: Boolean, val isGaidTrackingEnabled: Boolean)

public data class PushTokens(val fcmToken: String, val oemToken: String)

public enum class TokenState { UNAVAILABLE, AVAILABLE }

public enum class DataTypes { STRING, INTEGER, LONG, DOUBLE, FLOAT, BOOLEAN, TIMESTAMP, LOCATION, JSON_ARRAY, JSON_OBJECT, OTHER }

/** A user attribute to track. */
public data class Attribute(val name: String, val value: Any, val isPortfolio: Boolean = false)

/** A module of the SDK that is on the class path. */
@Serializable
public data class ModuleInfo(val moduleName: String, val version: String, val isEnabled: Boolean)

/** A tracked event: its name, its attributes and the data point stored for it. */
@Serializable
public class Event(public val name: String, public val attributes: JsonObject) {
    @Transient
    public val dataPoint: String = getDataPointJson(name, attributes).toString()

    /** Non-interactive events carry the N_I_E flag in their attributes. */
    @Transient
    public val isInteractiveEvent: Boolean = !attributes.containsKey("N_I_E")

    @Transient
    public val time: Long = System.currentTimeMillis()

    override fun toString(): String = "Event(name='$name', attributes=$attributes, isInteractiveEvent=$isInteractiveEvent)"
}
