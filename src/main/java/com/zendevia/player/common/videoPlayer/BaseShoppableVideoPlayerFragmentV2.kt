/*
 * Adds a shopping overlay and optional product cards on top of the base player fragment. When the
 * fragment's scope has a parent, onViewCreated wires the overlay's shown and dismiss listeners,
 * sets up the product cards, hides the overlay whenever picture-in-picture starts and, if
 * hydration is enabled, hydrates products on each emission of the products flow. Showing the
 * overlay pauses video, hides the other controls from accessibility and enables a back callback
 * that forwards back presses to the overlay. Dismissing it reverses these steps. Subclasses supply
 * the overlay, products and element id, and react through the open hooks.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.product.Product
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

abstract class BaseShoppableVideoPlayerFragmentV2: BasePlayerFragment() {

    /**
     * Set to true by the overlay's shown listener and to false by its dismiss listener.
     * onPictureInPictureModeChanged reads it to decide whether to touch playback.
     */
    var isShoppingOpen: Boolean = false
        private set

    /**
     * Created disabled, so back presses pass to other handlers until the overlay is shown. The
     * listeners in init toggle it.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            shoppingOverlay.backButtonPressed()
        }
    }

    abstract val shoppingOverlay: ShoppingOverlay
    internal open val productCardsView: HighlightProductsViewForVideoV2? = null
    abstract val products: MutableStateFlow<List<Product>>
    abstract val feedElementId: String

    // Resolved lazily from the DI scope; a missing value is an error.
    private val showProductCard: Boolean by ParametersHolder().let { paramsHolder ->
        SynchronizedLazyImpl({
            // The key uses the boxed Boolean class, so the lookup must match a value registered
            // under that class.
            val key = createKey("PLAYER_SHOW_PRODUCT_CARD", Boolean::class.javaObjectType)
            scope.provideOrNull(key, paramsHolder)
                ?: error("No value found for type ${Boolean::class.javaObjectType}")
        }, null)
    }
    /**
     * With no parent scope, onAttach, onDetach and the setup in onViewCreated return early.
     * onDestroyView still destroys the overlay.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    /**
     * The overlay is prepared only if products are already non-empty at this point. Later
     * emissions reach the overlay only through the hydration collector in onViewCreated.
     */
    private fun init(overlay: ShoppingOverlay) {
        overlay.setParentScopeId(scope.scopeId)
        if (products.value.isNotEmpty()) {
            overlay.prepare(feedElement, products.value, parentLifecycle = lifecycle, fragmentManager = childFragmentManager)
        }
        overlay.setOnDismissListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
            isShoppingOpen = false
            // playPause is called only when this element is the visible one and the app is not in
            // picture-in-picture. It follows the pause made when the overlay was shown.
            if (playerSharedViewModel.visibleElementId.value == feedElementId &&
                !pipObservable.isInPipMode(embedInstanceId)
            ) {
                videoPlayerView.playPause()
            }
            onShoppingClosed()
            updateNonShoppingOverlayAccessibility(true)
            onBackPressedCallback.isEnabled = false
        }

        overlay.setOnShownListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
            isShoppingOpen = true
            videoPlayerView.pause()
            onShoppingOpen()
            updateNonShoppingOverlayAccessibility(false)
            // Back handling is enabled only while the overlay is shown and is disabled again on
            // dismiss.
            onBackPressedCallback.isEnabled = true
        }

        overlay.setOnShoppingEventListener { event ->
            handleShoppingEvent(event, feedElement)
        }
    }

    private fun initShoppingCards(){
        productCardsView?.let { safeProductCardView ->
            safeProductCardView.init(embedInstanceId, products.value, feedElement)
            safeProductCardView.visibility = if (isProductCardsVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Passing false hides the whole subtree of each control from screen readers. Passing true sets
     * YES rather than restoring any earlier value.
     */
    private fun updateNonShoppingOverlayAccessibility(isEnabled: Boolean) {
        val importantForAccessibility = if (isEnabled) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        playerControlView.importantForAccessibility = importantForAccessibility
        enhanceCloseView.importantForAccessibility = importantForAccessibility
        muteToggle.importantForAccessibility = importantForAccessibility
        btnMore.importantForAccessibility = importantForAccessibility
        previousNextPreviousVideoBinding.imgArrowPrevVideo.importantForAccessibility = importantForAccessibility
        previousNextPreviousVideoBinding.imgArrowNextVideo.importantForAccessibility = importantForAccessibility
        // The play-pause controller's accessibility is changed only when it is a ViewGroup.
        playPauseController.let { playPauseController ->
            if (playPauseController is ViewGroup) playPauseController.importantForAccessibility = importantForAccessibility
        }
        productCardsView?.let { productCardsView -> productCardsView.importantForAccessibility = importantForAccessibility }
    }


    open fun handleShoppingEvent(event: ShoppingTrackingEvent, feedElement: FeedElement) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (initializationSkipped) {
            return
        }
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        if (initializationSkipped) {
            return
        }
        onBackPressedCallback.remove()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        val isVisibleElement = playerSharedViewModel.visibleElementId.value == feedElementId
        if (isShoppingOpen) {
            // This applies only while shopping is open. Entering picture-in-picture with this
            // element visible resumes the video. Leaving picture-in-picture, or entering it while
            // another element is visible, pauses it.
            if (isInPictureInPictureMode && isVisibleElement) videoPlayerView.resume() else videoPlayerView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) {
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initializationSkipped) {
            init(shoppingOverlay)
            initShoppingCards()
            productCardsView?.visibility = if (isProductCardsVisible) View.VISIBLE else View.GONE

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest runs within the view lifecycle scope, so it stops when the view is
                // destroyed.
                pipObservable.isInPipModeStateFlow.collectLatest { isInPipMode ->
                    if (isInPipMode) {
                        shoppingOverlay.hide()
                    }
                }
            }

            if (shoppingOverlay.isProductHydrationEnabled()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each emission hydrates the current products.value, not the emitted list.
                    products.collect {
                        try {
                            val hydratedProducts = shoppingOverlay.requestHydration(products.value)
                            shoppingOverlay.updateProducts(hydratedProducts)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the collector stops with the view
                            // lifecycle. Any other exception is swallowed, and the loop waits for
                            // the next emission.
                            throw e
                        } catch (e: Exception) {
                            // Hydration failures keep the current products.
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shoppingOverlay.destroy()
    }

    open fun onShoppingClosed() = Unit
    open fun onShoppingOpen() = Unit

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        productCardsView?.onVisibilityChanged(isVisible)
    }

    /**
     * The cards show only when the injected flag is true and products are non-empty. For example,
     * a true flag with an empty list gives false, so the cards are GONE.
     */
    val isProductCardsVisible: Boolean
        get() = showProductCard && products.value.isNotEmpty()
}
