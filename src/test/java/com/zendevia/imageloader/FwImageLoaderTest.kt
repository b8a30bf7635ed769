/*
 * Loads images through the loader from FwImageLoaderFactory under Robolectric, from a
 * MockWebServer that serves a generated PNG and then a 404. Every listener callback is appended to
 * one list, and the list's length tells the test when each load has finished. Loading the same URL
 * a second time must not reach the server, so that image comes from the cache the loader keeps
 * with the cache-window manager.
 */
package com.zendevia.imageloader

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.zendevia.storage.CacheWindowManagerFactory
import com.zendevia.storage.KeyValueStorageFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FwImageLoaderTest {

    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    private fun png(): Buffer {
        val out = ByteArrayOutputStream()
        // Makes a 4 by 3 PNG in memory. The width of 4 is checked later on the decoded bitmap.
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", out)
        return Buffer().write(out.toByteArray())
    }

    /**
     * Polls every 20 ms for up to 5 seconds, idling the main looper on each pass so work posted to
     * it, such as the listener callbacks, can run. On timeout it returns quietly, and the
     * assertion that follows reports the failure.
     */
    private fun awaitResult(results: List<Any>, count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (results.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anImageIsDownloadedShownAndThenServedFromTheCache() {
        server.enqueue(MockResponse().setBody(png()))
        // The 404 is queued second. The cached reload must not consume it, so it is left for the
        // missing.png request.
        server.enqueue(MockResponse().setResponseCode(404))
        val windows = CacheWindowManagerFactory.create(KeyValueStorageFactory.create(context), 60_000L)
        val loader = FwImageLoaderFactory.create(context, windows)
        val results = mutableListOf<Any>()
        val listener = object : FwImageLoaderListener {
            override fun onLoadCompleted() { results += "ok" }
            // A null exception is recorded as the string "failed", so the list still grows.
            override fun onLoadFailed(exception: Exception?) { results += (exception ?: "failed") }
        }
        val url = server.url("/poster.png").toString()

        val first = ImageView(context)
        loader.load(url, first, fwImageLoaderListener = listener)
        awaitResult(results, 1)
        assertEquals("ok", results[0])
        assertEquals(4, (first.drawable as BitmapDrawable).bitmap.width)

        val second = ImageView(context)
        loader.load(url, second, fwImageLoaderListener = listener)
        awaitResult(results, 2)
        assertEquals("ok", results[1])
        assertNotNull(second.drawable)
        // Two loads but only one request: the second image came from the cache.
        assertEquals(1, server.requestCount)

        loader.load(server.url("/missing.png").toString(), ImageView(context), fwImageLoaderListener = listener)
        awaitResult(results, 3)
        // The 404 reaches the listener as an Exception.
        assertTrue(results[2] is Exception)
    }
}
