/*
 * Keeps one instance per string key in a concurrent map.
 */
package com.moengage.core.internal.cache

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.ConcurrentHashMap

@RequiresApi(Build.VERSION_CODES.N)
internal class InstanceCacheApi24<T> {
    private val instances = ConcurrentHashMap<String, T>(2, 1f)

    fun getOrPut(key: String, defaultValue: () -> T): T {
        // computeIfAbsent calls the factory only while the key is absent, so concurrent callers
        // for one key share a single instance.
        return instances.computeIfAbsent(key) { defaultValue() }
    }

    fun removeInstance(key: String) {
        instances.remove(key)
    }
}
