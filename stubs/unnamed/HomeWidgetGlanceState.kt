// Stand-in for the home_widget Flutter plugin's Glance state (HomeWidgetGlanceState and its
// definition), which no registry serves. As with the plugin, a widget's state is the plugin's
// SharedPreferences, where the Flutter side saves the widget's data.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The preferences the home_widget plugin writes. */
const val HOME_WIDGET_PREFERENCES = "HomeWidgetPreferences"

class HomeWidgetGlanceState(val preferences: SharedPreferences)

class HomeWidgetGlanceStateDefinition : GlanceStateDefinition<HomeWidgetGlanceState> {
    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<HomeWidgetGlanceState> = HomeWidgetDataStore(
        context.getSharedPreferences(HOME_WIDGET_PREFERENCES, Context.MODE_PRIVATE)
    )

    override fun getLocation(context: Context, fileKey: String): File =
        File(context.applicationInfo.dataDir, "shared_prefs/$HOME_WIDGET_PREFERENCES.xml")
}

private class HomeWidgetDataStore(
    private val preferences: SharedPreferences
) : DataStore<HomeWidgetGlanceState> {
    override val data: Flow<HomeWidgetGlanceState>
        get() = flow { emit(HomeWidgetGlanceState(preferences)) }

    override suspend fun updateData(
        transform: suspend (t: HomeWidgetGlanceState) -> HomeWidgetGlanceState
    ): HomeWidgetGlanceState = transform(HomeWidgetGlanceState(preferences))
}
