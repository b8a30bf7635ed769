/*
 * Seeds a stored identity, then tracks a new unique-id attribute through UserIdentityHandler and
 * checks two results. The user repository must hold the new identity, and the campaigns module
 * must have written the old one into its preferences. The campaigns setup runs for this instance
 * in setUp, before the identity changes.
 */
package com.moengage.campaigns

import android.app.Application
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.userattributes.UserIdentityHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.newSdkInstance
import com.moengage.unregister
import com.moengage.waitUntil
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A changed user identity is stored and the campaigns module keeps the previous identities it is told about. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserIdentityUpdateTest {
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var instance: SdkInstance

    @Before
    fun setUp() {
        server.start()
        instance = newSdkInstance("IDENTITY", server.url("/").toString())
        CampaignsCoreHandlerImpl().setup(context, instance)
    }

    @After
    fun tearDown() {
        instance.unregister()
        server.shutdown()
    }

    @Test
    fun updatedIdentityIsStoredAndCampaignsKeepThePreviousOne() {
        val users = CoreInstanceProvider.getRepositoryForInstance(context, instance).localRepository.userLocalRepository
        // The old identity is a map from key to value, and the update is expected to replace it.
        users.storeUserIdentity(mapOf("uid" to "old-user"))
        var succeeded = false

        // The test expects the callback to have run by the time onUserAttributeTracked returns,
        // and expects USER_ATTRIBUTE_UNIQUE_ID to be stored under the uid key.
        UserIdentityHandler(instance).onUserAttributeTracked(context, Attribute("USER_ATTRIBUTE_UNIQUE_ID", "new-user")) { succeeded = true }

        assertEquals(true, succeeded)
        // The map is replaced rather than merged, so uid now holds new-user.
        assertEquals(mapOf("uid" to "new-user"), users.getUserIdentity())
        val preference = CoreInstanceProvider.getDataAccessorForInstance(context, instance).preference
        // The campaigns module may write its preference after the callback has run, so the test
        // polls until the key exists.
        waitUntil { preference.getString("campaigns_core_previous_identifiers", null) != null }
        // Both sides are parsed so JSON formatting does not matter, and the stored value is the
        // identity from before the update.
        assertEquals(
            Json.parseToJsonElement("""{"uid":"old-user"}"""),
            Json.parseToJsonElement(preference.getString("campaigns_core_previous_identifiers", null)!!),
        )
    }
}
