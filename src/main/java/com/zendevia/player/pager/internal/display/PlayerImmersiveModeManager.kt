/*
 * Activity extensions: one hands a system bar mode to a new SystemBarManager, the other makes the
 * status bar, navigation bar and divider transparent.
 */
package com.zendevia.player.pager.internal.display

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color

internal fun Activity.setSystemBarMode(mode: PlayerImmersiveModeOption) = SystemBarManager(this).setSystemBarMode(mode)

@SuppressLint("NewApi")
fun Activity.setTransparentSystemBars() {
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
    window.navigationBarDividerColor = Color.TRANSPARENT
}
