/*
 * Lets a registered listener replace a video's call to action, waiting at most five seconds for
 * the result. hydrate launches the listener on the IO dispatcher with a fresh hydrator built from
 * the video's current call to action. It then copies the hydrator's first emitted value into a
 * copy of the video. A timeout or any non-cancellation failure returns the original video.
 */
package com.zendevia.common.hydration

import com.zendevia.common.feed.Video
import com.zendevia.common.hydration.internal.VideoHydratorImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class VideoHydration {
    internal var listener: OnVideoHydrationListener? = null

    suspend fun hydrate(video: Video): Video {
        // With no listener, the video is returned unchanged; isEnabled reports this same
        // condition.
        val onListener = listener ?: return video
        val hydrator = VideoHydratorImpl(video.callToAction)
        try {
            return coroutineScope {
                // coroutineScope only returns after this launched call ends, so a slow callback
                // delays the result even after a value arrives.
                launch(Dispatchers.IO) {
                    onListener.onVideoHydration(video, hydrator)
                }
                // The timeout covers only the wait for the first value from the hydrator.
                val callToAction = withTimeout(HYDRATION_TIMEOUT_MS) {
                    hydrator.hydrationFlow.first()
                }
                video.copy(callToAction = callToAction)
            }
        } catch (e: TimeoutCancellationException) {
            // Hydration took too long: keep the original video
            return video
        } catch (e: CancellationException) {
            // Reached only after the timeout catch, since TimeoutCancellationException is a
            // CancellationException; other cancellation must propagate.
            throw e
        } catch (e: Exception) {
            // Hydration failed: keep the original video
            return video
        } finally {
            // Runs on every exit path, so the hydrator is cancelled after success, timeout or
            // failure.
            hydrator.cancel()
        }
    }

    fun isEnabled(): Boolean {
        return listener != null
    }

    fun setOnVideoHydrationListener(listener: OnVideoHydrationListener?) {
        this.listener = listener
    }

    interface OnVideoHydrationListener {
        fun onVideoHydration(video: Video, hydrator: VideoHydrator)
    }

    companion object {
        private const val HYDRATION_TIMEOUT_MS = 5_000L
    }
}
