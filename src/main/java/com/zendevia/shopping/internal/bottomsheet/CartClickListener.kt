/*
 * Passes a click on the sheet's cart button to the sheet view model's cart handling.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.view.View

/** The sheet's cart button. */
internal class CartClickListener(private val sheet: ShoppingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.viewModel.onCartClick()
    }
}
