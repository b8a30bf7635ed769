/*
 * Turns UI events for a livestream replay into one-shot player and shopping actions that the view
 * collects from actionFlow. onEvent sends each UiEvent to a handler, and the handlers emit Action
 * values through sendAction. OnUiLoaded starts the work: it loads replay caches, then observes
 * highlighted products, sends Prepare, and starts collecting products so that shopping is built
 * once with deals and disabled entities and later only updated. Visibility, picture-in-picture
 * state, the shopping-open flag and wasPlayingBeforeOnPause together decide when Play is sent.
 * Tracking calls go to TrackingCommander, with a payload built from the currently highlighted
 * product.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay

import androidx.lifecycle.viewModelScope
import com.zendevia.channelconn.deal.LivestreamProductDeal
import com.zendevia.channelconn.deal.applyDealToProduct
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.product.Product
import com.zendevia.utility.TimeHelper
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.TrackingCommander
import com.zendevia.player.common.videoPlayer.AutoPlayVideoViewModel
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.LoadReplayCachesUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ProceedReplayEventsPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.ResetReplayEventsToPositionUseCase
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ProductKeyMoment
import com.zendevia.uikit.toPlayable
import com.zendevia.utility.SingleEventFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter

internal class ReplayViewModel(
    internal val embedInstanceId: String,
    internal val streamable: Streamable,
    private val loadReplayCachesUseCase: LoadReplayCachesUseCase,
    private val proceedReplayEventsPositionUseCase: ProceedReplayEventsPositionUseCase,
    private val resetReplayEventsToPositionUseCase: ResetReplayEventsToPositionUseCase,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    private val logger: LivestreamLogger,
    private val livestreamEventPayloadBuilder: LivestreamEventPayloadBuilder,
    private val timeHelper: TimeHelper,
    internal val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    internal val detailsRepository: LivestreamDetailsRepository,
    internal val pipObservable: PipObservable,
    private val enableAutoPlayInStoryBlock: Boolean,
    private val handleAppearanceManually: Boolean,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val trackingCommander: TrackingCommander,
) : AutoPlayVideoViewModel(
    storyBlockObservable,
    storyBlockCompactStateProvider,
    enableAutoPlayInStoryBlock,
    handleAppearanceManually
) {
    /**
     * Only sendAction emits into this flow.
     */
    private val _actionFlow: MutableSharedFlow<Action> = SingleEventFlow()
    /**
     * Delegates to the property reference, so collectors get the same flow, exposed as a read-only
     * SharedFlow.
     */
    val actionFlow: SharedFlow<Action> by ::_actionFlow

    /**
     * Last visibility reported by OnUiVisibilityChanged. The picture-in-picture collector reads
     * it, and handleUiVisibilityChanged uses it to drop repeated values.
     */
    internal val latestVisibilityState = AtomicBoolean(false)

    /**
     * Filled from the livestream detail's disabledEntities when shopping is first prepared.
     * Products whose internalId is in this set are marked hidden, and clicks on them as
     * highlighted products are ignored.
     */
    internal val disabledEntityIds = mutableSetOf<String>()

    /**
     * Starts with the streamable's products and is replaced by updateProducts. The collector
     * started in handleUiLoaded reacts to each new list.
     */
    internal val products = MutableStateFlow(streamable.products)

    /**
     * Becomes true on the first product list with a visible item. After that, new lists only send
     * UpdateShopping and no longer fetch details or rebuild shopping.
     */
    internal var wasShoppingInit = false

    /**
     * Set by observeHighlightedProductEvents and null when nothing is highlighted. It is the only
     * product put in the replay tracking payload.
     */
    internal var highlightProduct: LivestreamProduct? = null
    /**
     * Holds the position last passed to the proceed or reset use case.
     */
    private var currentPosition = 0L
    /**
     * Toggled by OnShoppingOpened and OnShoppingClosed. While it is true, neither resume nor
     * visibility changes send Play.
     */
    private var isShoppingOpen = false

    init {
        viewModelScope.launch {
            // Each time the picture-in-picture state emits, sends Play again if this embed is in
            // picture-in-picture, was last visible and is not in a compact story block.
            pipObservable.isInPipModeStateFlow.collect {
                if (pipObservable.isInPipMode(embedInstanceId) &&
                    latestVisibilityState.get() &&
                    !storyBlockCompactStateProvider.isInCompactStoryBlockView()
                ) {
                    sendAction(Action.Play)
                }
            }
        }

        // In a full, non-compact story block, marks the player as playing before pause, so the
        // first OnUiResumed can send Play.
        if (!storyBlockCompactStateProvider.isInCompactStoryBlockView() &&
            storyBlockObservable.isStoryBlock
        ) {
            wasPlayingBeforeOnPause = true
        }
    }

    private fun getReplayTrackingPayload(): Map<String, Any> {
        // Holds a one-element list when a product is highlighted, otherwise an empty list.
        val products = highlightProduct?.let { listOf(it) } ?: emptyList()
        return livestreamEventPayloadBuilder.build(products, null, null)
    }

    /**
     * Start offset for Prepare. In a non-compact story block, returns null when the shared view
     * model says this playable's position must be synced, so no skip is requested. Otherwise
     * returns the replay's skipsTo, or null if there is no replay.
     */
    private fun getSeeksTo(): Int? {
        return if (storyBlockObservable.isStoryBlock &&
            !storyBlockCompactStateProvider.isInCompactStoryBlockView()) {
            if (playerSharedViewModel.isNeedsToSyncPlayerPosition(
                    streamable.toPlayable().id
                )) {
                null
            } else {
                streamable.replay?.skipsTo
            }
        } else {
            streamable.replay?.skipsTo
        }
    }

    private fun handleHighlightedProductClicked(product: Product) {
        // For example, if "a" is in disabledEntityIds, a click on a product with internalId "a"
        // returns here without opening it.
        val isHidden = disabledEntityIds.any { disabledEntityId ->
            disabledEntityId == product.internalId
        }

        if (isHidden) return

        sendAction(Action.OpenProduct(product))
    }

    /**
     * Records the position, then runs the use case in its own coroutine so the UI caller does not
     * wait for it.
     */
    private fun handleProceedReplayEventPosition(newPosition: Long) {
        currentPosition = newPosition
        viewModelScope.launch {
            proceedReplayEventsPositionUseCase.invoke(newPosition)
        }
    }

    /**
     * Records the position like the proceed handler, but hands it to the reset use case.
     */
    private fun handleResetToReplayEventPosition(newPosition: Long) {
        currentPosition = newPosition
        viewModelScope.launch {
            resetReplayEventsToPositionUseCase.invoke(newPosition)
        }
    }

    private fun handleUiLoaded() {
        viewModelScope.launch {
            // A failed cache load is only logged. Highlight observation still starts once loading
            // ends, whether it succeeded or failed.
            val result = loadReplayCachesUseCase.invoke()
            if (result is LoadReplayCachesUseCase.Result.Failed) {
                logger.w("Error initializing replay repositories", throwable = result.throwable)
            }
            observeHighlightedProductEvents()
        }

        // playWhenReady is false, so playback waits for a later Play or PlayWithSkipsTo action.
        sendAction(Action.Prepare(streamable.toPlayable(), false, getSeeksTo()))

        // Prepares or updates shopping with deals and disabled products applied
        viewModelScope.launch {
            // Empty lists never reach the collector. Lists with items but no visible ones are
            // skipped just below.
            products.filter { products ->
                products.isNotEmpty()
            }.collect { productItems ->

                val visibleProducts = productItems.filter {
                    it.hidden != true
                }

                if (visibleProducts.isEmpty()) {
                    return@collect
                }

                if (wasShoppingInit) {
                    // Reads products.value, the latest list, rather than the collected one, and
                    // drops hidden items before updating shopping.
                    val updatedProducts = products.value.filter {
                        it.hidden != true
                    }
                    sendAction(Action.UpdateShopping(updatedProducts))
                    return@collect
                }
                wasShoppingInit = true

                // Fetched only once, on the first visible list. On failure the deals stay empty
                // and no ids are disabled.
                val detailsResult = detailsRepository.getLivestreamDetail()
                // Nullable because the detail's deals are read into it and then searched with a
                // safe call.
                var deals: List<LivestreamProductDeal>? = emptyList()

                if (detailsResult is LivestreamDetailResult.Success) {
                    deals = detailsResult.livestreamDetail.deals
                    disabledEntityIds += detailsResult.livestreamDetail.disabledEntities.map { it.entityId }
                }

                // handle deals and hidden products
                val productsModel = productItems.map {
                    // The first deal whose productId equals the product's internalId is applied.
                    // Products without a match pass through unchanged.
                    val deal = deals?.firstOrNull { product ->
                        it.internalId == product.productId
                    }
                    val dealedProduct = if (deal != null) {
                        it.applyDealToProduct(deal)
                    } else {
                        it
                    }
                    // hidden is set only from disabledEntityIds, replacing whatever hidden value
                    // the incoming product had.
                    dealedProduct.copy(hidden = disabledEntityIds.contains(dealedProduct.internalId))
                }

                // Convert KeyMoments to ProductKeyMoments
                val productKeyMoments = streamable.keyMoments.map { keyMoment ->
                    ProductKeyMoment(
                        product = keyMoment.product,
                        onClicked = {
                            sendAction(Action.PlayWithSkipsTo(keyMoment.startOffset.toInt()))
                        }
                    )
                }

                // Shopping gets only non-hidden products. Hydration is requested for the full
                // list, hidden items included.
                sendAction(Action.PrepareShopping(productsModel.filter { it.hidden != true }, productKeyMoments))
                sendAction(Action.RequestHydration(productsModel))
            }
        }
    }

    private fun handleUiPaused() {
        sendAction(Action.Pause)
    }

    private fun handleUiResumed(isVisible: Boolean) {
        // Play is sent only when the view is visible, shopping is closed, the story-block rule
        // allows resuming and playback was running before the pause.
        if (isVisible &&
            !isShoppingOpen &&
            shouldResumeIfStoryBlock() &&
            wasPlayingBeforeOnPause
        ) {
            sendAction(Action.Play)
        }
    }

    private fun handleUiStopped() {
        sendAction(Action.Pause)
    }

    private fun handleUiVisibilityChanged(isVisible: Boolean) {
        // A repeated visibility value is ignored, so Pause or Play is not sent twice for the same
        // state.
        if (latestVisibilityState.get() == isVisible) return

        latestVisibilityState.set(isVisible)
        if (!isVisible) {
            // When hidden, pauses and rewinds to the replay's skipsTo, or 0 if there is no replay,
            // so the next appearance starts from the start offset.
            sendAction(Action.Pause)
            sendAction(Action.SeekTo(streamable.replay?.skipsTo ?: 0))
            return
        }

        if (isShoppingOpen) {
            return
        }

        // In a compact story block the decision goes to shouldAutoPlayIfInStoryCompactMode.
        // Otherwise, once shouldResumeIfStoryBlock allows it, playback resumes.
        val shouldResume = if (shouldResumeIfStoryBlock()) {
            if (storyBlockCompactStateProvider.isInCompactStoryBlockView()) {
                shouldAutoPlayIfInStoryCompactMode()
            } else {
                true
            }
        } else {
            false
        }

        if (shouldResume) {
            sendAction(Action.Play)
            // Active-watch tracking starts only when visibility itself resumes playback.
            trackActiveWatch()
        }
    }

    private fun observeHighlightedProductEvents() {
        viewModelScope.launch {
            logger.i("${streamable.id} - Subscribing to highlight product events")
            // Each event replaces highlightProduct. Events with several products keep the last
            // one, and an empty list or an unhighlight event clears it to null.
            highlightProductEventsRepository.highlightProductEventsFlow.collect { highlightProductEvent ->
                val product = when (highlightProductEvent) {
                    is HighlightProductEvent.SingleProduct.Highlighted -> {
                        highlightProductEvent.product
                    }

                    is HighlightProductEvent.MultipleProduct.Highlighted -> {
                        highlightProductEvent.products.lastOrNull()
                    }

                    is HighlightProductEvent.Reset -> {
                        highlightProductEvent.highlightProducts.lastOrNull()
                    }

                    is HighlightProductEvent.SingleProduct.UnHighlighted,
                    is HighlightProductEvent.MultipleProduct.UnHighlighted -> {
                        null
                    }
                }

                highlightProduct = product
            }
        }
    }

    // Yields once before emitting the action on the view model scope
    internal fun sendAction(action: Action) {
        viewModelScope.launch {
            yield()
            _actionFlow.emit(action)
        }
    }

    private fun trackActiveWatch() {
        trackingCommander.handleLivestreamEvent(
            LivestreamTrackingEvent.StartActiveWatch,
            getReplayTrackingPayload()
        )
    }

    /**
     * The shared view model handles the event before it is forwarded to tracking.
     */
    fun handleShoppingEvent(event: ShoppingTrackingEvent, feedElement: FeedElement) {
        playerSharedViewModel.handleShoppingEvent(event, feedElement)
        // Delegate to TrackingCommander for tracking
        trackingCommander.handleShoppingEvent(event)
    }

    fun isFullScreen(): Boolean {
        return fullscreenStateHolder.isFullscreen(embedInstanceId)
    }

    override fun onCleared() {
        super.onCleared()
        // The tracking commander is cleared after the base class's own cleanup.
        trackingCommander.onClear()
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnUiVisibilityChanged -> handleUiVisibilityChanged(event.isVisible)
            is UiEvent.OnUiStopped -> handleUiStopped()
            is UiEvent.OnUiResumed -> handleUiResumed(event.isVisible)
            is UiEvent.OnUiPaused -> handleUiPaused()
            is UiEvent.OnUiLoaded -> handleUiLoaded()

            is UiEvent.OnProceedReplayEventPosition -> handleProceedReplayEventPosition(event.newPosition)
            is UiEvent.OnHighlightProductClicked -> handleHighlightedProductClicked(event.product)

            UiEvent.OnShoppingBagClicked -> {
                sendAction(Action.OpenShopping)
            }
            is UiEvent.OnResetToReplayEventPosition -> handleResetToReplayEventPosition(event.newPosition)
            UiEvent.OnShoppingClosed -> {
                isShoppingOpen = false
            }
            UiEvent.OnShoppingOpened -> {
                isShoppingOpen = true
            }
        }
    }

    fun onGeneralEvent(event: GeneralTrackingEvent) {
        trackingCommander.onGeneralEvent(event)
    }

    fun onInteractionsEvent(event: InteractionTrackingEvent) {
        // The interaction payload always describes the currently highlighted product.
        trackingCommander.handleInteractionsEvent(
            event = event,
            payload = getReplayTrackingPayload()
        )
    }

    fun onLivestreamEvent(event: LivestreamTrackingEvent, livestreamPayload: Map<String, Any>?) {
        // A caller-supplied payload wins. When it is null, the payload falls back to the current
        // highlighted product.
        trackingCommander.handleLivestreamEvent(
            event = event,
            payload = livestreamPayload ?: getReplayTrackingPayload()
        )
    }

    fun onPlayerEvent(event: PlayerEvent) {
        trackingCommander.onPlayerEvent(event)
    }

    fun onTrackClickHighlightProduct(event: LivestreamTrackingEvent.ClickedHighlightedProduct) {
        // The payload is built from the clicked product, not from highlightProduct.
        onLivestreamEvent(
            event,
            livestreamEventPayloadBuilder.buildForHighlightProduct(event.product)
        )
    }

    /**
     * Inputs accepted by onEvent. Lifecycle and visibility events drive playback, and the position
     * events drive the replay event use cases.
     */
    sealed interface UiEvent {
        object OnUiLoaded : UiEvent
        object OnUiPaused : UiEvent
        data class OnUiResumed(val isVisible: Boolean) : UiEvent
        object OnUiStopped : UiEvent
        data class OnUiVisibilityChanged(val isVisible: Boolean) : UiEvent

        data class OnProceedReplayEventPosition(val newPosition: Long) : UiEvent
        data class OnResetToReplayEventPosition(val newPosition: Long) : UiEvent

        object OnShoppingClosed : UiEvent
        object OnShoppingOpened : UiEvent

        object OnShoppingBagClicked : UiEvent
        data class OnHighlightProductClicked(val product: Product) : UiEvent
    }

    /**
     * Assigns the list inside a coroutine, and the collector from handleUiLoaded picks it up
     * there. Because StateFlow skips values equal to the current one, assigning an equal list
     * triggers no update.
     */
    fun updateProducts(products: List<Product>) {
        viewModelScope.launch {
            this@ReplayViewModel.products.value = products
        }
    }

    /**
     * Outputs emitted on actionFlow for the view to run against the player and the shopping UI.
     */
    sealed interface Action {
        object Play : Action
        object Pause : Action

        data class PlayWithSkipsTo(val skipsTo: Int) : Action
        data class SeekTo(val seek: Int) : Action

        /**
         * A null skipsTo means no start offset is requested.
         */
        data class Prepare(val playable: Playable, val playWhenReady: Boolean, val skipsTo: Int?) : Action

        // shopping
        data class UpdateShopping(val products: List<Product>) : Action
        data class PrepareShopping(val products: List<Product>, val productKeyMoments: List<ProductKeyMoment>) : Action
        object OpenShopping : Action
        object CloseShopping : Action
        data class OpenProduct(val product: Product) : Action

        data class RequestHydration(val products: List<Product>) : Action
    }
}
