/*
 * Downloads an image's bytes over HttpURLConnection and turns any status outside 2xx into an
 * IOException, so callers handle a single failure type.
 */
package com.zendevia.imageloader.internal

import android.content.Context
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the bytes of an image URL.
 */
internal class BitmapDownloader(@Suppress("unused") private val context: Context) {

    @Throws(IOException::class)
    fun download(url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            // Reading responseCode opens the connection and sends the request.
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 15_000
    }
}
