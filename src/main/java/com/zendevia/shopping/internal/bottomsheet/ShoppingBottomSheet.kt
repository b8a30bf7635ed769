/*
 * A bottom-sheet view that pages between product screens and drives a Material bottom sheet
 * behavior from view model state. setParentScopeId must run first: it binds the DI scope and
 * resolves the shared and sheet view models that initialize and every collector read. initialize
 * then sets up the pager, the sheet behavior, the click listeners and a set of main-thread
 * collectors. Sheet state picks the pager page and sheet height, UI state fills the CTA buttons,
 * the selection enables the CTA, and shared events open the sheet. CTA clicks read the current
 * selection, emit tracking events, check the ids and URL, and hand off to host listeners; release
 * undoes this setup.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.product.Product
import com.zendevia.datatracking.ShoppingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.error.shopping.ShoppingError
import com.zendevia.logger.LogTarget
import com.zendevia.shopping.Shopping
import com.zendevia.shopping.ShoppingCtaButtonOptions
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.databinding.FwShoppingShoppingBottomSheetBinding
import com.zendevia.shopping.internal.ProductPagerAdapter
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.buildAttributesSelection
import com.zendevia.shopping.internal.shared.ProductSelection
import com.zendevia.shopping.internal.shared.SharedEvent
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.shopping.internal.shared.SheetContent
import com.zendevia.shopping.internal.toProductPayload
import com.zendevia.shopping.view.ProductKeyMoment
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Fraction of the parent height at which the sheet rests when half-expanded, which show() uses for
 * product content.
 */
private const val DEFAULT_HALF_EXPANDED_RATIO = 0.8f

/**
 * Multiplier on the system screen height that gives the sheet's max height.
 */
private const val DEFAULT_MAX_HEIGHT_RATIO = 1.0f

/**
 * Custom implementation of shopping bottom sheet.
 * @param context The context of the view
 */
