/*
 * Checks what the program's application class registered in the SDK's global DI scope at start.
 * Each value is read back by its qualifier key: the authenticator's client id, the host image
 * loader and the mute-on-launch flag.
 */
package com.torbedex.bridge.flutter

import com.samsung.ecomm.global.shop_app.SamsungApp
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.imageloading.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start (SamsungApp) starts the video SDK through the bridge. */
@RunWith(RobolectricTestRunner::class)
class FWFlutterSDKStartTest {

    @Test
    fun samsungAppStartsTheSdkWithTheManifestClientIdAndWhatItHandsTheBridge() {
        // The values below are only registered when the test runs with the program's own
        // application class, not a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() is SamsungApp)

        val auth = GlobalDiScope.provide(createKey("", AuthenticatorConfigProvider::class.java), ParametersHolder())
        assertEquals("shop-app-client", auth.clientId)
        // the Glide loader SamsungApp hands the bridge is the SDK's host image loader
        val loader = GlobalDiScope.provide(
            createKey("HOST_APP_IMAGE_LOADER_QUALIFIER", ImageLoader::class.java), ParametersHolder())
        // assertSame, not assertEquals: the SDK must hold the very instance that the bridge keeps
        // in FWFlutterSDK.loader.
        assertSame(FWFlutterSDK.loader, loader)
        // MuteOnFirstLaunch
        assertEquals(true, GlobalDiScope.provide(
            createKey("MUTE_ON_LAUNCH_QUALIFIER", Boolean::class.javaObjectType), ParametersHolder()))
    }
}
