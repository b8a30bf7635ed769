/*
 * Runs each bitmap fetch on a fixed pool of four threads and posts its outcome to the main looper.
 */
package com.zendevia.imageloader.internal.worker

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.zendevia.imageloader.internal.BitmapRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads bitmaps on background threads and hands the results over on the main thread.
 */
internal class ImageWorkerPool(
    private val bitmapRepository: BitmapRepository,
    private val executor: ExecutorService = Executors.newFixedThreadPool(THREADS),
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(url: String, onResult: (Result<Bitmap>) -> Unit) {
        executor.execute {
            // runCatching turns any throw into a failed Result, so the callback still runs on the
            // main thread.
            val result = runCatching { bitmapRepository.getBitmap(url) }
            mainHandler.post { onResult(result) }
        }
    }

    /**
     * Runs the task on the pool, with no hop back to the main thread.
     */
    fun execute(task: () -> Unit) {
        executor.execute(task)
    }

    private companion object {
        const val THREADS = 4
    }
}
