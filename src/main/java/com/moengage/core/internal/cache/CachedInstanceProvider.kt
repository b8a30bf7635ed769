/*
 * Wraps a per-key instance cache so each key's factory result is built once and reused until that
 * key is removed.
 */
package com.moengage.core.internal.cache

import android.annotation.SuppressLint

internal class CachedInstanceProvider<T> {

    @SuppressLint("NewApi")
    private val cache = InstanceCacheApi24<T>()

    fun getOrPut(key: String, factory: () -> T): T {
        return cache.getOrPut(key, factory)
    }

    fun removeInstance(key: String) {
        cache.removeInstance(key)
    }
}
