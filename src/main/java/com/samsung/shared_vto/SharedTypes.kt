package com.samsung.shared_vto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/** Levels of the messages the screen hands to OnLogsSent: the plugin's levels. */
typealias LogLevel = unnamed.LogLevel

/** Whether a colour belongs to the watch case or to the band. */
enum class SColorOf { WATCH_CASE, BAND }

enum class VTOTabType { Device, Option, Band }

data class VTOTab(val name: String, val type: VTOTabType)

/** The width the page's BoxWithConstraints provides. */
val availableWidth: Dp
    @Composable get() = LocalDeviceWidth.current

/** Clickable without press indication. */
fun Modifier.aClickable(onClick: () -> Unit): Modifier =
    composed { ExtentionsLambda1(onClick).invoke(this, currentComposer, 0) }

/** The skin region HandCam reported last (its engine's own value), and whether its skin chart is loaded. */
@JvmField var OnSkinRegion: Any? = null
@JvmField var IsChartLoaded: Boolean = false

/** The skin regions HandCam reports, for the screen to follow. */
object SkinRegion {
    val regions = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    fun emit(region: Any?) {
        regions.value = region
    }
}
