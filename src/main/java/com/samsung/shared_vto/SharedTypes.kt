package com.samsung.shared_vto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/** Levels of the messages the screen hands to OnLogsSent. */
enum class LogLevel { INFO, WARNING, ERROR }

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
