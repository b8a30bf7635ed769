package com.zendevia.common.video

import android.util.Log
import com.zendevia.network.http.HttpClient
import com.zendevia.network.http.HttpRequest
import com.zendevia.network.http.RequestState

/**
 * Downloads and parses VTT subtitle files with optional file-based caching.
 *
 * This class handles downloading VTT files using HttpClient and parsing
 * them into [VttCue] objects. It also supports file caching
 * to avoid re-downloading subtitles.
 */
internal class VttDownloader(
    private val httpClient: HttpClient,
    private val fileCache: VttFileCache? = null,
) {
    /**
     * Downloads and parses a VTT file from the given URL.
     *
     * @param url URL of the VTT file to download
     * @param videoId Optional video ID for file cache key (both videoId and language required for caching)
     * @param language Optional language code for file cache key
     * @return VttDownloadResult with parsed cues or error
     */
    suspend fun download(
        url: String,
        videoId: String?,
        language: String?,
    ): VttDownloadResult {
        Log.d("VttDownloader", "download: url=$url, videoId=$videoId, language=$language")

        // Check file cache if enabled and both videoId and language are provided
        if (fileCache != null && videoId != null && language != null) {
            // The file cache is used only when fileCache, videoId and language are all non-null. A
            // hit skips the network entirely.
            val cachedContent = fileCache.get(videoId, language)
            if (cachedContent != null) {
                val cues =
                    try {
                        VttParser.parse(cachedContent)
                    } catch (e: Exception) {
                        return VttDownloadResult.Error(
                            exception = e,
                            message = "Failed to download VTT file from: $url",
                        )
                    }
                Log.d("VttDownloader", "Loaded from file cache: language=$language, cues=${cues.size}, first=${cues.firstOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }}, last=${cues.lastOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }}")
                // fromCache is true only for file cache hits. Content served through the HTTP
                // request's own cache still reports false.
                return VttDownloadResult.Success(cues, fromCache = true)
            }
        }

        // Download from network
        val content =
            try {
                // The empty path is unused because fullUrl supplies the whole address.
                val request =
                    HttpRequest.Builder("")
                        .fullUrl(url)
                        .method(HttpRequest.Method.GET)
                        .useCache(true)
                        .build()

                val requestState = httpClient.execute(request)
                when (requestState) {
                    is RequestState.Success -> {
                        val content = requestState.value
                        Log.d("VttDownloader", "Downloaded from network: language=$language, contentLength=${content.length}")
                        // Cache the content if file cache is enabled and both videoId and language are provided
                        if (fileCache != null && videoId != null && language != null) {
                            // Raw text is stored before parsing, so a later cache hit parses it
                            // again.
                            fileCache.put(videoId, language, content)
                        }
                        content
                    }
                    is RequestState.Error -> {
                        // This return leaves download, not just the when, and keeps the HTTP
                        // error's own message.
                        return VttDownloadResult.Error(
                            exception = requestState.e,
                            message = requestState.message,
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, executing or caching lands here with a generic
                // message naming the url.
                return VttDownloadResult.Error(
                    exception = e,
                    message = "Failed to download VTT file from: $url",
                )
            }

        // Parse the content
        return try {
            val cues = VttParser.parse(content)
            Log.d("VttDownloader", "Parsed from network: language=$language, cues=${cues.size}, first=${cues.firstOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }}, last=${cues.lastOrNull()?.let { "${it.startTimeMs}ms: ${it.text.take(20)}" }}")
            VttDownloadResult.Success(cues, fromCache = false)
        } catch (e: Exception) {
            // Parse failures reuse the download message, so only the exception tells them apart
            // from transfer failures.
            VttDownloadResult.Error(
                exception = e,
                message = "Failed to download VTT file from: $url",
            )
        }
    }

    /**
     * Downloads and parses a VTT file from the given URL without file caching.
     */
    suspend fun download(url: String): VttDownloadResult = download(url, null, null)
}
