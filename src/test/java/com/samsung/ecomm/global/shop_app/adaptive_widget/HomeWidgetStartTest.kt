/*
 * Drives the app through DartConsole as a user would. It starts MainActivity, saves a search text
 * and deep link in the home-widget preferences, places a 4x1 widget of 380 by 90 dp, and clicks
 * its text. Only the console's printed output is checked. The output is reset before each command,
 * so each assertion sees just the lines that command printed.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import com.samsung.ecomm.global.shop_app.DartConsole
import com.samsung.ecomm.global.shop_app.MainActivity
import com.samsung.ecomm.global.shop_app.Widget4x1Receiver
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.HOME_WIDGET_PREFERENCES

/** A widget placed after the app's plain start: WorkManager runs its Glance session. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeWidgetStartTest {
    @Test
    fun aPlacedWidgetIsDrawnFromThePreferencesAndItsTapOpensTheLink() {
        val out = ByteArrayOutputStream()
        val console = DartConsole(PrintStream(out, true))
        console.start(MainActivity::class.java)
        console.execute("prefs $HOME_WIDGET_PREFERENCES {\"search_text\":\"Find\"," +
            "\"search\":\"samsungestore://opendynamicpagefromwidget#page=search&q=tv\"}")
        out.reset()
        console.execute("widget ${Widget4x1Receiver::class.java.name} 380 90")
        assertTrue(out.toString(), Regex("widget 1 \\[.*\"Find\"").containsMatchIn(out.toString()))
        out.reset()
        // The click picks widget 1 by its shown text. The activity it starts must carry the saved
        // deep link and target MainActivity.
        console.execute("click 1 Find")
        val started = out.toString()
        assertTrue(started, started.contains("opendynamicpagefromwidget")
            && started.contains("component=com.samsung.ecomm/.global.shop_app.MainActivity"))
    }
}
