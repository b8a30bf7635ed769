/*
 * Drives each livestream widget inside a Robolectric activity, using fake repositories whose flows
 * the test writes to, and then reads the widget's views. Most tests first clear GlobalDiScope's
 * modules and register one module that provides the widget's view model, and only then build the
 * view, so the view model comes from that module. The transcription test instead builds its view
 * model directly and pushes its value into the view itself. Every state change is followed by idle
 * or idleFor on the main looper, because emission, collection and view updates are queued there
 * and stay unseen until it runs. idleFor also advances the fake clock that the timed cases depend
 * on.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zendevia.analyticsevents.AnalyticsEvent
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
import com.zendevia.channelconn.heart.LivestreamHeartEvent
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.android.viewModel
import com.zendevia.di.functions.module
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.channelconn.username.LivestreamUsername
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.HeartRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.usecase.UpdateUsernameUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameView
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel
import android.widget.Button
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.domain.usecase.SendHeartUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartView
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation.LiveTranscriptionView
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation.TranscriptionViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain.PausedRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedView
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation.PausedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.domain.AnnouncementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementView
import com.zendevia.player.pager.livestreamplayer.internal.widget.announcement.presentation.AnnouncementViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain.ViewerCountRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountView
import com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.presentation.ViewerCountViewModel
import java.util.Locale

/** The livestream's widgets show the state they are given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LivestreamWidgetsTest {

    /**
     * Returns a new activity that has gone through create, start and resume, with an AppCompat
     * theme set so the widgets' layouts inflate against it. Tests that use DI call this only after
     * registering their module.
     */
    private fun activity(): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }

    /**
     * A timed line is cleared in the view model once its duration passes, while a line with zero
     * duration stays current.
     */
    @Test
    fun transcriptionLineShowsAndOnlyATimedOneIsDropped() {
        val activity = activity()
        // The extra buffer lets tryEmit deliver without suspending while the view model is
        // subscribed. With no buffer and no replay, tryEmit cannot hand a value to a subscriber
        // and returns false.
        val messages = MutableSharedFlow<TranscriptionMessage>(extraBufferCapacity = 4)
        val viewModel = TranscriptionViewModel(object : TranscriptionRepository {
            override val transcriptionMessagesFlow = messages
            // Held at true so transcription stays switched on for the whole test.
            override val transcriptionEnabledFlow = MutableStateFlow(true)
        })
        val view = LiveTranscriptionView(activity)
        activity.setContentView(view)
        // The collector runs in the activity's lifecycle scope, so it runs on the main looper and
        // ends with the activity. It copies each current line into the view.
        activity.lifecycleScope.launch { viewModel.currentTranscriptionFlow.collect { view.setText(it) } }
        // The idle after subscribe lets collection start. A message emitted before anyone
        // subscribes is dropped, since the flow has no replay.
        viewModel.subscribe()
        shadowOf(Looper.getMainLooper()).idle()

        // Timed line: it starts at pts 0 and lasts 2_000 ms.
        messages.tryEmit(TranscriptionMessage(text = "Welcome to the show", duration = 2_000, startPts = 0))
        shadowOf(Looper.getMainLooper()).idle()
        val caption = view.findViewById<TextView>(R.id.liveCaption)
        assertEquals("Welcome to the show", caption.text.toString())

        // Once its duration is over the line is dropped; the blank line leaves the view's text to fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        // 2_100 ms of fake time is just past the 2_000 ms duration, so the drop has fired and the
        // flow now holds the empty string.
        assertEquals("", viewModel.currentTranscriptionFlow.value)
        assertEquals("Welcome to the show", caption.text.toString())
        // Zero duration is the untimed case. After 10 s of fake time, far beyond its start at
        // 5_000, it is still the current line.
        messages.tryEmit(TranscriptionMessage(text = "Next up: the new shoes", duration = 0, startPts = 5_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("Next up: the new shoes", viewModel.currentTranscriptionFlow.value)
        // A non-blank line is written to the caption, unlike the blank one above.
        assertEquals("Next up: the new shoes", caption.text.toString())
    }

    @Test
    fun tappedHeartIsReportedAndFliesAndTheLivestreamsHeartsFlyToo() {
        // A real reporter whose events flow is collected into reported, so the test can compare
        // the exact events.
        val reporter = HostAppAnalyticsReporter()
        val reported = mutableListOf<AnalyticsEvent>()
        // The reported event is compared with UserSentLike built from this same instance, so these
        // field values only need to be consistent.
        val videoInfo = VideoInfo(
            id = "live-1", caption = "", duration = 0.0, badge = null, playerHeight = null, playerWidth = null,
            hasCta = false, isAd = false, hashtags = emptyList(), feedType = "channel", channelId = null,
            playlistId = null, feedId = "feed-1", videoType = VideoType.ShortVideo,
        )
        // Same buffering reason as the transcription messages: tryEmit must succeed while the view
        // model collects.
        val heartEvents = MutableSharedFlow<LivestreamHeartEvent>(extraBufferCapacity = 4)
        val repository = object : HeartRepository {
            override val heartFlow = heartEvents
            override val heartCountEnabledFlow = MutableStateFlow(true)
        }
        // GlobalDiScope is shared across tests, so earlier registrations are cleared before this
        // test's view model module is added.
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module { viewModel { HeartViewModel(repository, SendHeartUseCase(videoInfo, reporter)) } })
        val activity = activity()
        // Started before the tap so the like event is already being collected when it is reported.
        activity.lifecycleScope.launch { reporter.events.collect { reported += it } }
        val heart = HeartView(activity)
        // The 300 by 800 size matches the scene size passed to init below.
        activity.setContentView(heart, ViewGroup.LayoutParams(300, 800))
        var flown = 0
        // Each ImageView added as a child counts as one flying heart. Removals are ignored, so
        // flown only ever grows.
        heart.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { if (child is ImageView) flown++ }
            override fun onChildViewRemoved(parent: View?, child: View?) = Unit
        })
        var sent = 0
        // The callback counts hearts sent by this viewer.
        heart.init(HeartView.Params(sceneWidth = 300, sceneHeight = 800)) { sent++ }
        shadowOf(Looper.getMainLooper()).idle()

        heart.performClick()
        // Three seconds of fake time lets the tap's send, report and animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, sent)
        assertEquals(listOf(LivestreamAnalyticEvent.UserSentLike(videoInfo)), reported)
        // A single tap adds four image views.
        assertEquals(4, flown)

        heartEvents.tryEmit(LivestreamHeartEvent(batchCount = 2, totalCount = 30))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // 12 minus the earlier 4 is 8 added for a batch of 2: four per heart, the same as one tap.
        assertEquals(12, flown)
        // Hearts that arrive from the livestream fly but are not sent again.
        assertEquals(1, sent)
        // Every flown heart is gone again: only the heart to tap stays.
        assertTrue((0 until heart.childCount).none { heart.getChildAt(it) is ImageView && heart.getChildAt(it).id != R.id.heartImage })
    }

    /**
     * The prompt opens a dialog, keeps Save off for a blank name, shows the repository's refusal,
     * and hides after a successful save.
     */
    @Test
    fun usernamePromptAsksForANameShowsTheRefusalAndHidesOnceSaved() {
        // Every name passed to the repository, in call order, including refused ones.
        val saved = mutableListOf<String>()
        val repository = object : UsernameRepository {
            // The current name, which the dialog later shows as the hint.
            override val usernameStateFlow = MutableStateFlow("viewer-7")
            override val usernameEventStateFlow = MutableStateFlow(LivestreamUsername("viewer-7"))
            override suspend fun updateUsername(username: String): UpdateUsernameResult {
                saved += username
                // Only "taken" is refused, and its message is what the dialog must show.
                return if (username == "taken") UpdateUsernameResult.Failed("Name taken") else UpdateUsernameResult.Success
            }
            override fun destroy() = Unit
        }
        // The fake reports that picture-in-picture is neither allowed nor active.
        val pip = object : PipObservable {
            override fun isPipAllowed() = false
            override val isInPipModeStateFlow = MutableStateFlow(false)
            override val contentId: String? = null
            override val embedInstanceId: String? = null
            override fun isInPipMode(embedInstanceId: String?) = false
        }
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module {
            viewModel { UpdateUsernameViewModel(repository, UpdateUsernameUseCase("live-1", repository, LivestreamLogger()), pip) }
        })
        val activity = activity()
        val prompt = UpdateUsernameView(activity)
        activity.setContentView(prompt)
        // init is called after the view is attached. The idle lets the view model's state reach
        // the label before it is checked.
        prompt.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, prompt.binding.lblUpdateUsername.visibility)

        prompt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val name = dialog.findViewById<EditText>(R.id.etUsername)
        val save = dialog.findViewById<Button>(R.id.btnSave)
        assertEquals("viewer-7", name.hint.toString())
        // A name made only of spaces leaves Save disabled.
        name.setText("   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(save.isEnabled)

        name.setText("taken")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(save.isEnabled)
        // The refused save keeps the dialog open and shows the repository's own message in the
        // error view.
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val error = dialog.findViewById<TextView>(R.id.tvError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Name taken", error.text.toString())
        assertTrue(dialog.isShowing)

        name.setText(" bob ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The second attempt reached the repository trimmed, so the padded input was saved as
        // "bob".
        assertEquals(listOf("taken", "bob"), saved)
        assertFalse(dialog.isShowing)
        // After a successful save, the prompt's label is hidden.
        assertEquals(View.GONE, prompt.binding.lblUpdateUsername.visibility)
    }

    /**
     * When the activity is recreated with the dialog open, that dialog closes and the rebuilt
     * prompt opens a new one with Save disabled.
     */
    @Test
    fun usernameDialogOpenWhenTheScreenTurnsClosesAndReopensWithSaveOff() {
        val repository = object : UsernameRepository {
            override val usernameStateFlow = MutableStateFlow("viewer-7")
            override val usernameEventStateFlow = MutableStateFlow(LivestreamUsername("viewer-7"))
            // Every update succeeds; this test never gets as far as saving.
            override suspend fun updateUsername(username: String): UpdateUsernameResult = UpdateUsernameResult.Success
            override fun destroy() = Unit
        }
        val pip = object : PipObservable {
            override fun isPipAllowed() = false
            override val isInPipModeStateFlow = MutableStateFlow(false)
            override val contentId: String? = null
            override val embedInstanceId: String? = null
            override fun isInPipMode(embedInstanceId: String?) = false
        }
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module {
            viewModel { UpdateUsernameViewModel(repository, UpdateUsernameUseCase("live-1", repository, LivestreamLogger()), pip) }
        })
        // The controller is kept, not just the activity, so recreate can be called on it later.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val prompt = UpdateUsernameView(screen.get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) })
        screen.get().setContentView(prompt)
        prompt.init()
        prompt.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog()
        // A valid name is typed, which would enable Save in this dialog.
        first.findViewById<EditText>(R.id.etUsername).setText("bob")
        shadowOf(Looper.getMainLooper()).idle()

        // the screen turns while the dialog is open: its view model stays, the prompt is made again
        screen.recreate()
        // The old prompt belonged to the destroyed activity, so a new one is built on the
        // recreated activity and initialised again.
        val again = UpdateUsernameView(screen.get().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) })
        screen.get().setContentView(again)
        again.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second !== first && second.isShowing)
        // Although a name had been typed before recreation, the new dialog's Save starts disabled.
        assertFalse(second.findViewById<Button>(R.id.btnSave).isEnabled)
    }

    @Test
    fun viewerCountShowsTheCountShortenedAndHidesWhenTurnedOff() {
        val count = MutableStateFlow(999)
        val enabled = MutableStateFlow(true)
        val repository = object : ViewerCountRepository {
            override val viewerCountEnabledFlow = enabled
            override val viewerCountFlow = count
        }
        // Locale.US fixes the number formatting, such as the dot in "1.5K".
        val locale = object : LocaleProvider { override val locale: Locale = Locale.US }
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module { viewModel { ViewerCountViewModel(locale, repository) } })
        val activity = activity()
        val view = ViewerCountView(activity)
        activity.setContentView(view)
        view.init()
        shadowOf(Looper.getMainLooper()).idle()
        val text = view.findViewById<TextView>(R.id.count)
        // 999 is below a thousand, so it shows unchanged.
        assertEquals("999", text.text.toString())

        count.value = 1_500
        shadowOf(Looper.getMainLooper()).idle()
        // 1_500 becomes "1.5K".
        assertEquals("1.5K", text.text.toString())
        count.value = 2_000_000
        shadowOf(Looper.getMainLooper()).idle()
        // 2_000_000 becomes "2M", with no trailing ".0".
        assertEquals("2M", text.text.toString())
        enabled.value = false
        shadowOf(Looper.getMainLooper()).idle()
        // Switching the enabled flow off hides the count even though a value is still present.
        assertEquals(View.GONE, text.visibility)
    }

    @Test
    fun announcementShowsItsTextAndHidesWhenCleared() {
        val text = MutableStateFlow<String?>("Sale starts now")
        val repository = object : AnnouncementRepository { override val announcementTextFlow = text }
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module { viewModel { AnnouncementViewModel(repository) } })
        val activity = activity()
        val view = AnnouncementView(activity)
        activity.setContentView(view)
        view.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.binding.announcements.visibility)
        assertEquals("Sale starts now", view.binding.lblAnnouncement1.text.toString())

        // Text of only spaces counts as cleared, the same as having no announcement.
        text.value = "  "
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.binding.announcements.visibility)
    }

    @Test
    fun pausedStateShowsWhileTheLivestreamIsPaused() {
        // Starts not paused, so the paused overlay begins hidden.
        val paused = MutableStateFlow(false)
        val repository = object : PausedRepository { override val isPausedStatusEventFlow = paused }
        GlobalDiScope.modules.clear()
        GlobalDiScope.modules(module { viewModel { PausedViewModel(repository) } })
        val activity = activity()
        val view = PausedView(activity)
        activity.setContentView(view)
        view.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.binding.pausedContainer.visibility)

        paused.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.binding.pausedContainer.visibility)
        paused.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.binding.pausedContainer.visibility)
    }
}
