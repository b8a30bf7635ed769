/*
 * Passes a click on the back arrow to the view model's back navigation, with tracking on.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.view.View

/** The sheet's back arrow. */
internal class NavigateBackListener(private val sheet: ShoppingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.viewModel.onBackButtonPressed(isSendingTracking = true)
    }
}
