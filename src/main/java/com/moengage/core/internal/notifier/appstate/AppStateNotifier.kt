/*
 * Delivers app state changes to AppStateObserver instances and keeps a per-notifier history of
 * states. updateCache edits that history by the state's ordinal, and flushCache replays a snapshot
 * of it to one observer in insertion order. Both methods go through the cache's own lock.
 */
package com.moengage.core.internal.notifier.appstate

import android.app.Activity

import com.moengage.core.internal.cache.CachedInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.BaseData
import com.moengage.core.internal.notifier.BaseNotifier
import com.moengage.core.internal.notifier.BaseObserver

public class AppStateNotifier(sdkInstance: SdkInstance) :
    BaseNotifier<BaseData, BaseObserver>(sdkInstance = sdkInstance, tag = "Core_AppStateNotifier") {

    private val appStateCache: AppStateCache = AppStateCache()

    public companion object {
        internal val appStateNotifiers = CachedInstanceProvider<AppStateNotifier>()

        // Keyed by instanceMeta.instanceId; the lambda builds a notifier only for an id that has
        // none yet.
        internal fun getAppStateNotifier(instance: SdkInstance): AppStateNotifier {
            return appStateNotifiers.getOrPut(instance.instanceMeta.instanceId) {
                AppStateNotifier(instance)
            }
        }
    }

    /**
     * Casts both arguments, so observers must be AppStateObserver and data AppStateData.
     */
    override fun notifyStateChange(observer: BaseObserver, data: BaseData) {
        (observer as AppStateObserver).onStateChange(data as AppStateData)
    }

    override fun updateCache(data: BaseData) {
        data as AppStateData

        val cache = appStateCache
        // Branches are chosen by the declaration position of the AppState value
        when (data.state.ordinal) {
            // Ordinals 0 and 1 drop all history and keep only this entry.
            0 -> {
                cache.reset(data)
            }
            1 -> {
                cache.reset(data)
            }
            6, 7 -> {
                // Ordinals 6 and 7 remove every cached entry for the same activity; with no
                // activity nothing changes.
                val activityInstance = data.data.map["activityInstance"] as Activity?
                if (activityInstance != null) {
                    synchronized(cache.lock) {
                        cache.cache.removeAll { AppStateActivityMatcher(activityInstance).invoke(it) }
                    }
                }
            }
            8 -> {
                //no-op
            }
            else -> {
                synchronized(cache.lock) {
                    cache.cache.addLast(data)
                }
            }
        }
    }

    override fun flushCache(observer: BaseObserver, cacheFlushFailureAction: (Throwable) -> Unit) {
        (observer as AppStateObserver)
        // Copying under the lock lets callbacks run without holding it, so concurrent updateCache
        // calls cannot disturb the loop.
        val clonedCache = synchronized(appStateCache.lock) {
            appStateCache.cache.toList()
        }
        for (appStateData in clonedCache) {
            try {
                observer.onStateChange(appStateData)
            } catch (t: Throwable) {
                // A failing observer call is reported and the remaining entries are still
                // replayed.
                cacheFlushFailureAction.invoke(t)
            }
        }
    }

}
