/*
 * Models UI actions as a sealed set whose only case is a click carrying the clicked Product.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import com.zendevia.common.product.Product

internal sealed class UiAction {
    data class OnProductClicked(val product: Product) : UiAction()
}
