package com.zendevia.player.common.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Base FragmentStateAdapter that provides orientation and aspect ratio change notifications.
 */
abstract class OrientationAwareFragmentStateAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // Current orientation state
    private var currentAspectRatio: Float? = null
    private var currentWidth: Int = 0
    private var currentHeight: Int = 0

    /**
     * Notify a fragment of the current aspect ratio state.
     */
    fun notifyFragmentOfCurrentState(fragment: Fragment) {
        // Does nothing until a ratio has been recorded, so fragments created before the first
        // change receive no callback.
        currentAspectRatio?.let { aspectRatio ->
            if (fragment is BaseOrientSensitiveFragment) {
                fragment.onViewPagerAspectRatioChanged(aspectRatio, currentWidth, currentHeight)
            }
        }
    }

    /**
     * Notify all orientation-aware fragments of aspect ratio change.
     */
    fun notifyFragmentsOfAspectRatioChange(aspectRatio: Float, width: Int = 0, height: Int = 0) {
        // Stored before notifying so fragments attached later can be brought up to date through
        // notifyFragmentOfCurrentState.
        currentAspectRatio = aspectRatio
        currentWidth = width
        currentHeight = height

        // Notify all active fragments
        fragmentManager.fragments.forEach { fragment ->
            if (fragment is BaseOrientSensitiveFragment) {
                fragment.onViewPagerAspectRatioChanged(aspectRatio, width, height)
            }
        }
    }

    /**
     * Convenience method specifically for dimension changes.
     */
    fun notifyFragmentsOfDimensionChange(width: Int, height: Int) {
        // Skips zero or negative sizes, since a zero height would make the float division give
        // Infinity or NaN. Example: 1080 by 1920 gives 0.5625.
        if (width > 0 && height > 0) {
            val aspectRatio = width.toFloat() / height.toFloat()
            notifyFragmentsOfAspectRatioChange(aspectRatio, width, height)
        }
    }
}
