/*
 * Checks how the lottery winner view reports picks and completions when draws restart or follow
 * one another. Each test attaches the view to a Robolectric activity and drives time by idling the
 * main looper. The first test restarts a draw several times and expects one completion and a
 * single pick from the last draw. The second test runs two animated draws back to back, each with
 * its own frames, and expects a pick and a completion from each.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.lottery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The giveaway's winner view draws its winners and reports each draw once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LotteryTextViewTest {

    /**
     * Gives the view a fixed 300 by 100 size and idles the main looper, so it is attached and laid
     * out before a draw starts.
     */
    private fun lotteryView(): LotteryTextView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = LotteryTextView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(300, 100))
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Advances the main looper's clock, running the tasks posted or delayed within that time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aRestartedWinnerSequenceCompletesOnce() {
        val view = lotteryView()
        val picks = mutableListOf<Pair<Int, String>>()
        var completions = 0
        // The listeners stay with the view for the draws that follow.
        view.startLotteryWithAnimation(listOf("Ann", "Bob"), 1, { i, name -> picks += i to name }, { completions++ })
        view.resetLottery()
        view.startLotteryWithoutAnimation(listOf("Ann", "Bob"))
        idleFor(1000)
        view.resetLottery()
        view.startLotteryWithoutAnimation(listOf("Ann", "Bob"))
        // Drops any picks from the earlier draws, so the assertion sees only what the last draw
        // reports.
        picks.clear()
        idleFor(10000)

        assertEquals(listOf(1 to "Bob"), picks)
        assertEquals(1, completions)
    }

    @Test
    fun aSecondAnimatedDrawAfterTheFirstFinishedDrawsAgain() {
        val view = lotteryView()
        val picks = mutableListOf<Pair<Int, String>>()
        var completions = 0
        val canvas = Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888))
        // Draws, then waits 4 s, twice over, then draws once more: 8 s of looper time with a frame
        // at each step.
        val frames = { repeat(2) { view.draw(canvas); idleFor(4000) }; view.draw(canvas) }

        view.startLotteryWithAnimation(listOf("Ann", "Bob"), 1, { i, name -> picks += i to name }, { completions++ })
        frames()
        view.startLotteryWithAnimation(listOf("Cy", "Dee"), 1, { i, name -> picks += i to name }, { completions++ })
        frames()

        // Each draw is expected to report exactly one pick and one completion, with nothing
        // carried over from the first draw.
        assertEquals(listOf(1 to "Ann", 1 to "Cy"), picks)
        assertEquals(2, completions)
    }
}
