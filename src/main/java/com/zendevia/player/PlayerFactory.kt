/*
 * Builds players that share one on-disk media cache and the objects around it: an LRU evictor, a
 * database provider, an HTTP factory, a cache-backed data source factory and a progress-update
 * looper. create gets the evictor, then the cache, then the data source factory, and passes them
 * with the looper to the player factory. Each piece is made on first use and reused by later
 * calls. release frees the cache and clears the pieces tied to it, so the next create rebuilds
 * them.
 */
package com.zendevia.player

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.zendevia.player.player.Player
import com.zendevia.player.player.internal.factory.FireworkPlayerFactory
import com.zendevia.player.player.internal.threading.ProgressUpdateLooperImpl
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.state.StartEventStateContainer
import java.io.File

internal object PlayerFactory {

    /**
     * Folder under the app cache directory; SimpleCache allows one instance per folder, so the
     * cache is held here and shared.
     */
    private const val CACHE_DIR_NAME = "fw_p_c"

    /**
     * One looper instance serves every player this object creates.
     */
    private val progressUpdateLooper = ProgressUpdateLooperImpl()

    private var cacheEvictor: CacheEvictor? = null
    private var cache: Cache? = null
    private var databaseProvider: DatabaseProvider? = null
    private var httpDataSource: DataSource.Factory? = null
    private var cacheEnabledDataSource: DataSource.Factory? = null

    fun createStartEventStateContainer() = StartEventStateContainer()

    /**
     * The evictor and cache are built even when isCacheEnabled is false, so the cache folder is
     * created and locked either way; maxCacheSizeInBytes only counts if no evictor exists yet.
     */
    fun create(
        context: Context,
        display: FwPlayerView,
        autoPlayOnComplete: Boolean,
        isCacheEnabled: Boolean,
        maxCacheSizeInBytes: Long,
        handleAudioFocus: Boolean,
        startEventStateContainer: StartEventStateContainer,
        playerConfigProvider: PlayerConfigProvider
    ): Player = FireworkPlayerFactory.getExoPlayer(
        context,
        display,
        autoPlayOnComplete,
        cacheEnabledDatasourceFactory(
            context,
            isCacheEnabled,
            cache(context, cacheEvictor(maxCacheSizeInBytes))
        ),
        handleAudioFocus,
        startEventStateContainer,
        progressUpdateLooper,
        playerConfigProvider
    )

    /**
     * Drops the data source factory too, since it holds the released cache; the next create builds
     * a new SimpleCache. The evictor is dropped as well; the database provider and HTTP factory are kept.
     */
    @Synchronized
    fun release() {
        // The released cache must not be reused, so every field that leads to it is cleared below.
        cache?.also {
            it.release()
        }
        cache = null
        cacheEvictor = null
        cacheEnabledDataSource = null
    }

    @Synchronized
    private fun cache(context: Context, cacheEvictor: CacheEvictor): Cache {
        if (cache == null) {
            val cacheDir = File(context.cacheDir, CACHE_DIR_NAME)
            cacheDir.also {
                it.mkdirs()
            }
            // The database provider outlives release, so a rebuilt cache reuses the same database.
            cache = SimpleCache(cacheDir, cacheEvictor, databaseProvider(context))
        }
        return cache!!
    }

    private fun cacheEnabledDatasourceFactory(
        context: Context,
        isCacheEnabled: Boolean,
        cache: Cache
    ): DataSource.Factory {
        val dataSourceFactory: DataSource.Factory = if (!isCacheEnabled) {
            // With caching off, a new default factory is returned on each call and the cache
            // argument is unused.
            DefaultDataSource.Factory(context)
        } else {
            // The first factory keeps the cache passed at that time; later calls ignore the cache
            // argument until release clears this field.
            if (cacheEnabledDataSource == null) {
                cacheEnabledDataSource = CacheDataSource
                    .Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(httpDataSourceFactory())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
            cacheEnabledDataSource!!
        }
        return dataSourceFactory
    }

    /**
     * Only the first size passed after each release takes effect; release() drops this evictor, so a
     * rebuilt cache gets a new one.
     */
    private fun cacheEvictor(maxCacheSizeInBytes: Long): CacheEvictor {
        if (cacheEvictor == null) {
            cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSizeInBytes)
        }
        return cacheEvictor!!
    }

    private fun databaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    private fun httpDataSourceFactory(): DataSource.Factory {
        if (httpDataSource == null) {
            // Lets redirects switch between HTTP and HTTPS instead of failing.
            httpDataSource = DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
        }
        return httpDataSource!!
    }
}
