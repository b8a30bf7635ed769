/*
 * Runs CompletedViewModel's count-down on Robolectric's paused main looper, moving its clock by
 * hand and counting each value on actionFlow as one finish. Running time before a pause and after
 * a resume adds up, while a destroy then create, or a hide then show, counts from zero.
 */
package com.zendevia.player.pager.livestreamplayer.internal.completed

import android.os.Looper
import com.zendevia.player.common.internal.storyblock.StoryBlockHelper
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The completed screen's count-down: a pause keeps what was left, leaving the view starts it over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CompletedViewModelTest {

    private val collector = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() = collector.cancel()

    /**
     * Moves the main looper's clock forward and runs every task due in that span, the collector's
     * among them.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aPausedCountDownResumesWithWhatWasLeftAndLeavingTheViewStartsItOver() {
        val viewModel = CompletedViewModel(
            object : StoryBlockCompactStateProvider {
                override fun isInCompactStoryBlockView() = false
            },
            StoryBlockHelper(false, "embed-1"),
        )
        var finished = 0
        collector.launch { viewModel.actionFlow.collect { finished++ } }

        // visibility told before creation is kept: the count-down starts once the screen is created
        viewModel.onVisibilityChanged(true)
        idle(5_000)
        assertEquals(0, finished)
        viewModel.onCreated()
        idle(2_000)
        viewModel.onPaused()
        idle(5_000)
        assertEquals(0, finished)
        // 2 s before the pause plus 1.1 s after it finish the count, and the 5 s spent paused add
        // nothing, so the count-down lies above 2 s and at most 3.1 s.
        viewModel.onResumed(isVisible = true)
        idle(1_100)
        assertEquals(1, finished)

        viewModel.onDestroy()
        viewModel.onCreated()
        idle(2_000)
        viewModel.onVisibilityChanged(false)
        viewModel.onVisibilityChanged(true)
        // Without the restart, 2 s plus 2 s would already have finished; only the further 1.1 s
        // does.
        idle(2_000)
        assertEquals(1, finished)
        idle(1_100)
        assertEquals(2, finished)
    }
}
