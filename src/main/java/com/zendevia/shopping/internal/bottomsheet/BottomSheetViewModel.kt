package com.zendevia.shopping.internal.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendevia.common.product.Product
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.error.shopping.ShoppingError
import com.zendevia.logger.DefaultLogWriter
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.internal.shared.SheetContent
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.shopping.view.ShoppingCtaButton
import com.zendevia.shopping.view.ShoppingCtaSecondaryButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeoutOrNull

/** How long a CTA click waits for the host to report its outcome. */
private const val CTA_TIMEOUT_MILLIS = 10_000L

/** The page the sheet shows. */
internal data class SheetState(val content: SheetContent)

/**
 * The sheet's view state: whether the product's own CTA replaces the default one, the CTA
 * button's look, and the secondary button's (null: the product has no secondary CTA).
 */
internal data class BottomSheetUiState(
    val customCtaEnabled: Boolean,
    val ctaOptions: ShoppingCtaButton.UiState,
    val secondaryCtaOptions: ShoppingCtaSecondaryButton.UiState? = null,
)

/**
 * The sheet's page, CTA and cart logic over the player's [SharedViewModel].
 */
internal class BottomSheetViewModel(
    val sharedViewModel: SharedViewModel,
    val shoppingImpl: ShoppingImpl,
) : ViewModel() {

    val logger: DefaultLogWriter = object : DefaultLogWriter {
        override val tag: String = "Shopping"
    }

    val sheetState: StateFlow<SheetState> = sharedViewModel.content
        .map { SheetState(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SheetState(sharedViewModel.content.value))

    private val mutableUiState = MutableStateFlow(enabledState(product = null))
    val uiState: StateFlow<BottomSheetUiState> = mutableUiState.asStateFlow()

    private val mutableCloseRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Back on the products page, or the host's dismiss(). */
    val closeRequests: Flow<Unit> = merge(
        mutableCloseRequests,
        shoppingImpl.actions.filter { it is ShoppingImpl.Action.Dismiss }.map { }
    )

    var ctaJob: Job? = null

    var secondaryCtaJob: Job? = null

    init {
        combine(sharedViewModel.selection, shoppingImpl.viewOptions) { selection, _ ->
            enabledState(selection?.product)
        }.onEach { mutableUiState.value = it }.launchIn(viewModelScope)
        // The host's loader on the primary CTA: Loading shows it, an outcome ends it.
        shoppingImpl.actions.filterIsInstance<ShoppingImpl.Action.CtaButtonStatus>().filter { !it.secondary }
            .onEach {
                mutableUiState.value = if (it.status == Shopping.CtaButtonStatus.Loading) {
                    loadingState(mutableUiState.value)
                } else {
                    enabledState(sharedViewModel.selection.value?.product)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A product's own CTA replaces the primary one when it hides it; otherwise it is the
     * secondary button.
     */
    private fun enabledState(product: Product?): BottomSheetUiState {
        val options = shoppingImpl.viewOptions.value.productDetailsOptions.shoppingCtaButtonOptions
        return BottomSheetUiState(
            customCtaEnabled = product?.isCustomCtaPrimary == true,
            secondaryCtaOptions = product?.secondaryCTAText?.let {
                ShoppingCtaSecondaryButton.UiState.enabled(it, options.loaderColor)
            },
            ctaOptions = ShoppingCtaButton.UiState.enabled(
                defaultText = options.text,
                text = product?.primaryCTAText,
                backgroundColor = options.backgroundColor,
                textColor = options.textColor,
                fontSize = options.fontSize,
                typeface = options.typeface,
                loaderColor = options.loaderColor,
            )
        )
    }

    /** Shows the loader until the host reports the primary CTA's outcome, or reports a timeout. */
    suspend fun awaitCtaClick() = awaitCtaStatus(secondary = false)

    suspend fun awaitSecondaryClick() = awaitCtaStatus(secondary = true)

    private suspend fun awaitCtaStatus(secondary: Boolean) {
        val before = mutableUiState.value
        if (!secondary) {
            mutableUiState.value = loadingState(before)
        }
        // The host's Loading is no outcome.
        val status = withTimeoutOrNull(CTA_TIMEOUT_MILLIS) {
            shoppingImpl.actions.filterIsInstance<ShoppingImpl.Action.CtaButtonStatus>()
                .first { it.secondary == secondary && it.status != Shopping.CtaButtonStatus.Loading }
        }
        if (status == null) {
            shoppingImpl.reportError(ShoppingError.CtaButtonClickError.Timeout)
        }
        if (!secondary) {
            mutableUiState.value = before
        }
    }

    private fun loadingState(state: BottomSheetUiState) = state.copy(
        ctaOptions = ShoppingCtaButton.UiState.loading(state.ctaOptions.loaderColor, state.ctaOptions.backgroundColor)
    )

    /** Options go back to the details, details to the list; on the list the sheet closes. */
    fun onBackButtonPressed(isSendingTracking: Boolean) {
        when (sheetState.value.content) {
            SheetContent.OPTIONS -> sharedViewModel.changeContent(SheetContent.PRODUCT_DETAILS)
            SheetContent.PRODUCT_DETAILS -> {
                sharedViewModel.changeContent(SheetContent.PRODUCTS)
                sharedViewModel.selection.value?.takeIf { isSendingTracking }?.let {
                    sharedViewModel.track(
                        ShoppingTrackingEvent.DismissProductSummary(
                            it.toProductPayload(),
                            if (sharedViewModel.drawerState.value == BottomSheetBehavior.STATE_EXPANDED) {
                                ShoppingEvent.EventTrackingDrawerState.FULL
                            } else {
                                ShoppingEvent.EventTrackingDrawerState.PARTIAL
                            }
                        )
                    )
                }
            }
            SheetContent.PRODUCTS -> mutableCloseRequests.tryEmit(Unit)
        }
    }

    /** The cart button: tracked, then handed to the host when the cart is the host's. */
    fun onCartClick() {
        sharedViewModel.selection.value?.let {
            sharedViewModel.track(ShoppingTrackingEvent.ClickShoppingCart(it.toProductPayload()))
        }
        if (shoppingImpl.cartBehaviour == Shopping.CartBehaviour.Callback) {
            shoppingImpl.onCartClickListener?.onCartClick(sharedViewModel.currentVideoInfo())
        }
    }
}
