/*
 * Checks that FireworkImageLoader, given a circular shape in its ImageLoaderConfig, cuts a
 * landscape image down to a square taken from its centre. Native graphics mode gives real bitmap
 * pixels to inspect. The PNG is generated and served from a MockWebServer, and the test waits for
 * the onLoadCompleted callback while idling the main looper.
 */
package com.zendevia.imageloading.firework

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.zendevia.imageloader.FwImageLoaderFactory
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.imageloading.firework.internal.FireworkImageLoader
import com.zendevia.storage.CacheWindowManagerFactory
import com.zendevia.storage.KeyValueStorageFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FireworkImageLoaderTest {

    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aLandscapeImageShownAsACircleIsCutFromItsCentre() {
        // 30 x 10: a red, a green and a blue square side by side
        val image = BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB)
        // x / 10 picks the colour by 10-pixel band: columns 0 to 9 are red, 10 to 19 green and 20
        // to 29 blue.
        for (x in 0 until 30) for (y in 0 until 10) image.setRGB(x, y, listOf(0xFF0000, 0x00FF00, 0x0000FF)[x / 10])
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        server.enqueue(MockResponse().setBody(Buffer().write(png)))
        // The wrapper is built over the loader from FwImageLoaderFactory, with a cache-window
        // manager over key-value storage.
        val loader = FireworkImageLoader(FwImageLoaderFactory.create(context, CacheWindowManagerFactory.create(KeyValueStorageFactory.create(context), 60_000L)))
        val view = ImageView(context)
        var loaded = false
        val config = ImageLoaderConfig.Builder().imageViewShape(ImageViewShape.Circular()).onLoadCompleted { loaded = true }.build()

        loader.load(server.url("/landscape.png").toString(), view, config)
        // Waits up to 5 seconds in 20 ms steps, idling the main looper so the completion callback
        // can run.
        val deadline = System.currentTimeMillis() + 5_000
        while (!loaded && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val circle = (view.drawable as BitmapDrawable).bitmap
        // The 30 by 10 image becomes 10 by 10, the length of its shorter side.
        assertEquals(listOf(10, 10), listOf(circle.width, circle.height))
        // The centre pixel (5, 5) is green, so the square was cut from columns 10 to 19, the
        // middle band.
        assertEquals(Color.GREEN, circle.getPixel(5, 5))
    }
}
