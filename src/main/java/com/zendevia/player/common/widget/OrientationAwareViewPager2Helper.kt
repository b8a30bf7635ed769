package com.zendevia.player.common.widget

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

/**
 * Helper class to manage OrientationAwareViewPager2 functionality
 *
 * This class can be used in any Fragment to provide ViewPager2 orientation-aware behavior
 * with dynamic dimension updates for child fragments.
 *
 * Features:
 * - Automatic layout change detection
 * - Debounced dimension propagation to child fragments
 * - Proper lifecycle management
 * - Memory leak prevention
 *
 * Usage:
 * ```kotlin
 * val viewPagerHelper = OrientationAwareViewPager2Helper()
 * viewPagerHelper.attachTo(viewPager)
 *
 * // Don't forget to detach when view is destroyed
 * override fun onDestroyView() {
 *     viewPagerHelper.detach()
 *     super.onDestroyView()
 * }
 * ```
 */
class OrientationAwareViewPager2Helper {

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var viewPager: ViewPager2? = null
    /**
     * Main-looper handler, so the debounced notification runs on the UI thread, where view sizes
     * are read.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingNotificationRunnable: Runnable? = null
    /**
     * Both start at 0, and only positive sizes pass the checks, so the first valid layout always
     * counts as a change.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    // Prevent excessive notifications by debouncing
    private val debounceDelayMs = 100L

    /**
     * Attach the helper to a ViewPager2 instance
     * @param viewPager The ViewPager2 to monitor
     */
    fun attachTo(viewPager: ViewPager2) {
        this.viewPager = viewPager

        // Set up global layout listener to detect dimension changes
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Reads the field, not the parameter, so a listener that fires after detach() has
            // cleared the field does nothing.
            this.viewPager?.let { vp ->
                val currentWidth = vp.width
                val currentHeight = vp.height

                // Only process if dimensions have actually changed and are valid
                if (currentWidth > 0 && currentHeight > 0 &&
                    (currentWidth != lastWidth || currentHeight != lastHeight)
                ) {

                    // Cancel any pending notification
                    pendingNotificationRunnable?.let { handler.removeCallbacks(it) }

                    // Schedule a new notification with debouncing; dimensions are re-read when it runs
                    pendingNotificationRunnable = Runnable {
                        // Sizes are read again here because layout may change during the 100 ms
                        // delay. For example, 1080x1920 followed by 1920x1080 within the window
                        // gives one notification, with 1920x1080.
                        this.viewPager?.let { current ->
                            val width = current.width
                            val height = current.height
                            // lastWidth/lastHeight change only when a notification is sent. A
                            // pending size that was never delivered still counts as new on later
                            // layouts, which keep pushing the notification back.
                            if (width > 0 && height > 0 && (width != lastWidth || height != lastHeight)) {
                                lastWidth = width
                                lastHeight = height
                                notifyFragmentsOfDimensionChange(width, height)
                            }
                        }
                    }
                    // The previous runnable was removed just above, so at most one notification is
                    // pending.
                    handler.postDelayed(pendingNotificationRunnable!!, debounceDelayMs)
                }
            }
        }

        // Call detach() before attaching again, because detach() removes only the most recently
        // registered listener.
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Detach the helper from ViewPager2 and clean up resources
     * This should be called when the view is being destroyed to prevent memory leaks
     */
    fun detach() {
        // Cancel any pending notifications
        pendingNotificationRunnable?.let { handler.removeCallbacks(it) }
        pendingNotificationRunnable = null

        // Remove the global layout listener
        globalLayoutListener?.let {
            viewPager?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        // Once all fields are cleared, the helper can be attached again.
        viewPager = null
        lastWidth = 0
        lastHeight = 0
    }

    /**
     * Manually trigger dimension change notification
     * Useful when you know dimensions have changed but layout listener didn't catch it
     */
    fun notifyFragmentsOfCurrentDimensions() {
        // Skips the change check and leaves lastWidth/lastHeight untouched, so it notifies even
        // when the size is unchanged.
        viewPager?.let { vp ->
            if (vp.width > 0 && vp.height > 0) {
                notifyFragmentsOfDimensionChange(vp.width, vp.height)
            }
        }
    }

    /**
     * Fallback method for non-OrientationAware adapters
     */
    private fun notifyFragmentsDirectly(aspectRatio: Float) {
        val context = viewPager?.context
        val activity = context as? FragmentActivity
        // Only fragments held directly by the activity's fragment manager are visited. Child
        // fragments nested inside them are not.
        val fragments = activity?.supportFragmentManager?.fragments

        fragments?.forEach { fragment ->
            if (fragment is BaseOrientSensitiveFragment) {
                fragment.onViewPagerAspectRatioChanged(aspectRatio)
            }
        }
    }

    /**
     * Notifies child fragments of ViewPager2 dimension changes
     * This method handles both regular and orientation-aware adapters
     */
    private fun notifyFragmentsOfDimensionChange(width: Int, height: Int) {
        viewPager?.let { vp ->
            if (width > 0 && height > 0) {
                // For example, 1080 / 1920 gives 0.5625. Both values are positive here, so there
                // is no division by zero.
                val aspectRatio = width.toFloat() / height.toFloat()

                try {
                    // Check if the adapter is orientation-aware
                    val adapter = vp.adapter
                    if (adapter is OrientationAwareFragmentStateAdapter) {
                        adapter.notifyFragmentsOfDimensionChange(width, height)
                    } else {
                        // Fallback: directly notify orientation-sensitive fragments
                        // This handles cases where standard FragmentStateAdapter is used
                        notifyFragmentsDirectly(aspectRatio)
                    }
                } catch (e: Exception) {
                    Log.e("OrientationAwareVP2Helper", "Failed to notify fragments of aspect ratio change", e)
                }
            }
        }
    }
}
