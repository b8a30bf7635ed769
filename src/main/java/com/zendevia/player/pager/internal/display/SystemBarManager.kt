/*
 * Applies an immersive mode option to an activity's window. Both handled modes hide the status and
 * navigation bars and let a swipe show them briefly. FULL_SCREEN keeps content fitted inside the
 * system windows and away from display cutouts. FULL_SCREEN_IMMERSIVE also makes the bars
 * transparent, lays content out edge to edge and extends it into short-edge cutouts.
 */
package com.zendevia.player.pager.internal.display

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class SystemBarManager(private val activity: Activity) {
    /**
     * Transparency is set before the bars are hidden, so when a swipe reveals them they show the
     * content beneath.
     */
    private fun setFullScreenImmersive() {
        activity.setTransparentSystemBars()
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .apply {
                hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    private fun setHideStatusBarWithPadding() {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .apply {
                hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        // True keeps layout padded for the system bars, unlike the immersive mode, which passes
        // false.
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        activity.window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
    }

    fun setSystemBarMode(mode: PlayerImmersiveModeOption) {
        when (mode) {
            PlayerImmersiveModeOption.FULL_SCREEN -> setHideStatusBarWithPadding()
            PlayerImmersiveModeOption.FULL_SCREEN_IMMERSIVE -> setFullScreenImmersive()
            else -> {
                // No-op
            }
        }
    }
}
