package com.zendevia.player.pager

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.samsung.ecomm.global.shop_app.tapCentre
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.player.common.videoPlayer.BasePlayerFragment
import com.zendevia.player.idleUntil
import com.zendevia.player.pager.videoplayer.VideoPlayerFragment
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.PlayerLaunchResult
import com.zendevia.sdk.TorbeDexConfig
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.videofeed.pointSdkAt
import com.zendevia.viewoptions.PlayerOption
import com.zendevia.viewoptions.ViewOptions
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A server on this machine answering the SDK's feed queries with [feed] (and keeping the queries). */
class FeedServer(private val feed: String) {
    val queries = mutableListOf<String>()
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/graphql") {
                    synchronized(queries) { queries += request.body.readUtf8() }
                    MockResponse().setBody(feed)
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        start()
    }
}

/**
 * Starts the SDK against [server] (the manifest meta-data its start reads) as the app does, has its launcher open
 * the player on [link] and starts the activity with the intent it sent, once a page is shown.
 */
fun openPlayerOnLink(server: MockWebServer, link: String, viewOptions: ViewOptions = ViewOptions.Builder().build()): PlayerActivity {
    pointSdkAt(server)
    val app = RuntimeEnvironment.getApplication()
    // with the livestream player the app's start (SamsungApp) hands the SDK
    FireworkSdk.init(
        TorbeDexConfig.Builder(app).clientId("client-1").addLivestreamPlayerInitializer(SingleHostLivestreamPlayerInitializer()).build(),
    )
    val launcher = GlobalDiScope.provide(createKey("", PlayerLauncher::class.java), ParametersHolder())
    assertEquals(PlayerLaunchResult.Success, launcher.launch(link, viewOptions))
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(PlayerActivity::class.java.name, intent.component?.className)

    val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    idleUntil { activity.pagerFragment()?.childFragmentManager?.fragments?.isNotEmpty() == true }
    return activity
}

fun PlayerActivity.pagerFragment(): PlayerPagerFragment? =
    supportFragmentManager.fragments.filterIsInstance<PlayerPagerFragment>().firstOrNull()

/** The shown page of video [id], once it plays. */
fun PlayerActivity.playingPage(id: String): View {
    lateinit var page: BasePlayerFragment
    idleUntil {
        pagerFragment()!!.childFragmentManager.fragments.filterIsInstance<BasePlayerFragment>()
            .firstOrNull { it.feedElement.id == id && it.isResumed }?.also { page = it } != null
    }
    idleUntil { page.player.getCurrentPosition() > 0 }
    return page.requireView()
}

/** A tap at the centre of this page's next-video arrow (the design's horizontal or vertical one). */
fun View.tapNext() = tapCentre(listOf(R.id.img_arrow_next_video, R.id.img_arrow_next_video_vertical).map { findViewById<View>(it) }.single { it.isShown })

/** Whether this view shows, laid out at some size. */
fun View.showsSomething() = isShown && width > 0 && height > 0

/**
 * The player opened on a shared video: the SDK, started against a server on this machine, launches
 * its player activity for the link; the activity loads the link's feed and pages to its video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerActivityTest {

    private val feed = FeedServer(
        """{"data":{"feed":{"edges":[{"node":{"__typename":"Video","id":"v2","caption":"Mugs",
        "engagementUrl":"https://e/2","thumbnailUrl":"https://t/2.jpg","requiresAccessCode":false,
        "share":{"shareLink":"https://share.example/v/v2"},"width":720,"height":1280,
        "videoFiles":[{"fileUrl":"https://f/2.mp4","format":"mp4","id":"f2"}]}}],
        "pageInfo":{"endCursor":"c1","hasNextPage":false}}}}""",
    )

    @After
    fun tearDown() = feed.server.shutdown()

    @Test
    fun aSharedVideoOpensThePlayerOnItsPageWhichFloats() {
        // a device with picture-in-picture
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // the host lets its player float
        val options = ViewOptions.Builder().playerOption(PlayerOption.Builder().enablePipMode(true).build()).build()
        val activity = openPlayerOnLink(feed.server, "https://share.example/v/v2?utm_source=mail", options)
        assertFalse(activity.isFinishing)
        // The feed asked for is the link's.
        assertTrue(feed.queries.first(), feed.queries.first().contains("share.example/v/v2"))

        // The pager holds the feed's video and shows its page.
        val pagerFragment = activity.pagerFragment()!!
        assertEquals(1, pagerFragment.requireView().findViewById<ViewPager2>(R.id.pager).adapter?.itemCount)
        val page = pagerFragment.childFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single()
        assertEquals("v2", page.requireArguments().getString("VIDEO_ID_ARG"))
        // the page found its scope under the pager's: it shows its video's caption
        idleUntil { (page.view as? ViewGroup)?.descendants?.any { it is TextView && it.text == "Mugs" } == true }

        // the floating player takes the open page
        var entered: Boolean? = null
        FireworkSdk.enterPip(onSuccess = { entered = it }, onError = { throw AssertionError(it.toString()) })
        idleUntil { activity.isInPictureInPictureMode }
        // the system tells the activity, which tells its pages
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        assertEquals(false, entered)
        assertTrue(FireworkSdk.isInPip)
    }
}
