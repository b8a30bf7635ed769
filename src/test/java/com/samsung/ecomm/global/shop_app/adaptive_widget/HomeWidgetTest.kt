/*
 * Renders the app's Glance widgets under Robolectric to check which layout each size gets and what
 * it shows. Each test binds a fresh widget id through the shadow AppWidgetManager, composes the
 * receiver's Glance widget at a dp size into RemoteViews, and applies them to a FrameLayout. It
 * then reads texts by the home_widget_text id and icons by content description. Strings saved in
 * the home_widget preferences before rendering supply the texts, and unsaved keys show defaults.
 * The last test goes from the update broadcast through WorkManager to the host's views.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.compose
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import com.samsung.ecomm.R
import com.samsung.ecomm.global.shop_app.AppWidgetProvider
import com.samsung.ecomm.global.shop_app.Widget2x1Receiver
import com.samsung.ecomm.global.shop_app.Widget2x2Receiver
import com.samsung.ecomm.global.shop_app.Widget4x1Receiver
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.HOME_WIDGET_PREFERENCES

/**
 * The widget as a launcher draws it: the receiver's HomeWidget composed at a size into
 * RemoteViews, which are applied to views, with the home_widget preferences as its state; and the
 * whole way from the update broadcast to the host's views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWidgetTest {
    /**
     * Robolectric's application, used by the preferences, the binding and the rendering in each
     * test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each pair is stored as a string. commit writes synchronously, so the next render already
     * reads the values.
     */
    private fun preferences(vararg values: Pair<String, String>) {
        val editor = context.getSharedPreferences(HOME_WIDGET_PREFERENCES, Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()
    }

    /** Binds a new widget id to the receiver, as the launcher does when the widget is placed. */
    private fun bind(receiver: Class<out GlanceAppWidgetReceiver>): Int {
        val provider = ComponentName(context, receiver)
        // The provider is registered as installed and binding is allowed, so that the bind below
        // can take the new id.
        val appWidgets = shadowOf(AppWidgetManager.getInstance(context))
        appWidgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        appWidgets.setAllowedToBindAppWidgets(true)
        // a new id each test: Glance keeps each id's state store for the process
        val appWidgetId = nextId++
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(appWidgetId, provider)
        return appWidgetId
    }

    private fun render(receiver: GlanceAppWidgetReceiver, width: Int, height: Int): View {
        // Glance finds the bound widget by a GlanceId looked up from the platform id, so the bind
        // has to happen first.
        val id = GlanceAppWidgetManager(context).getGlanceIdBy(bind(receiver.javaClass))
        // compose is a suspend call that builds RemoteViews for the one size given. runBlocking
        // waits for it on the test thread.
        val views = runBlocking {
            receiver.glanceAppWidget.compose(context, id, size = DpSize(width.dp, height.dp))
        }
        // Applying into a bare FrameLayout parent inflates the RemoteViews into real views, as a
        // host does.
        return views.apply(context, FrameLayout(context))
    }

    /**
     * Walks the tree depth-first, parent before children in index order. The lists built below
     * therefore keep layout order, which the assertions compare.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Only TextViews with the widget's text id count, so labels on other text views are left out.
     */
    private fun View.texts() = all().filterIsInstance<TextView>()
        .filter { it.id == R.id.home_widget_text }.map { it.text.toString() }

    /**
     * Icons are the ImageViews with a non-empty content description. Images with none, or with an
     * empty one, are skipped.
     */
    private fun View.icons() = all().filterIsInstance<ImageView>()
        .mapNotNull { it.contentDescription?.toString() }.filter { it.isNotEmpty() }

    @Test
    fun shortWidgetAtMost200dpWideShowsAppIconAndSearch() {
        // its ratio is nearest Layout3x1's, but a short widget this narrow is always Layout2x1
        val root = render(Widget2x1Receiver(), 190, 50)
        assertEquals(listOf("Shop Samsung", "Search Samsung"), root.icons())
        assertEquals(emptyList<String>(), root.texts())
    }

    @Test
    fun squarishWidgetShowsFourIconsWithTheSavedTexts() {
        // The three saved texts replace the defaults as the icons' descriptions and follow the app
        // icon.
        preferences("search_text" to "Find", "trackmyorder_text" to "My orders", "offer_text" to "Deals")
        val root = render(Widget2x2Receiver(), 180, 200)
        assertEquals(listOf("Shop Samsung", "Find", "My orders", "Deals"), root.icons())
    }

    @Test
    fun wideWidgetShowsTheSearchBar() {
        preferences("search_text" to "Find")
        val root = render(Widget4x1Receiver(), 380, 90)
        assertEquals(listOf("Find"), root.texts())
    }

    @Test
    fun largeWidgetShowsSearchAndShortcutsWithDefaultTexts() {
        // Nothing is saved, so each text falls back to its default. AppWidgetProvider is composed
        // the same way as the other receivers.
        val root = render(AppWidgetProvider(), 300, 200)
        assertEquals(listOf("Search Samsung", "Track my order", "Offers"), root.texts())
    }

    @Test
    fun tallSquarishWidgetAtLeast230dpWideGetsTheLargeLayout() {
        // This is the same 2x2 receiver that gives four icons at 180 dp. At 240 dp wide it gets
        // the text layout, so the size, not the receiver, picks the layout.
        val root = render(Widget2x2Receiver(), 240, 260)
        assertEquals(listOf("Search Samsung", "Track my order", "Offers"), root.texts())
    }

    @Test
    fun stripLowerThanARowShowsOnlyTheAppIcon() {
        // At 30 dp high, everything except the app icon is dropped.
        val root = render(Widget4x1Receiver(), 380, 30)
        assertEquals(listOf("Shop Samsung"), root.icons())
        assertEquals(emptyList<String>(), root.texts())
    }

    @Test
    fun searchClickLaunchesTheDeepLinkInTheLauncherActivity() {
        preferences("search" to "samsungestore://opendynamicpagefromwidget#page=search&q=tv")
        val root = render(Widget4x1Receiver(), 380, 90)
        val text = root.all().first { it is TextView && it.id == R.id.home_widget_text }
        var view: View = text
        // The click handler can sit on an ancestor of the text, so the loop climbs parents until
        // it reaches one with a listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()

        // Robolectric's shadow application records the activity started by the click, so it can be
        // read back here.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("es.antonborri.home_widget.action.LAUNCH", started.action)
        assertEquals(Uri.parse("samsungestore://opendynamicpagefromwidget#page=search&q=tv"), started.data)
        assertEquals("com.samsung.ecomm.global.shop_app.MainActivity", started.component?.className)
    }

    @Test
    fun updateBroadcastDrawsTheWidgetInTheHost() {
        // the receiver's update runs the widget's session as WorkManager work
        WorkManager.initialize(
            context,
            // the app's process is WorkManager's (Robolectric may leave the process name unset)
            Configuration.Builder().setExecutor(SynchronousExecutor())
                .setDefaultProcessName(context.packageName).build()
        )
        val manager = AppWidgetManager.getInstance(context)
        val appWidgetId = bind(Widget2x2Receiver::class.java)
        // Equal minimum and maximum options give one exact size, 180 by 200 dp. That matches the
        // squarish render test, so all four icons are expected.
        manager.updateAppWidgetOptions(appWidgetId, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 180)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 180)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200)
        })
        // The update broadcast goes to the 2x2 receiver for just this id. The assertion expects
        // the widget to reach the shadow manager's host view afterwards.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(ComponentName(context, Widget2x2Receiver::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        )
        // the session composes on the main thread, its frame clock paced by the (paused) clock
        var view: View? = null
        // Polls up to 500 rounds. Each round advances the paused main looper 50 ms, reads the host
        // view, and sleeps 10 ms of real time for background work, until the view shows icons. If
        // that never happens, the loop ends and the check below fails.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view = shadowOf(manager).getViewFor(appWidgetId)
            if (view != null && view.icons().isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf("Shop Samsung", "Search Samsung", "Track my order", "Offers"), view!!.icons())
    }

    companion object {
        /**
         * The counter lives in the companion because JUnit makes a new instance for each test. A
         * per-instance counter would start at 1 every time and reuse an id whose Glance state is
         * still kept.
         */
        private var nextId = 1
    }
}
