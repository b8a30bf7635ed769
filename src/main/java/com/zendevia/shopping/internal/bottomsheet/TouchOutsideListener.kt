package com.zendevia.shopping.internal.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The sheet's side of its behaviour: keeps the shared drawer state, hides the sheet on a touch
 * outside it, and passes every call on to the sheet's listener.
 */
internal class TouchOutsideListener(private val sheet: ShoppingBottomSheet) : ShoppingBottomSheetListener {

    override fun onStateChanged(newState: Int) {
        sheet.viewModel.sharedViewModel.drawerState.value = newState
        sheet.listener.onStateChanged(newState)
    }

    override fun onSlideToExpand() = sheet.listener.onSlideToExpand()

    override fun onSlideFromExpand() = sheet.listener.onSlideFromExpand()

    override fun onExpanded() = sheet.listener.onExpanded()

    override fun onCollapsed() = sheet.listener.onCollapsed()

    override fun onDismissed() {
        sheet.visibility = View.INVISIBLE
        sheet.listener.onDismissed()
    }

    override fun onTouchOutside() {
        if (sheet.visibility == View.VISIBLE && sheet.behavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            sheet.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        sheet.listener.onTouchOutside()
    }
}
