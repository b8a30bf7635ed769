/*
 * Tests the shared watch try-on screen, whose catalogue lists, effect hooks and UI maps are
 * top-level globals that setUp replaces before each test. The hooks record each applied GUID,
 * count clears and collect log lines, while applyResult decides what the apply hook reports back.
 * Tests drive the bridge or the view model, then idle the main looper so posted work runs before
 * state is read.
 */
package com.samsung.shared_vto

import android.os.Looper
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shared watch try-on screen: its catalogue, selections, effects, texts and colours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchVtoScreenTest {
    private val applied = mutableListOf<String>()
    private val logs = mutableListOf<Pair<LogLevel, String>>()
    private var clears = 0
    /**
     * Passed to the done callback of every apply; setting it to false makes the next apply report
     * failure.
     */
    private var applyResult = true

    private val red = SVTOColor(listOf("g1"), "Watch7", "40mm", "Sport", "#FF0000", "Red", "Black", SColorOf.BAND)

    @Before
    fun setUp() {
        NativeToSharedBridge.resetUIState()
        WatchList = listOf(SVTOWatch("Watch7", null, listOf("g1", "g2")), SVTOWatch("Ultra", null, listOf("u1")))
        CaseList = listOf(SVTOCase("Watch7", "40mm", listOf("g1", "g2")), SVTOCase("Ultra", "47mm", listOf("u1")))
        BandList = listOf(SVTOBand("Sport", "Watch7", listOf("g1", "g2"), "40mm", "Black", "Red", null))
        // g2 is shared by the Watch7 watch, the 40mm case, the Sport band and the Black case
        // colour, while Green holds only g9, which no other entry has.
        ColorList = listOf(
            SVTOColor(listOf("g1", "g2"), "Watch7", "40mm", null, "#000000", "Black", null, SColorOf.WATCH_CASE),
            red,
            SVTOColor(listOf("g9"), "Watch7", "40mm", "Sport", "#00FF00", "Green", "Black", SColorOf.BAND),
        )
        // Records the GUID and calls done at once with applyResult, so no real effect work
        // happens.
        OnApplyEffect = { guid, done -> applied += guid; done(applyResult) }
        OnClearEffect = { done -> clears++; done(true) }
        OnLogsSent = { level, message -> logs += level to message }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun initialGuidSelectsItsWatchCaseAndBandAndAppliesIt() {
        // g2 appears in exactly one watch, case, band and case colour, so each selection checked
        // below has a single candidate.
        NativeToSharedBridge.applyInitialEffect("g2")
        idle()

        val vm = watchViewModel
        assertEquals("Watch7", vm.selectedWatch.value?.name)
        assertEquals("40mm", vm.selectedOption.value?.size)
        assertEquals("Black", vm.selectedOptionColor.value?.name)
        assertEquals("Sport", vm.selectedBand.value?.name)
        assertEquals(listOf("g2"), applied)
        // After the initial effect the reset button stays hidden; the next test expects it to show
        // after a user choice.
        assertFalse(vm.showResetButton.value)
        assertFalse(vm.showProgress.value)
        assertEquals(LogLevel.INFO to "Effect applied with: g2", logs.last())
    }

    @Test
    fun userChoicesApplyTheIntersectingGuidOrClearTheEffect() {
        NativeToSharedBridge.applyInitialEffect("g2")
        idle()
        val vm = watchViewModel

        // Red is only g1: the watch, case and band all hold g1 too.
        vm.updateSelectedBandColor(red, true)
        idle()
        assertEquals(listOf("g2", "g1"), applied)
        assertTrue(vm.showResetButton.value)

        // Green (g9) shares no guid with the rest: the effect is cleared, and the next guid applies again.
        vm.updateSelectedBandColor(ColorList!![2], true)
        idle()
        assertEquals(1, clears)
        assertNull(vm.currentGuid.value)
        assertEquals(LogLevel.INFO to "Cleared applied effects", logs.last())

        applyResult = false
        vm.updateSelectedBandColor(red, true)
        idle()
        // The apply hook still ran a third time with g1; only its reported result changed, which
        // produces the failure log.
        assertEquals(listOf("g2", "g1", "g1"), applied)
        assertEquals(LogLevel.INFO to "Failed to apply effect with GUID: g1", logs.last())
    }

    @Test
    fun screenReadsItsTextsAndColoursFromTheHostMaps() {
        UITexts = mapOf("vto_case" to "Case")
        UIColors = mapOf("bg_color" to "#112233", "divider_color" to "80FFFFFF", "device_details_color" to "#12")
        assertEquals("Case", getTextFromUiTexts("vto_case"))
        assertNull(getTextFromUiTexts("vto_band"))
        // A six-digit colour gets full alpha FF added, and eight digits without a hash are read
        // alpha first. A too-short value such as #12, or a missing key, gives Color.Unspecified.
        assertEquals(Color(0xFF112233), getColorFromUiMap("bg_color"))
        assertEquals(Color(0x80FFFFFF), getColorFromUiMap("divider_color"))
        assertEquals(Color.Unspecified, getColorFromUiMap("device_details_color"))
        assertEquals(Color.Unspecified, getColorFromUiMap("missing"))
    }
}
