package com.torbedex.bridge.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment transactions of the bridge's views.
 */
object FWFragmentUtil {
    /** Removes [fragment] from [activity] when it is added there; state already saved does not stop it. */
    @JvmStatic
    fun removeFragment(activity: FragmentActivity, fragment: Fragment) {
        if (!fragment.isAdded || activity.isDestroyed) return
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
}
