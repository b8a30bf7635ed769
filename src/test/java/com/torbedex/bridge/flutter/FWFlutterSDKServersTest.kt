package com.torbedex.bridge.flutter

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start (SamsungApp) points the video SDK at the servers its manifest names: this machine's. */
@RunWith(RobolectricTestRunner::class)
class FWFlutterSDKServersTest {

    @Test
    fun samsungAppPointsTheSdkAtTheManifestsServersOnThisMachine() {
        val setting = { name: String -> GlobalDiScope.provide(createKey(name, String::class.java), ParametersHolder()) }
        // without the meta-data the SDK takes its built-in defaults, hosts elsewhere
        assertEquals("http://127.0.0.1:8092", setting("NABOO_BASE_URL_QUALIFIER"))
        assertEquals("http://127.0.0.1:8092/pixel/", setting("PIXEL_BASE_URL_QUALIFIER"))
        assertEquals("ws://127.0.0.1:8092/socket/websocket", setting("WEB_SOCKET_BASE_URL_QUALIFIER"))
    }
}
