/*
 * Lists the UI actions the live player handles: preparing and updating shopping products,
 * highlighting products, showing overlays and details, starting and stopping playback, subtitles,
 * and entering the livestream.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.product.Product

internal sealed class LiveUiAction {
    class PrepareShopping(val products: List<Product>) : LiveUiAction()

    /**
     * As a data class, two actions with equal id lists compare equal. PrepareShopping and the
     * other plain classes compare by identity instead.
     */
    data class HighlightProducts(val productIds: List<String>) : LiveUiAction()

    object ShowShoppingOverlay : LiveUiAction()

    class ShowShoppingProductDetails(val product: Product) : LiveUiAction()

    /**
     * startMuted is carried here so the decision is made when playback starts.
     */
    data class StartLivestreamPlayer(
        val providerInfo: LivestreamProviderInfo,
        val startMuted: Boolean,
    ) : LiveUiAction()

    object StopLivestreamPlayer : LiveUiAction()

    class RequestShoppingHydration(val products: List<Product>) : LiveUiAction()

    data class UpdateShoppingProducts(val products: List<Product>) : LiveUiAction()

    object SubtitleOpen : LiveUiAction()

    object SubtitleClose : LiveUiAction()

    object EnteredLivestream : LiveUiAction()
}
