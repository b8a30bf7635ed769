/*
 * Adds a shopping overlay and optional product cards to a video player fragment. When the view is
 * created, the overlay's shown and dismissed listeners are wired. They pause or resume playback,
 * switch accessibility of the other player controls and enable a back-press callback that forwards
 * to the overlay; isShoppingOpen tracks which state holds. A picture-in-picture flow hides the
 * overlay, and when hydration is enabled each emission of products is sent through the overlay and
 * the result pushed back. All of this setup is skipped when the scope has no parent scope.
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
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseShoppableVideoPlayerFragment : BasePlayerFragment() {

    abstract val feedElementId: String

    abstract val shoppingOverlay: ShoppingOverlay

    /**
     * Read through value during setup; when hydration is enabled it is also collected, so each new
     * emission triggers another hydration request.
     */
    abstract val products: MutableStateFlow<List<Product>>

    /**
     * Changed only by the overlay's shown and dismissed listeners and read by
     * onPictureInPictureModeChanged.
     */
    var isShoppingOpen: Boolean = false
        private set

    /**
     * Product cards shown over the video player, if any.
     */
    internal open val productCardsView: HighlightProductsViewForVideoV1? = null

    /**
     * Whether to show a product card over the player.
     */
    private val showProductCard: Boolean by lazy {
        // Resolved lazily on the first read of isProductCardsVisible; if the scope provides no
        // value, that read throws instead of defaulting to false.
        val key = createKey("PLAYER_SHOW_PRODUCT_CARD", Boolean::class.javaObjectType)
        scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type " + Boolean::class.javaObjectType)
    }

    /**
     * True if the initialization has to be skipped.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    /**
     * Enabled while the shopping overlay is open.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            /**
             * Forwards the back press to the shopping overlay.
             */
            override fun handleOnBackPressed() {
                shoppingOverlay.backButtonPressed()
            }
        }

    /**
     * Initialize the shopping overlay with
     * default parameters.
     */
    private fun init(overlay: ShoppingOverlay) {
        overlay.setParentScopeId(scope.scopeId)

        // The overlay is prepared only when products are already present at this point; an empty
        // list leaves it unprepared, though the listeners below are still set.
        if (products.value.isNotEmpty()) {
            overlay.prepare(
                feedElement = feedElement,
                products = products.value,
                parentLifecycle = lifecycle,
                fragmentManager = childFragmentManager,
            )
        }

        overlay.setOnDismissListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
            isShoppingOpen = false
            // Playback toggles back on only if this element is still the visible one and the
            // player is not in picture-in-picture; for example, after swiping to another element
            // while shopping, this video stays paused.
            val willVideoContinue = playerSharedViewModel.visibleElementId.value == feedElementId && !pipObservable.isInPipMode(embedInstanceId)
            if (willVideoContinue) videoPlayerView.playPause()
            onShoppingClosed()
            updateNonShoppingOverlayAccessibility(isEnabled = true)
            // Disabling the callback lets back presses reach other handlers again once the overlay
            // is gone.
            onBackPressedCallback.isEnabled = false
        }
        overlay.setOnShownListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
            isShoppingOpen = true
            videoPlayerView.pause()
            onShoppingOpen()
            updateNonShoppingOverlayAccessibility(isEnabled = false)
            // From here until dismissal, back presses go to the overlay instead of the activity.
            onBackPressedCallback.isEnabled = true
        }
        overlay.setOnShoppingEventListener { event -> handleShoppingEvent(event, feedElement) }
    }

    private fun initShoppingCards() {
        productCardsView?.init(
            embedInstanceId,
            products.value,
            feedElement,
        )
        productCardsView?.visibility = if (isProductCardsVisible) View.VISIBLE else View.GONE
    }

    /**
     * Updates the accessibility importance of all non-shopping overlays used in the player view.
     *
     * @param isEnabled Whether to enable or disable accessibility for the elements.
     */
    private fun updateNonShoppingOverlayAccessibility(isEnabled: Boolean) {
        // NO_HIDE_DESCENDANTS hides each listed view and all its children from accessibility
        // services, so while shopping is open only the overlay is reachable.
        val importance = if (isEnabled) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        playerControlView.setImportantForAccessibility(importance)
        enhanceCloseView.setImportantForAccessibility(importance)
        muteToggle.setImportantForAccessibility(importance)
        btnMore.setImportantForAccessibility(importance)
        previousNextPreviousVideoBinding.imgArrowPrevVideo.setImportantForAccessibility(importance)
        previousNextPreviousVideoBinding.imgArrowNextVideo.setImportantForAccessibility(importance)
        productCardsView?.setImportantForAccessibility(importance)
        (playPauseController as? ViewGroup)?.setImportantForAccessibility(importance)
    }

    open fun handleShoppingEvent(event: ShoppingTrackingEvent, feedElement: FeedElement) {
        // Subclasses can add own handling
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is added only when setup runs; onDetach checks the same condition, so every
        // add is paired with a remove.
        if (initializationSkipped) return
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(
            onBackPressedCallback,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whether or not initialization was skipped, so destroy is called even on an overlay
        // that init never touched.
        shoppingOverlay.destroy()
    }

    override fun onDetach() {
        super.onDetach()
        if (initializationSkipped) return
        onBackPressedCallback.remove()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        val visible = playerSharedViewModel.visibleElementId.value == feedElementId
        // Acts only while shopping is open: entering picture-in-picture on the visible element
        // resumes the video, and any other change, or a hidden element, pauses it.
        if (isShoppingOpen) {
            if (isInPictureInPictureMode && visible) {
                videoPlayerView.resume()
            } else {
                videoPlayerView.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return
    }

    open fun onShoppingOpen() {
        // Subclasses can override
    }

    open fun onShoppingClosed() {
        // Subclasses can override
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (initializationSkipped) return

        // Listeners are attached before the cards and collectors start, so overlay events from any
        // later step are already handled.
        init(shoppingOverlay)

        initShoppingCards()

        productCardsView?.visibility = if (isProductCardsVisible) View.VISIBLE else View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection stops at onDestroyView; each true emission
            // hides the overlay, which fires its dismiss listener if it was open.
            pipObservable.isInPipModeStateFlow.collectLatest {
                if (it) {
                    shoppingOverlay.hide()
                }
            }
        }

        if (shoppingOverlay.isProductHydrationEnabled()) {
            viewLifecycleOwner.lifecycleScope.launch {
                products.collect {
                    try {
                        // Hydrates the current products value rather than the emitted list; if the
                        // request throws, the previously shown products stay.
                        val hydratedProducts = shoppingOverlay.requestHydration(products.value)
                        shoppingOverlay.updateProducts(hydratedProducts)
                    } catch (exception: Throwable) {
                        // Hydration failed, keep the current products
                    }
                }
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        productCardsView?.onVisibilityChanged(isVisible)
    }

    /**
     * False when the flag is off or the list is empty; for example, a true flag with zero products
     * gives GONE for the cards.
     */
    val isProductCardsVisible: Boolean
        get() = showProductCard && products.value.isNotEmpty()
}
