/*
 * Relays bottom sheet callbacks to the behaviour's touchOutsideListener. Each state change is
 * passed on, and expanded, collapsed and hidden states also get their own call. Slide direction is
 * found by comparing each offset with the previous one.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Turns the behaviour's state changes and slides into the calls of its sheet listener.
 */
internal class SheetCallback(
    private val behavior: BasicBottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Starts at 0, so a first slide with a positive offset counts as moving toward expansion.
     */
    private var lastOffset = 0f

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val listener = behavior.touchOutsideListener ?: return
        listener.onStateChanged(newState)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> listener.onExpanded()
            BottomSheetBehavior.STATE_COLLAPSED -> listener.onCollapsed()
            BottomSheetBehavior.STATE_HIDDEN -> listener.onDismissed()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Returning here leaves lastOffset unchanged, so the next comparison uses an older offset.
        val listener = behavior.touchOutsideListener ?: return
        // An equal offset counts as sliding away from expansion; for example, 0.5 after 0.5 calls
        // onSlideFromExpand.
        if (slideOffset > lastOffset) listener.onSlideToExpand() else listener.onSlideFromExpand()
        lastOffset = slideOffset
    }
}
