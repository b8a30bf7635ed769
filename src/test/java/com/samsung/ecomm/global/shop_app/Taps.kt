package com.samsung.ecomm.global.shop_app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap (down, then up) at [view]'s centre, dispatched on its window as the system does,
 * once [view] is shown with a size and its centre lies inside the window; then the main looper runs.
 * What the tap does is the caller's to check: another view over [view] would take it.
 */
fun tapCentre(view: View) {
    assertTrue("$view is not shown", view.isShown)
    assertTrue("$view has no size", view.width > 0 && view.height > 0)
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val window = view.rootView
    assertTrue("$view's centre ($x, $y) lies outside its window", x >= 0 && y >= 0 && x < window.width && y < window.height)
    tapAt(window, x, y)
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger's tap (down, then up) at [x], [y] on [window] (a window's root view), as the system dispatches it. */
fun tapAt(window: View, x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
}
