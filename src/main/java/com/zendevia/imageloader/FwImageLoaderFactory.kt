/*
 * Builds image loaders that share one bitmap repository, which wraps an LRU cache manager (memory
 * and disk managers) and a downloader, all kept in @Volatile fields. Each create call makes a new
 * loader and worker pool, both wired to that repository, which is built lazily on first use under
 * the object's lock.
 */
package com.zendevia.imageloader

import android.content.Context
import com.zendevia.imageloader.internal.BitmapDownloader
import com.zendevia.imageloader.internal.BitmapRepository
import com.zendevia.imageloader.internal.DiskCacheManager
import com.zendevia.imageloader.internal.ImageLoaderImpl
import com.zendevia.imageloader.internal.LruCacheManager
import com.zendevia.imageloader.internal.MemoryCacheManager
import com.zendevia.imageloader.internal.worker.ImageWorkerPool
import com.zendevia.storage.CacheWindowManager

object FwImageLoaderFactory {

    /**
     * These fields stay null until the first create call, after which every later loader reuses
     * the same instances.
     */
    @Volatile
    private var bitmapRepository: BitmapRepository? = null
    @Volatile
    private var bitmapDownloader: BitmapDownloader? = null
    @Volatile
    private var lruCacheManager: LruCacheManager? = null
    @Volatile
    private var memoryCacheManager: MemoryCacheManager? = null
    @Volatile
    private var diskCacheManager: DiskCacheManager? = null


    /**
     * Each call yields a new loader and worker pool, but the repository is shared, so the context
     * and caches set up by the first call stay in use for later ones.
     */
    fun create(context: Context, cacheWindowManager: CacheWindowManager): FwImageLoader {
        return createImageLoader(
            context = context,
            cacheWindowManager = cacheWindowManager
        )
    }

    private fun createImageLoader(context: Context, cacheWindowManager: CacheWindowManager): FwImageLoader {
        return ImageLoaderImpl(
            bitmapRepository = createBitmapRepository(context),
            cacheWindowManager = cacheWindowManager,
            imageWorkerPool = createImageWorkerPool(context)
        )
    }

    private fun createImageWorkerPool(context: Context): ImageWorkerPool {
        return ImageWorkerPool(createBitmapRepository(context))
    }

    private fun createBitmapRepository(context: Context): BitmapRepository {
        // Checked once without the lock and again inside it, so two threads racing on first use
        // cannot both build a repository.
        if (bitmapRepository == null) {
            synchronized(this) {
                if (bitmapRepository == null) {
                    // The other collaborators are built only from here, so they are created
                    // together with the repository; their nested synchronized blocks re-enter the
                    // monitor this thread already holds.
                    bitmapRepository = BitmapRepository(createLruCacheManager(context), createBitmapDownloader(context))
                }
            }
        }
        return bitmapRepository!!
    }

    private fun createLruCacheManager(context: Context): LruCacheManager {
        if (lruCacheManager == null) {
            synchronized(this) {
                lruCacheManager = LruCacheManager(createMemoryCacheManager(), createDiskCacheManager(context))
            }
        }
        return lruCacheManager!!
    }

    private fun createMemoryCacheManager(): MemoryCacheManager {
        if (memoryCacheManager == null) {
            synchronized(this) {
                memoryCacheManager = MemoryCacheManager(500)
            }
        }
        return memoryCacheManager!!
    }

    private fun createDiskCacheManager(context: Context): DiskCacheManager {
        if (diskCacheManager == null) {
            synchronized(this) {
                diskCacheManager = DiskCacheManager(context)
            }
        }
        return diskCacheManager!!
    }

    private fun createBitmapDownloader(context: Context): BitmapDownloader {
        if (bitmapDownloader == null) {
            synchronized(this) {
                bitmapDownloader = BitmapDownloader(context)
            }
        }
        return bitmapDownloader!!
    }
}
