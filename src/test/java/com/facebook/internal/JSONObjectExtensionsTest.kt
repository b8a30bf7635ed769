/*
 * Checks that optStringOrNull returns null, not a string, when a key holds JSON null; it runs
 * under Robolectric.
 */
package com.facebook.internal

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JSONObjectExtensionsTest {

    @Test
    fun aFieldHoldingJsonNullReadsAsNull() {
        assertNull(optStringOrNull("name", JSONObject("{\"name\": null}")))
    }
}
