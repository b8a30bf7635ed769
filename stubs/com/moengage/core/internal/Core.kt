// Stand-in for the published marketing SDK's core internals (com.moengage.core.internal), which no
// registry serves: the registry of SDK instances, the per-instance providers of repositories and
// caches, module handlers and constants the copy reads.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.core.internal.storage.StorageProvider
import java.util.concurrent.ConcurrentHashMap

/** A module of the SDK that is set up for each instance at initialisation. */
public interface BaseModuleHandler {
    public val moduleInfo: List<ModuleInfo>

    public fun setup(context: Context, sdkInstance: SdkInstance)
}

public object CoreConstants {
    /** Events tracked even when the user has opted out of data tracking. */
    @JvmField
    public val DEFAULT_GDPR_WHITELIST_EVENTS: Set<String> = setOf("MOE_APP_EXIT", "EVENT_ACTION_USER_ATTRIBUTE")

    /** Most SDK instances one process holds. */
    public const val MAX_INSTANCES: Int = 5
}

public object SdkInstanceManager {
    /** The initialised instances by instance id. */
    @JvmField
    public val instances: MutableMap<String, SdkInstance> = ConcurrentHashMap()

    /** Adds the instance unless one with its id is present or the limit is reached. */
    @Synchronized
    public fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        val id = sdkInstance.instanceMeta.instanceId
        if (instances.containsKey(id) || instances.size >= CoreConstants.MAX_INSTANCES) return false
        instances[id] = sdkInstance
        return true
    }

    public fun getInstanceForAppId(appId: String): SdkInstance? = instances[appId]
}

/** In-memory state of one instance. */
public class CoreCache {
    @Volatile
    public var isAppOpenProcessedFromActivityState: Boolean = false
}

public object CoreInstanceProvider {
    private val repositories = CachedInstanceProvider<CoreRepository>()
    private val caches = CachedInstanceProvider<CoreCache>()
    private val dataAccessors = CachedInstanceProvider<DataAccessor>()

    public fun getDataAccessorForInstance(context: Context, sdkInstance: SdkInstance): DataAccessor =
        dataAccessors.getOrPut(sdkInstance.instanceMeta.instanceId) {
            DataAccessor(
                StorageProvider.getSharedPreference(context, sdkInstance),
                StorageProvider.getDbAdapter(context, sdkInstance),
            )
        }

    public fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): CoreRepository =
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
            CoreRepository(context.applicationContext, sdkInstance, getDataAccessorForInstance(context, sdkInstance))
        }

    public fun getCacheForInstance(sdkInstance: SdkInstance): CoreCache =
        caches.getOrPut(sdkInstance.instanceMeta.instanceId) { CoreCache() }
}

public object CoreInternalHelper {
    /** The user's unique id if one was set, else the device's unique id. */
    public fun getCurrentUserId(context: Context, sdkInstance: SdkInstance): String {
        val local = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance).localRepository
        return local.userLocalRepository.getUserUniqueId() ?: local.device.getDeviceUniqueId()
    }

    public fun getDeviceUniqueId(context: Context, sdkInstance: SdkInstance): String =
        CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance).localRepository.device.getDeviceUniqueId()
}