@SuppressLint("ViewConstructor")
internal class ShoppingBottomSheet(
    context: Context
) : FrameLayout(context), LifecycleObserver, ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = EmptyScope()

    /**
     * Inflated into this view at construction, so the child views exist before any setup call.
     */
    internal val binding: FwShoppingShoppingBottomSheetBinding =
        FwShoppingShoppingBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives every tracking event from the shared view model. It must be assigned before
     * initialize, because the collector calls it without checking.
     */
    lateinit var onShoppingEventListener: (ShoppingTrackingEvent) -> Unit

    /**
     * The sharedViewModel is set once the parentScopeId is set.
     */
    internal lateinit var sharedViewModel: SharedViewModel

    /**
     * The viewModel will be scoped once the parentScopeId is set
     *
     */
    internal lateinit var viewModel: BottomSheetViewModel

    /**
     * The supervisor job keeps one failing collector from cancelling the others. release cancels
     * only the children, so the scope itself stays usable for a later initialize.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    /**
     * Set by initialize from the CoordinatorLayout params of the sheet layout. It stays null
     * before then, so show() and the state collector change no sheet state.
     */
    internal var behavior: BasicBottomSheetBehavior<*>? = null

    /**
     * Must be assigned before a close request arrives; its onClose is called on the main looper.
     */
    lateinit var listener: ShoppingBottomSheetListener

    private var lifecycle: Lifecycle? = null

    /**
     * initialize reads this for the pager adapter and throws if setParentScopeId has not run.
     */
    private lateinit var parentScopeId: String

    /**
     * Resolved from scope on first use and then cached; fails with an error if the scope provides
     * no ShoppingImpl.
     */
    private val shoppingImpl: ShoppingImpl by ParametersHolder().let { parametersHolder ->
        SynchronizedLazyImpl<ShoppingImpl>({
            scope.provideOrNull(createKey("", ShoppingImpl::class.java), parametersHolder)
                ?: error("No value found for type ${ShoppingImpl::class.java}")
        }, null)
    }

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Page size hints for each new pager adapter; they apply only when pageRatio, pageWidth and
     * pageHeight are all non-null.
     */
    var pageRatio: Float? = null

    var pageWidth: Int? = null

    var pageHeight: Int? = null

    private val lifecycleObserver = ShoppingBottomSheetLifecycleObserver(this)

    private var pageChangeCallback: PageChangeCallback? = null

    fun initialize(
        feedElement: FeedElement,
        products: List<Product>,
        keyMoments: List<ProductKeyMoment>,
        lifecycle: Lifecycle,
        childFragmentManager: FragmentManager
    ) {
        // Kept so release can remove the observer.
        this.lifecycle = lifecycle
        // Adding an observer to a lifecycle that is already resumed replays the callbacks at once.
        // onResume can therefore fire here and read viewModel, so setParentScopeId must already
        // have run.
        lifecycle.addObserver(lifecycleObserver)

        binding.bottomSheetPager.adapter =
            ProductPagerAdapter(
                parentScopeId = parentScopeId,
                shoppingImpl = shoppingImpl,
                childFragmentManager = childFragmentManager,
                lifecycle = (context as FragmentActivity).lifecycle
            )

        // apply the stored page dimensions to the new adapter
        pageRatio?.let { ratio ->
            pageWidth?.let { width ->
                pageHeight?.let { height ->
                    (binding.bottomSheetPager.adapter as? ProductPagerAdapter)
                        ?.setPageDimensions(ratio, width, height)
                }
            }
        }
        // Swiping is off, so the page changes only when observeSheetState sets it from the sheet
        // content.
        binding.bottomSheetPager.isUserInputEnabled = false
        // Keeps the pager out of its parent's saved state, so a restore does not bring back its
        // page from there.
        binding.bottomSheetPager.isSaveFromParentEnabled = false
        // Kept so release can unregister this same callback.
        pageChangeCallback = PageChangeCallback(this).also {
            binding.bottomSheetPager.registerOnPageChangeCallback(it)
        }

        setupClickListeners(binding)

        (binding.bottomSheetLayout.layoutParams as? CoordinatorLayout.LayoutParams
            ?: error("Not a child of CoordinatorLayout"))
            .let { it.behavior as? BottomSheetBehavior<*> ?: error("Not associated with BottomSheetBehavior") }
            .let { it as BasicBottomSheetBehavior<*> }.apply {
                // The lookup above throws if the layout is not in a CoordinatorLayout or has no
                // BottomSheetBehavior. The cast throws if the behavior is not a
                // BasicBottomSheetBehavior. The sheet starts collapsed and stays that way until
                // show() raises it.
                state = BottomSheetBehavior.STATE_COLLAPSED
                addBottomSheetCallback(stateCallback)
                // the parent scope has to be set before the sheet is attached
                parentScopeId
                touchOutsideListener = TouchOutsideListener(this@ShoppingBottomSheet)
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                halfExpandedRatio = DEFAULT_HALF_EXPANDED_RATIO
                // Uses the system display height, not this view's parent; for example, a 2400 px
                // display gives maxHeight 2400 at ratio 1.0.
                maxHeight = (screenHeight * DEFAULT_MAX_HEIGHT_RATIO).toInt()
                // Material then skips the collapsed state when hiding a sheet that has been
                // expanded.
                skipCollapsed = true
            }.also {
                behavior = it
            }

        // Each collector runs on the main thread in coroutineScope until release cancels it.
        coroutineScope.launch { observeSheetState() }
        coroutineScope.launch { observeEvents() }
        // Opens the sheet whenever the shared view model emits ShowProductDetails.
        coroutineScope.launch { sharedViewModel.events.collect { if (it == SharedEvent.ShowProductDetails) show() } }
        coroutineScope.launch { observeProducts() }
        coroutineScope.launch {
            viewModel.uiState.collect {
                binding.btnCta.bind(it.ctaOptions)
                // The secondary footer shows only while secondary CTA options are present.
                binding.flFooterSecondary.isVisible = it.secondaryCtaOptions != null
                it.secondaryCtaOptions?.let(binding.btnCtaSecondary::bind)
            }
        }
        coroutineScope.launch {
            // combine emits only after both flows have a value, then again on each change of
            // either one. The cart icon hides for NoCart and shows as empty when the count is
            // zero.
            combine(shoppingImpl.cartBehaviours, shoppingImpl.cartItemCount, ::Pair).collect { (behaviour, count) ->
                binding.ivShoppingCart.isVisible = behaviour != Shopping.CartBehaviour.NoCart
                binding.ivShoppingCart.setIsEmpty(count == 0)
            }
        }

        sharedViewModel.let { sharedVm ->
            if (sharedVm.scope == null) {
                sharedVm.scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            }
            // Sends each new pair of feed and drawer state to onDrawerStateChanged. This runs in
            // the shared scope, not in this view's scope.
            sharedVm.scope?.let { scp ->
                combine(
                    sharedVm.feedState,
                    sharedVm.drawerState
                ) { feedState, drawerState ->
                    feedState to drawerState
                }.onEach { (feedState, drawerState) ->
                    sharedVm.onDrawerStateChanged(feedState, drawerState)
                }
                    .launchIn(scp)
            }
            feedElement.let { sharedVm.feedElement = it }

            // With products, the first one becomes the selected product. With none, the selection
            // is cleared, and observeProducts then disables the CTA.
            if (products.isNotEmpty()) {
                sharedVm.keyMoments = keyMoments
                // Finds the key moment whose product has the same internalId as the first product.
                // Its onClicked goes into the selection, or null if none matches.
                val keyMoment = keyMoments.firstOrNull {
                    it.product.internalId == products.first().internalId
                }
                val product = products.first()
                // Pending attributes are used once: they go into the new selection and are
                // cleared, so a later initialize does not apply them again.
                val pending = sharedVm.pendingAttributes ?: listOf()
                sharedVm.pendingAttributes = null
                sharedVm.mutableSelection.update {
                    ProductSelection(
                        products = products,
                        attributes = product.buildAttributesSelection(),
                        product = products.first(),
                        selectedUnit = null,
                        isFromKeyMoment = sharedVm.keyMoments.any {
                            // isFromKeyMoment is true when any key moment's product shares the
                            // first product's internalId.
                            it.product.internalId == product.internalId
                        },
                        pendingAttributes = pending,
                        onClicked = keyMoment?.onClicked
                    )
                }
                // The content is set to PRODUCTS first. publishSelection then runs later in the
                // shared scope, not inline.
                sharedVm.changeContent(SheetContent.PRODUCTS)
                sharedVm.scope?.launch {
                    sharedVm.publishSelection()
                }
            } else {
                sharedVm.mutableSelection.value = null
            }
        }

        // Started last, after the shared selection and content above are set.
        coroutineScope.launch { observeCloseRequests() }
    }

    /**
     * The pager page index is the ordinal of the sheet content, so page N shows the content whose
     * ordinal is N. Non-product content that appears while the sheet is half-expanded is raised to
     * expanded, matching what show() picks.
     */
    private suspend fun observeSheetState() {
        viewModel.sheetState.collect { sheetState ->
            binding.bottomSheetPager.setCurrentItem(sheetState.content.ordinal, false)
            // Details and options show expanded, as show() opens them.
            if (sheetState.content != SheetContent.PRODUCTS && behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private suspend fun observeEvents() {
        sharedViewModel.trackingEvents.collect { event ->
            onShoppingEventListener(event)
        }
    }

    private suspend fun observeProducts() {
        sharedViewModel.selection.collect { selection ->
            binding.btnCta.isEnabled = selection != null
        }
    }

    /**
     * Posting runs onClose on a later main-looper turn, outside the collector; release drops any
     * post still waiting.
     */
    private suspend fun observeCloseRequests() {
        viewModel.closeRequests.collect {
            uiHandler.post { listener.onClose() }
        }
    }

    /**
     * Needs viewModel to be set. It refreshes maxHeight from the current display height and opens
     * half-expanded for PRODUCTS content, or expanded for any other content.
     */
    fun show() {
        this.visibility = View.VISIBLE
        behavior?.maxHeight =
            (Resources.getSystem().displayMetrics.heightPixels * DEFAULT_MAX_HEIGHT_RATIO).toInt()
        behavior?.state = if (viewModel.sheetState.value.content == SheetContent.PRODUCTS) {
            BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The guard lets release run even when setParentScopeId never did. It cancels the shared
     * scope, removes the lifecycle observer, cancels the collectors and pending posts, detaches
     * the page callback and adapter, then unbinds DI. initialize must run again before the sheet
     * is used again.
     */
    fun release() {
        if (::sharedViewModel.isInitialized) {
            sharedViewModel.let {
                it.scope?.cancel()
                it.scope = null
            }
        }
        lifecycle?.removeObserver(lifecycleObserver)
        behavior?.touchOutsideListener = null
        // Only the children are cancelled, so the scope stays active for new launches.
        coroutineScope.coroutineContext.cancelChildren()
        uiHandler.removeCallbacksAndMessages(null)
        pageChangeCallback?.let { binding.bottomSheetPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        binding.bottomSheetPager.adapter = null
        unbindDi()
    }

    /**
     * Returns true for every touch that reaches this view, so taps on empty parts of the sheet are
     * consumed here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        // absorb touch events to prevent them from passing through currently active view underneath
        true

    private fun setupClickListeners(binding: FwShoppingShoppingBottomSheetBinding) {
        binding.ivNavigateBack.setOnSingleClick(NavigateBackListener(this))
        binding.btnCta.setOnClickListener(::onCtaButtonClick)
        binding.btnCtaSecondary.setOnClickListener(::onCtaSecondaryButtonClick)
        binding.ivShoppingCart.setOnSingleClick(CartClickListener(this))
    }

    /**
     * Reads the selection once, tracks the click, then checks product id, unit id and unit URL in
     * that order. Next it calls the host listener, or if none is set it emits CustomCtaUrl and
     * reports an error. A null selection reports InvalidState and then NullProductId.
     */
    private fun onCtaButtonClick(@Suppress("UNUSED_PARAMETER") clickedView: View) {
        val ctaState = viewModel.uiState.value
        val isProductCheckEnabled = ctaState.customCtaEnabled
        val selection = viewModel.sharedViewModel.selection.value
        // This does not return, so the flow goes on and stops at the productId check below.
        if (selection == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.InvalidState)
        }

        // Emit error event if attributes exist but no unit is selected
        viewModel.sharedViewModel.selection.value?.let {
            val hasAttributes = it.attributes.isNotEmpty()
            val noUnitSelected = it.productUnit() == null
            // Attributes with no chosen unit emit ProductUnitRequired and stop before any tracking
            // or error report.
            if (hasAttributes && noUnitSelected) {
                viewModel.sharedViewModel.track(SharedEvent.ProductUnitRequired)
                return
            }
        }

        val finalProductUnit = selection?.productUnit()
        // customCtaEnabled selects the custom CTA event and the product's customCTAUrl; otherwise
        // the default event and the unit URL are used.
        if (isProductCheckEnabled) {
            val customCTATitle = selection?.product?.customCTATitle.orEmpty()
            selection?.let {
                // Tracking happens before the checks below, so a tracked click can still end in a
                // reported error. Only a drawer state of STATE_EXPANDED is tracked as FULL; any
                // other state is PARTIAL.
                viewModel.sharedViewModel.track(
                    ShoppingTrackingEvent.CustomCtaButtonClick(
                        it.toProductPayload(),
                        if (viewModel.sharedViewModel.drawerState.value == BottomSheetBehavior.STATE_EXPANDED) {
                            ShoppingEvent.EventTrackingDrawerState.FULL
                        } else {
                            ShoppingEvent.EventTrackingDrawerState.PARTIAL
                        },
                        it.productUnit()?.url.orEmpty(),
                        customCTATitle,
                        true,
                    )
                )
            }
        } else {
            val defaultText = viewModel.uiState.value.ctaOptions.defaultText
            selection?.let {
                // NONE has no label of its own and is tracked as SHOP_NOW.
                val ctaLabel = when (defaultText) {
                    ShoppingCtaButtonOptions.Text.ADD_TO_CART -> ShoppingEvent.AddToCart.CtaLabel.ADD_TO_CART
                    ShoppingCtaButtonOptions.Text.SHOP_NOW -> ShoppingEvent.AddToCart.CtaLabel.SHOP_NOW
                    ShoppingCtaButtonOptions.Text.NONE -> ShoppingEvent.AddToCart.CtaLabel.SHOP_NOW
                }
                viewModel.sharedViewModel.track(
                    ShoppingTrackingEvent.CtaButtonClick(
                        it.toProductPayload(),
                        if (viewModel.sharedViewModel.drawerState.value == BottomSheetBehavior.STATE_EXPANDED) {
                            ShoppingEvent.EventTrackingDrawerState.FULL
                        } else {
                            ShoppingEvent.EventTrackingDrawerState.PARTIAL
                        },
                        it.productUnit()?.url.orEmpty(),
                        ctaLabel
                    )
                )
            }
        }

        val productId = selection?.product?.id
        val productUnitId = finalProductUnit?.id
        val link = finalProductUnit?.url

        // Used only for the CustomCtaUrl event when no listener is set.
        val ctaUrl = if (isProductCheckEnabled) selection?.product?.customCTAUrl else finalProductUnit?.url
        if (productId == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductId)
            return
        }
        if (productUnitId == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductUnitId)
            return
        }

        if (link == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductUrl)
            return
        }

        val videoInfo = viewModel.sharedViewModel.currentVideoInfo()

        val listener = viewModel.shoppingImpl.onCtaButtonClickListener
        if (listener == null) {
            // With no listener, the URL goes to the shared view model as an event, and the missing
            // listener is both reported and logged.
            viewModel.sharedViewModel.track(SharedEvent.CustomCtaUrl(ctaUrl))
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullCartActionListener)
            viewModel.logger.w(
                "OnCtaButtonClickListener not set!\nUse TorbeDex.shopping.setOnCartActionListener() to set the listener",
                LogTarget.EXTERNAL
            )
        } else {
            listener.onCtaButtonClick(
                productId,
                productUnitId,
                link,
                videoInfo,
                viewModel.sharedViewModel.selection.value?.product
            )
        }

        // Cancelling the old job first keeps at most one awaitCtaClick job running; it is launched
        // again even when no listener was set.
        viewModel.ctaJob?.cancel()
        viewModel.ctaJob = null
        viewModel.ctaJob = viewModel.viewModelScope.launch {
            viewModel.awaitCtaClick()
        }
    }

    /**
     * Always tracks a custom CTA click with the flag false, then checks the ids and URL like the
     * primary button. With no listener it only emits CustomCtaUrl with the product's customCTAUrl
     * and reports no error.
     */
    private fun onCtaSecondaryButtonClick(@Suppress("UNUSED_PARAMETER") clickedView: View) {
        val currentSelection = viewModel.sharedViewModel.selection.value
        val selectedUnit = currentSelection?.productUnit()
        val product = currentSelection?.product
        val customCTATitle = product?.customCTATitle.orEmpty()
        currentSelection?.let {
            viewModel.sharedViewModel.track(
                ShoppingTrackingEvent.CustomCtaButtonClick(
                    it.toProductPayload(),
                    if (viewModel.sharedViewModel.drawerState.value == BottomSheetBehavior.STATE_EXPANDED) {
                        ShoppingEvent.EventTrackingDrawerState.FULL
                    } else {
                        ShoppingEvent.EventTrackingDrawerState.PARTIAL
                    },
                    it.productUnit()?.url.orEmpty(),
                    customCTATitle,
                    false,
                )
            )
        }

        val productId = product?.id
        val unitId = selectedUnit?.id
        val url = selectedUnit?.url
        val secondaryCtaUrl = product?.customCTAUrl
        if (productId == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductId)
            return
        }
        if (unitId == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductUnitId)
            return
        }
        if (url == null) {
            viewModel.shoppingImpl.reportError(ShoppingError.CtaButtonClickError.NullProductUrl)
            return
        }
        val videoInfo = viewModel.sharedViewModel.currentVideoInfo()
        val listener = viewModel.shoppingImpl.onCtaSecondaryButtonClickListener
        if (listener == null) {
            viewModel.sharedViewModel.track(SharedEvent.CustomCtaUrl(secondaryCtaUrl))
        } else {
            listener.onCtaSecondaryButtonClick(
                productId,
                unitId,
                url,
                videoInfo,
                viewModel.sharedViewModel.selection.value?.product
            )
        }

        // Same single-job rule as the primary CTA, here for awaitSecondaryClick.
        viewModel.secondaryCtaJob?.cancel()
        viewModel.secondaryCtaJob = null
        viewModel.secondaryCtaJob = viewModel.viewModelScope.launch {
            viewModel.awaitSecondaryClick()
        }
    }

    /**
     * Sets the parent scope id.
     * It essentially changes the scope of the [ViewScopeComponent].
     * ViewModels will use this scope for injection.
     *
     * @param parentScopeId scope id
     */
    fun setParentScopeId(parentScopeId: String) {
        // Stored before binding so initialize can pass it to the pager adapter.
        this.parentScopeId = parentScopeId

        // rebind the DI scope of [ViewScopeComponent] with the current hierarchy
        unbindDi()
        bindDi(parentScopeId)

        // Throws when the newly bound scope provides no SharedViewModel.
        sharedViewModel = scope.provideOrNull(
            createKey("", SharedViewModel::class.java),
            ParametersHolder()
        ) ?: error("No value found for type ${SharedViewModel::class.java}")

        // scope the view model with the new `parentScopeId`
        val viewModelTypeKey = createKey("", BottomSheetViewModel::class.java)
        val factory = summonFactory(viewModelTypeKey, ParametersHolder()) as ViewModelProvider.Factory
        // The owner is searched for starting from this view, and the call throws when none is
        // found.
        val owner = view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        // The owner's default creation extras are passed when it has them; otherwise empty extras
        // are used.
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The key comes from the scope id, so the same id returns the stored instance, while a new
        // id creates a separate BottomSheetViewModel in the same store.
        viewModel = ViewModelProvider(owner.viewModelStore, factory, creationExtras)
            .get(viewModelTypeKey.getViewModelKey(scope.scopeId), BottomSheetViewModel::class.java)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
