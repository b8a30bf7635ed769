package com.renvivel.common.utility;

import android.content.SharedPreferences;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

/**
 * One shared instance per preference file: the platform's store is kept while anything holds it.
 */
final class PreferencesCacheHolder {
    static final LoadingCache<SharedPreferences, SharedPreferences> cache =
            CacheBuilder.newBuilder().weakKeys().build(CacheLoader.from(preferences -> preferences));

    private PreferencesCacheHolder() {
    }
}
