/*
 * Tests the subtitle option sheet, opened from a player that was started on a share link served by
 * a local feed. The feed's single video carries three subtitles, and the sheet lists them with an
 * Off row after them. rowViews builds every row by creating and binding view holders straight from
 * the sheet's adapter, and rows turns those into titles with a tick mark, so the checks do not
 * depend on what the recycler has laid out. The stored choice lives in the global SubtitleHelper.
 * The test therefore sets it before each open and reads it back after a pick.
 */
package com.zendevia.player.pager.optionmenu

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.PlayerMode
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.FeedServer
import com.zendevia.player.pager.R
import com.zendevia.player.pager.openPlayerOnLink
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player's subtitle sheet: which language it ticks for the stored choice, and what picking
 * another one does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionMenuSheetTest {

    /**
     * en-US and en-GB both show as "English", so the test tells the ticked entry apart by its
     * position, not its title.
     */
    private val feed = FeedServer(
        """{"data":{"feed":{"edges":[{"node":{"__typename":"Video","id":"v2","caption":"Mugs",
        "engagementUrl":"https://e/2","thumbnailUrl":"https://t/2.jpg","requiresAccessCode":false,
        "share":{"shareLink":"https://share.example/v/v2"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"https://f/2.mp4","format":"mp4","id":"f2"}],
        "subtitles":[{"key":"en","locale":"en-US","url":"https://s/en.vtt"},{"key":"fr","locale":"fr-FR","url":"https://s/fr.vtt"},
          {"key":"gb","locale":"en-GB","url":"https://s/gb.vtt"}]}}],
        "pageInfo":{"endCursor":"c1","hasNextPage":false}}}}""",
    )

    /**
     * Shuts the feed server after each test, so it does not outlive the test.
     */
    @After
    fun tearDown() = feed.server.shutdown()

    /** The sheet's rows as its list binds them. */
    private fun rowViews(sheet: OptionMenuSheetDialogFragment): List<View> {
        // Returns an empty list before the sheet has a view, so the idleUntil in open() keeps
        // waiting instead of failing.
        val list = sheet.view?.findViewById<RecyclerView>(R.id.menu_recycler_view) ?: return emptyList()
        val adapter = sheet.adapter
        // Each position is bound into a fresh holder rather than read from the recycler's
        // children, so rows that are off screen or not yet laid out still count.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** Each row's title, with a tick when it shows one. */
    private fun rows(sheet: OptionMenuSheetDialogFragment): List<String> = rowViews(sheet).map { row ->
        val title = row.findViewById<TextView>(R.id.tv_subtitle_selection_title).text.toString()
        // Only a VISIBLE tick counts; an INVISIBLE or GONE tick reads as the plain title.
        if (row.findViewById<View>(R.id.subtitle_selection_tick).visibility == View.VISIBLE) "$title ✓" else title
    }

    @Test
    fun subtitleSheetTicksTheStoredLanguageOrItsNearestAndStoresAPick() {
        val activity = openPlayerOnLink(feed.server, "https://share.example/v/v2")
        // This is the helper the sheet reads, so a language set here is what the sheet ticks.
        val subtitles = GlobalDiScope.provide(createKey("", SubtitleHelper::class.java), ParametersHolder())
        // The !! fails the test if the link's video never reached the repository.
        val video = activity.scope.provide(createKey("", PlayerFeedElementRepository::class.java), ParametersHolder())
            .getFeedElementById("v2")!!

        // Each call shows a new sheet under the activity's scope and waits until all four rows
        // bind.
        fun open(): OptionMenuSheetDialogFragment = OptionMenuSheetDialogFragment.newInstance(
            parentScopeId = activity.scope.scopeId,
            feedElement = video,
            playerMode = PlayerMode.FULL_BLEED_MODE,
            showLiveBadge = false,
            type = OptionMenuScreenType.SUBTITLE_DETAILS,
        ).also {
            it.show(activity.supportFragmentManager, null)
            idleUntil { rows(it).size == 4 }
        }

        // No subtitle of the stored language's region: the first of its language is ticked.
        subtitles.setSelectedLanguage("en-AU")
        // en-AU matches no subtitle's region, so row 0, the en-US entry and the first English one,
        // is expected to be ticked.
        var sheet = open()
        assertEquals(listOf("English ✓", "French", "English", "Off"), rows(sheet))

        // Picking a language stores it, ticks it and closes the sheet.
        rowViews(sheet)[1].findViewById<View>(R.id.tv_subtitle_selection_title).performClick()
        // Row 1 is fr-FR; the tick is awaited because the pick is applied asynchronously.
        idleUntil { rows(sheet).getOrNull(1) == "French ✓" }
        assertEquals("fr-FR", subtitles.getSelectedLanguage())
        assertEquals(listOf("English", "French ✓", "English", "Off"), rows(sheet))
        // Waiting on isAdded covers the dismiss transaction that follows the pick.
        idleUntil { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)

        // Subtitles turned off: only "Off" is ticked.
        subtitles.turnOffSubtitle()
        sheet = open()
        assertEquals(listOf("English", "French", "English", "Off ✓"), rows(sheet))

        // A sheet whose view is made again (its view model kept) lists each row once.
        activity.supportFragmentManager.beginTransaction().detach(sheet).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(sheet).commitNow()
        // Runs pending main-looper work, so any rows that are emitted again are bound before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("English", "French", "English", "Off ✓"), rows(sheet))
    }
}
