/*
 * Shows feed items as a horizontally scrolling deck in a RecyclerView, plays the selected item
 * inline and opens a full player when an item is clicked. init checks the SDK state and then calls
 * reinitialize, which rebinds DI under a fresh instance id, wires the list, applies view options,
 * registers the error listener, starts the view model and sets up impression tracking. The view
 * model's state flows (items, selected position, loading) and events are collected on the main
 * thread under collectionJob, feeding the adapter and the state listener. Adapter callbacks go
 * back to the view model to select items, load more and launch the player. Window, focus and
 * viewport callbacks pause or resume playerManager, and destroy either hands the DI scope to a
 * parent holder while fullscreen or clears the cache and unbinds it.
 */
package com.zendevia.videofeed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedLayout
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.videoId
import com.zendevia.common.getActivity
import com.zendevia.common.getCurrentLocale
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.locale.LocaleController
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.di.DiManager
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.inject
import com.zendevia.di.functions.lazyInject
import com.zendevia.imageloading.ImageLoader
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorListener
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.sdk.SdkLevelError
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.logger.DefaultLogWriter
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.PlaylistGroupPlayerLauncher
import com.zendevia.uikit.FireworkImageView
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.util.impressions.ItemViewReadyCriterion
import com.zendevia.uikit.util.impressions.RecyclerViewItemsImpressionsTracker
import com.zendevia.uikit.util.impressions.ViewImpressionsTracker
import com.zendevia.videofeed.databinding.FwVideoFeedPlayerDeckViewBinding
import com.zendevia.videofeed.internal.AutoPlayStartedEvent
import com.zendevia.videofeed.internal.AutoPlayToggledEvent
import com.zendevia.videofeed.internal.EmptyFeedAction
import com.zendevia.videofeed.internal.EndOfFeedAction
import com.zendevia.videofeed.internal.LoadDataAction
import com.zendevia.videofeed.internal.LoadingAction
import com.zendevia.videofeed.internal.LogEvent
import com.zendevia.videofeed.internal.PlayerDeckActionEvent
import com.zendevia.videofeed.internal.PlayerDeckViewModel
import com.zendevia.videofeed.internal.RefreshEvent
import com.zendevia.videofeed.internal.adapters.PlayerDeckAdapter
import com.zendevia.videofeed.internal.adapters.PlayerDeckItem
import com.zendevia.videofeed.internal.common.VisibleItemScrollListener
import com.zendevia.videofeed.internal.common.VisibleItemTracker
import com.zendevia.videofeed.internal.decoration.HorizontalTouchInterceptor
import com.zendevia.videofeed.internal.decoration.ItemSpacingDecoration
import com.zendevia.videofeed.internal.di.DeckScopeDefinition
import com.zendevia.videofeed.internal.util.DeckPlayerManager
import com.zendevia.videofeed.internal.util.ResettableLazyDelegate
import com.zendevia.videofeed.internal.util.ViewportVisibilityTracker
import com.zendevia.videofeed.internal.util.collectIn
import com.zendevia.videofeed.internal.util.mapState
import com.zendevia.videofeed.internal.util.resettableLazyInject
import com.zendevia.videofeed.internal.util.visibilityInfo
import com.zendevia.videofeed.options.ViewOptionsAttributesMapper
import com.zendevia.videofeed.options.ViewOptionsMerger
import com.zendevia.viewoptions.ViewOptions
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Hosts drive refresh and listeners through VideoFeedController, and the scope property below
 * satisfies ViewScopeComponent.
 */
@Suppress("TooManyFunctions")
class FwPlayerDeckView : FrameLayout, ViewScopeComponent, VideoFeedController {

    companion object {
        /**
         * Both impression trackers receive this value and the duration below as DI parameters
         * under the matching qualifiers.
         */
        private const val IMPRESSION_VISIBILITY_PERCENTAGE = 50
        private const val IMPRESSION_DURATION_MILLIS = 1_000L
    }

    /**
     * Delegates with null attributes, so the initial options are built by
     * ViewOptionsAttributesMapper without any XML values.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // Property initializers run before this body, so no initializer may read binding or
        // viewOptions. attachToRoot is true, which adds the inflated layout as a child of this
        // FrameLayout.
        binding = FwVideoFeedPlayerDeckViewBinding.inflate(LayoutInflater.from(context), this, true)
        // These XML-derived options form the base that options passed to init are merged onto.
        viewOptions = ViewOptionsAttributesMapper.from(context, attrs)
    }

    private val binding: FwVideoFeedPlayerDeckViewBinding
    private var errorListener: FwErrorListener? = null
    private var feedItemClickListener: FeedItemClickListener? = null
    private var feedViewStateListener: FeedViewStateListener? = null
    private var onClickFeedItemListener: OnClickFeedItemListener? = null
    /**
     * Parent job for every main-scope collector started in setupViewModel; reinitialize replaces
     * it and destroy cancels it, which stops those collectors without touching mainScope.
     */
    private var collectionJob: Job? = null
    private var viewOptions: ViewOptions
    private var itemTouchListener: HorizontalTouchInterceptor? = null
    /**
     * Runs on the main dispatcher so collectors can update views; the SupervisorJob keeps one
     * failed child from cancelling its siblings.
     */
    private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val logger: DefaultLogWriter by lazyInject()
    /**
     * True only between a successful init and destroy. Player, error-listener and teardown calls
     * check it, and reinitialize reads it before it is set, so it still shows the previous state
     * there.
     */
    internal var isInitialized: Boolean = false
    /**
     * Stored so that reinitialize can start the tracker even when tracking was enabled before
     * init.
     */
    private var isVisibilityTrackingEnabled: Boolean = false
    /**
     * Regenerated by ensureDiBound on every init. It keys the DI scope and the resettable
     * delegates, is passed to the player, and is exposed as feedId.
     */
    private var embedInstanceId: String = UUID.randomUUID().toString()
    private val playlistGroupPlayerLauncher = PlaylistGroupPlayerLauncher()

    /**
     * The delegate receives the current embedInstanceId through the key lambda. The scope is built
     * from the id, the viewOptions at that moment and the host activity, and the !! throws if the
     * view has no activity.
     */
    override val scope: DiScope by ResettableLazyDelegate({ embedInstanceId }) {
        val activity = getActivity()!!
        com.zendevia.di.functions.scope(
            DeckScopeDefinition(
                embedInstanceId,
                viewOptions,
                activity
            )
        )
    }
    private val viewModel: PlayerDeckViewModel by resettableLazyInject { embedInstanceId }
    internal val playerManager: DeckPlayerManager by resettableLazyInject { embedInstanceId }
    /**
     * A plain lazy that survives reinitialization. Its callback pauses the player when the view
     * leaves the viewport.
     */
    private val visibilityTracker: ViewportVisibilityTracker by lazy {
        ViewportVisibilityTracker(this) { onViewPortLeft() }
    }
    private val fullscreenStateHolder: FullscreenStateHolder by resettableLazyInject { embedInstanceId }
    private val parentScopeHolder: ParentScopeHolder by resettableLazyInject { embedInstanceId }
    private val localeController: LocaleController by lazyInject()
    /**
     * Null whenever the RecyclerView has no adapter (after destroy, or briefly during
     * reinitialize), so callers use safe calls.
     */
    private val listAdapter get() = (binding.recyclerView.adapter as? PlayerDeckAdapter)
    private val pipObservable: PipObservable by lazyInject()
    private val errorObservable: FwErrorObservable by resettableLazyInject { embedInstanceId }
    /**
     * Holds a function, not a value, so each launch reads the current launch mode.
     */
    private val getPlayerLaunchMode: () -> PlayerLaunchMode by lazyInject("PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER")
    private val eventTracker: EventTracker by resettableLazyInject { embedInstanceId }

    private val viewImpressionsTracker: ViewImpressionsTracker by resettableLazyInject(
        "",
        ParametersHolder(
            listOf(
                DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER")
            )
        )
    ) { embedInstanceId }

    private val itemImpressionsTracker: RecyclerViewItemsImpressionsTracker by resettableLazyInject(
        "",
        ParametersHolder(
            listOf(
                DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER")
            )
        )
    ) { embedInstanceId }

    /**
     * Binds the adapter's click, accessibility-focus and load-more callbacks to this view's
     * handlers, with an ImageLoader injected when the adapter is created.
     */
    internal val deckAdapter: PlayerDeckAdapter by ResettableLazyDelegate({ embedInstanceId }) {
        PlayerDeckAdapter(
            ::onAdapterFeedItemClick,
            ::onAdapterFeedItemAccessibilityFocused,
            ::onLoadMoreTriggered,
            inject<ImageLoader>()
        )
    }

    /**
     * Reports changes to the first visible item and to the visible range. setupRecyclerView
     * attaches it to the list.
     */
    private val visibleItemTracker = VisibleItemTracker(
        ::onAdapterFirstVisibleItemChanged,
        ::onVisibleRangeChanged
    )

    /**
     * Ids of feed elements already sent as thumbnail impressions. It is not cleared on refresh, so
     * a thumbnail that was already reported cannot start a new batch on its own.
     */
    private val trackedImpressions = mutableSetOf<String>()

    /**
     * When the SDK is not initialized the error goes to the current listener, if one is set, and
     * isInitialized stays unchanged. reinitialize runs before the flag is set so it can tell a
     * first init from a repeated one.
     */
    fun init(options: ViewOptions? = null, fragmentManager: FragmentManager) {
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }

        reinitialize(options)
        isInitialized = true
    }

    fun init(fragmentManager: FragmentManager) {
        init(options = null, fragmentManager = fragmentManager)
    }

    /**
     * Teardown order: launcher, collectors and view-model jobs first, then the trackers, the
     * adapter and visibility tracking, and finally the DI scope. The SDK check returns early and
     * leaves everything running.
     */
    fun destroy() {
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        playlistGroupPlayerLauncher.cleanup()
        collectionJob?.cancel()
        collectionJob = null
        // View-model jobs and playback are torn down only after a successful init.
        if (isInitialized) {
            with(viewModel) {
                selectItemJob?.cancel()
                playbackController.reset()
                coroutineScope.cancel()
            }
        }
        viewImpressionsTracker.destroy()
        itemImpressionsTracker.destroy()
        binding.recyclerView.adapter = null
        visibilityTracker.stop()
        if (isInitialized) {
            releaseAudioStateObservable()
        }
        // While this instance is fullscreen, the scope is kept: it goes to parentScopeHolder and
        // is marked dirty in DiManager, so it outlives this view. Otherwise the feed cache is
        // cleared and DI is unbound.
        if (isInitialized && fullscreenStateHolder.isFullscreen(embedInstanceId)) {
            parentScopeHolder.setScope(scope)
            DiManager.addToDirtySet(scope.scopeId)
        } else {
            with(viewModel) {
                feedElementsCache.clearData()
                feedElementsCache.cancelJob()
            }
            unbindDi()
        }

        ensureErrorListenerUnregistered()

        // After this, player callbacks and listener registration become no-ops until init runs
        // again.
        isInitialized = false
    }

    /**
     * Changes on every init, so hosts should read it after init returns.
     */
    val feedId: String
        get() = embedInstanceId

    override val view: View get() = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only when initialized and when the first value of visibilityInfo() is true.
        resumePlayerFromTemporaryPause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pausePlayerTemporarily()
    }

    fun onViewPortEntered() {
        if (isInitialized) {
            playerManager.resume()
        }
    }

    fun onViewPortLeft() {
        if (isInitialized) {
            playerManager.pause()
        }
    }

    /**
     * Losing window focus pauses playback and regaining it resumes, subject to the same visibility
     * check as attach.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isInitialized) {
            if (hasWindowFocus) {
                resumePlayerFromTemporaryPause()
            } else {
                pausePlayerTemporarily()
            }
        }
    }

    /**
     * The adapter list is cleared at once so old items disappear before reloading. Playback is
     * reset, RefreshEvent is sent, and refreshFeed runs in the view model's own coroutine scope.
     */
    override fun refresh() {
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        listAdapter?.submitList(null)
        viewModel.run {
            playbackController.reset()
            onEvent(RefreshEvent)
            coroutineScope.launch {
                refreshFeed()
            }
        }
    }

    override fun setOnClickFeedItemListener(listener: OnClickFeedItemListener) {
        this.onClickFeedItemListener = listener
    }

    /**
     * The observable belongs to the current DI scope, so the old listener is removed and the new
     * one added only while initialized. Otherwise the listener is stored and registered by the
     * next reinitialize.
     */
    override fun setOnErrorListener(listener: FwErrorListener) {
        if (isInitialized) {
            errorListener?.let { errorObservable.removeListener(it) }
        }
        errorListener = listener

        if (isInitialized) {
            ensureErrorListenerRegistered()
        }
    }

    /**
     * Still called after the default click handling in onAdapterFeedItemClick, with the item's id,
     * caption, position and duration.
     */
    @Deprecated("")
    override fun setOnFeedItemClickListener(feedItemClickListener: FeedItemClickListener) {
        this.feedItemClickListener = feedItemClickListener
    }

    override fun setOnFeedViewStateListener(feedViewStateListener: FeedViewStateListener) {
        this.feedViewStateListener = feedViewStateListener
    }

    /**
     * The flag is always stored. The tracker starts or stops now only when initialized; otherwise
     * reinitialize starts it if the flag is still set.
     */
    fun setVisibilityTrackingEnabled(isEnabled: Boolean) {
        isVisibilityTrackingEnabled = isEnabled

        if (isInitialized) {
            when (isEnabled) {
                true -> visibilityTracker.start()
                false -> visibilityTracker.stop()
            }
        }
    }

    /**
     * Order matters here. Old collectors are cancelled before a new parent job is made, and the
     * adapter is detached before DI is rebound. The adapter, view model and observable resolve
     * against the new id, so setupRecyclerView, error registration and setupViewModel come after
     * ensureDiBound.
     */
    private fun reinitialize(options: ViewOptions?) {
        collectionJob?.cancel()
        collectionJob = SupervisorJob()
        if (options != null) {
            // The merge result replaces viewOptions, so a later init merges onto the options from
            // this one.
            viewOptions = ViewOptionsMerger.prioritizedMerge(options, viewOptions)
        }
        binding.recyclerView.adapter = null
        ensureDiBound()
        setupRecyclerView()
        applyViewOptions()
        getCurrentLocale()?.let { localeController.locale = it }
        ensureErrorListenerRegistered()
        setupViewModel()
        setupImpressionsTracking()
        // Runs before init sets isInitialized, so only a first init tracks the event.
        reportEmbedInstanceCreatedImpression()
        if (isVisibilityTrackingEnabled) {
            visibilityTracker.start()
        }
    }

    private fun ensureErrorListenerRegistered() {
        // Removing before adding keeps repeated calls from registering the same listener twice.
        val errorListener = this.errorListener ?: return
        errorObservable.removeListener(errorListener)
        errorObservable.addListener(errorListener)
    }

    private fun ensureErrorListenerUnregistered() {
        if (errorListener != null) {
            errorObservable.removeListener(errorListener!!)
        }
    }

    /**
     * Every call re-applies options from scratch. Missing padding resets it to zero with clipping
     * on, and a non-horizontal feedLayout removes the touch interceptor.
     */
    private fun applyViewOptions() = with(viewOptions) {
        layoutOption.apply {
            backgroundColor?.let {
                binding.playerDeckContainer.setBackgroundColor(it.toInt())
            }
            binding.recyclerView.apply {
                feedPadding?.let { padding ->
                    setPaddingRelative(
                        padding.start,
                        padding.top,
                        padding.end,
                        padding.bottom
                    )
                    // With clipping off, items can scroll into the padded area instead of being
                    // cut at the padding edge.
                    clipToPadding = false
                } ?: run {
                    setPaddingRelative(0, 0, 0, 0)
                    clipToPadding = true
                }
                if (feedLayout == FeedLayout.HORIZONTAL) {
                    // The interceptor is created and added only once, so repeated calls do not
                    // stack touch listeners.
                    if (itemTouchListener == null) {
                        itemTouchListener = HorizontalTouchInterceptor()
                        addOnItemTouchListener(itemTouchListener!!)
                    }
                } else {
                    if (itemTouchListener != null) {
                        removeOnItemTouchListener(itemTouchListener!!)
                        itemTouchListener = null
                    }
                }
                itemSpacing?.let { spacing ->
                    for (index in 0 until itemDecorationCount) {
                        removeItemDecorationAt(index)
                    }
                    addItemDecoration(ItemSpacingDecoration(spacing.toInt()))
                }
            }
        }
        // Progress color is applied only when set, so an earlier color stays if a later merge
        // leaves it out.
        baseOption.progressBarColor?.let { binding.progressBar.setIndeterminateProgressColor(it.toInt()) }
    }

    /**
     * On a repeated init this releases the previous scope the same way destroy does, and only then
     * changes the id. The id is changed before bindDi so the new binding and every resettable
     * delegate use it.
     */
    private fun ensureDiBound() {
        if (isInitialized) {
            releaseAudioStateObservable()
            if (fullscreenStateHolder.isFullscreen(embedInstanceId)) {
                parentScopeHolder.setScope(scope)
                DiManager.addToDirtySet(scope.scopeId)
            } else {
                with(viewModel) {
                    feedElementsCache.clearData()
                    feedElementsCache.cancelJob()
                }
                unbindDi()
            }
        }
        // A new id each time means every init gets its own scope and a new feedId.
        embedInstanceId = UUID.randomUUID().toString()
        bindDi()
    }

    private fun releaseAudioStateObservable() {
        // Resolved directly from the current scope, so it must run before embedInstanceId changes.
        // A missing binding throws IllegalStateException through error().
        val audioStateObservable = scope.provideOrNull<AudioStateObservable>(
            createKey("", AudioStateObservable::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + AudioStateObservable::class.java)
        audioStateObservable.release()
    }

    /**
     * On the first init isInitialized is still false, so the event is tracked. On a second init
     * without destroy it is still true, so the event is skipped.
     */
    private fun reportEmbedInstanceCreatedImpression() {
        if (!isInitialized) {
            eventTracker.track(TrackingEvent.EmbedInstanceCreatedImpression)
        }
    }

    /**
     * Selects the item only if it differs from the selected position, cancelling any pending
     * selection so only the latest one runs. The item is scrolled to the center in both cases.
     */
    internal fun onAdapterFeedItemAccessibilityFocused(itemView: View, position: Int) {
        with(viewModel) {
            if (position != feedState.value.selectedPosition) {
                selectItemJob?.cancel()
                selectItemJob = coroutineScope.launch {
                    selectItem(position)
                }
            }
        }
        binding.recyclerView.smoothScrollToViewToCenter(itemView)
    }

    /**
     * The VideoInfo carries this deck's instance id and the feed type, channel and playlist read
     * from the element's resource.
     */
    internal fun onAdapterFeedItemClick(item: PlayerDeckItem, position: Int) {
        val feedElement = item.feedElement
        val provider = FeedResourceInfoProvider(feedElement.feedResource)
        val info = feedElement.toVideoInfo(
            embedInstanceId,
            provider.feedType,
            provider.channelId,
            provider.playlistId
        )
        // The external click listener may consume the click and skip the default handling
        if (onClickFeedItemListener?.onClickFeedItem(position, info) != true) {
            // Runs when the listener is absent or returns false or null; only an explicit true
            // skips it. The PlayerDeckActionEvent is then picked up by the collector in
            // setupViewModel, which calls startPlayerPager.
            with(viewModel) {
                playbackController.reset()
                onEvent(
                    PlayerDeckActionEvent(
                        feedElement.id,
                        feedElement.variant,
                        feedElement.posterId,
                        position,
                        feedElement
                    )
                )
            }
            feedItemClickListener?.let { listener ->
                val duration = (feedElement as? Video)?.duration?.toLong() ?: 0L
                listener.onItemClicked(
                    FeedItemClickListener.FeedItem(
                        feedElement.videoId,
                        feedElement.caption,
                        position,
                        duration,
                        info
                    )
                )
            }
        }
    }

    /**
     * With TalkBack on, selection comes only from accessibility focus, so scrolling with the first
     * visible item does not change it.
     */
    internal fun onAdapterFirstVisibleItemChanged(position: Int) {
        with(viewModel) {
            val talkbackEnabled = context.isTalkbackEnabled()
            if (position != feedState.value.selectedPosition && !talkbackEnabled) {
                selectItemJob?.cancel()
                selectItemJob = coroutineScope.launch {
                    selectItem(position)
                }
            }
        }
    }

    /**
     * Ignored while the list has no adapter or is empty, so load-more never runs before the first
     * page.
     */
    internal fun onLoadMoreTriggered() {
        val adapter = binding.recyclerView.adapter
        if (adapter != null && adapter.itemCount > 0) {
            viewModel.run {
                coroutineScope.launch {
                    loadMore()
                }
            }
        }
    }

    /**
     * Example: the item at position 3 is playing and the visible range becomes 5..8, so the player
     * stops. It also stops when its holder has been rebound to another position, or is unbound and
     * reports -1.
     */
    internal fun onVisibleRangeChanged(first: Int, last: Int) {
        val state = playerManager.currentItemState.value
        val viewHolder = state.viewHolder ?: return
        val position = state.position ?: return
        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        // Stop the current player once its item leaves the visible range or was rebound elsewhere
        if (position != bindingAdapterPosition || first > bindingAdapterPosition || bindingAdapterPosition > last) {
            playerManager.stop()
        }
    }

    /**
     * Returns without tracking when no adapter is attached. The event lists the ids of every item
     * the impressions tracker reports in the viewport at click time.
     */
    private fun reportVideoClicked(action: PlayerDeckActionEvent) {
        val adapter = listAdapter ?: return
        val visibleIds = itemImpressionsTracker.getViewPortItemsPositions()
            .map { pos -> adapter.itemAt(pos).feedElement.id }
            .toSet()
        eventTracker.track(
            VisitorEvent.VideoClicked(
                action.feedElement.toPlayable(),
                action.variant,
                action.posterId,
                visibleIds
            )
        )
    }

    /**
     * Example: loading with 0 items shows the full progress bar. Loading with 5 items hides the
     * bar, sets the footer flag and notifies item 4 so the adapter rebinds its loading state
     * there.
     */
    private fun setLoading(isLoading: Boolean) {
        val adapter = binding.recyclerView.adapter
        val hasItems = adapter != null && adapter.itemCount > 0
        binding.progressBar.visibility = when {
            isLoading && !hasItems -> View.VISIBLE
            else -> View.GONE
        }
        deckAdapter.let { adapter ->
            adapter.showLoading = (isLoading && hasItems)
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    /**
     * Autoplay events are sent before loadInitial starts, so the first load sees the autoplay
     * setting.
     */
    private fun setupViewModel() {
        with(viewModel) {
            val autoPlayEnabled = viewOptions.isAutoPlayEnabled
            onEvent(AutoPlayToggledEvent(autoPlayEnabled))

            if (autoPlayEnabled) {
                onEvent(AutoPlayStartedEvent())
            }

            coroutineScope.launch {
                loadInitial()
            }

            // Collected in the view model's scope rather than under collectionJob, so only the
            // view model's own cancellation stops it.
            pipModeObservable.isInPipModeStateFlow.collectIn(this.coroutineScope) { isInPipMode ->
                onPipModeChanged(isInPipMode)
            }

            // The collectors below depend on collectionJob; without one they are skipped, and
            // reinitialize always creates one before this runs.
            val collectionJob = this@FwPlayerDeckView.collectionJob ?: return@with
            // distinctUntilChanged keeps an unchanged list from being resubmitted and an unchanged
            // index from scrolling again.
            feedState.mapState { it.items }.distinctUntilChanged()
                .collectIn(mainScope, collectionJob) { items ->
                    listAdapter?.submitList(items)
                }
            feedState.mapState { it.selectedPosition }.distinctUntilChanged()
                .collectIn(mainScope, collectionJob) { index ->
                    if (!pipObservable.isInPipMode(embedInstanceId)) {
                        binding.recyclerView.scrollToPosition(index)
                    }
                }
            feedState.mapState { it.isLoading }.distinctUntilChanged()
                .collectIn(mainScope, collectionJob) { isLoading ->
                    setLoading(isLoading)
                }

            events.filterIsInstance<LogEvent>()
                .filter { isInitialized }
                .collectIn(mainScope, collectionJob) { event ->
                    logger.i { "player deck event: $event" }
                }
            events.filterIsInstance<PlayerDeckActionEvent>()
                .collectIn(mainScope, collectionJob) { action ->
                    startPlayerPager(action)
                }
            // Each view-model action is mapped one-to-one to a FeedViewState for the host
            // listener.
            events.filterIsInstance<EmptyFeedAction>()
                .collectIn(mainScope, collectionJob) {
                    feedViewStateListener?.onLoadStateChanged(FeedViewState.EmptyFeed)
                }
            events.filterIsInstance<EndOfFeedAction>()
                .collectIn(mainScope, collectionJob) {
                    feedViewStateListener?.onLoadStateChanged(FeedViewState.EndOfFeed)
                }
            events.filterIsInstance<LoadDataAction>()
                .collectIn(mainScope, collectionJob) {
                    feedViewStateListener?.onLoadStateChanged(FeedViewState.LoadData)
                }
            events.filterIsInstance<LoadingAction>()
                .collectIn(mainScope, collectionJob) {
                    feedViewStateListener?.onLoadStateChanged(FeedViewState.Loading)
                }
        }
    }

    private fun setupImpressionsTracking() {
        // The callback tracks a single feed-creation impression once this view meets the tracker's
        // visibility criteria.
        viewImpressionsTracker.init(this) {
            eventTracker.track(TrackingEvent.FeedCreationImpression)
        }

        // An item counts as seen only once its thumbnail has loaded
        val thumbnailLoadedCondition: (View) -> Boolean = { view ->
            view.findViewById<FireworkImageView>(R.id.thumbnail)?.isLoaded ?: false
        }
        itemImpressionsTracker.init(
            binding.recyclerView,
            listOf(ItemViewReadyCriterion(thumbnailLoadedCondition)),
            true
        ) { positions ->
            listAdapter?.let { adapter ->
                val elements = positions.map { adapter.itemAt(it).feedElement }
                // Example: visible ids a, b, c where a was already sent. Since b and c are new,
                // the whole batch [a, b, c] is sent and all three ids are recorded.
                val untracked = elements.filter { !trackedImpressions.contains(it.id) }
                if (untracked.isNotEmpty()) {
                    sendThumbnailImpressions(elements)
                }
            }
        }
    }

    private fun sendThumbnailImpressions(thumbnails: List<FeedElement>) {
        trackedImpressions.addAll(thumbnails.map { it.id })
        eventTracker.track(TrackingEvent.ThumbnailImpression(thumbnails))
    }

    /**
     * The layout is always horizontal, whatever feedLayout is; feedLayout only decides the touch
     * interceptor in applyViewOptions.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            isHorizontalScrollBarEnabled = true
            adapter = deckAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addOnScrollListener(VisibleItemScrollListener(::onVisibleRangeChanged))
            // The tracker is disabled before enabling so each setup starts from a detached tracker
            // bound to this list.
            visibleItemTracker.disable()
            visibleItemTracker.enable(this)
        }
    }

    /**
     * Does nothing, not even the click report, when no activity is found. Playlist-group items
     * need both the source playlist id and the channel id to take the launcher path; any other
     * item opens PlayerActivity with this deck's scope id, instance id and the clicked position.
     */
    private fun startPlayerPager(action: PlayerDeckActionEvent) {
        val activity = getActivity() ?: return
        val feedElement = action.feedElement

        // Handle playlist groups with dedicated logic
        if (feedElement.feedResource is FeedResource.PlaylistGroup &&
            feedElement.sourcePlaylistId != null &&
            feedElement.channelId != null) {

            playlistGroupPlayerLauncher.launch(
                activity,
                viewOptions,
                feedElement.channelId!!,
                feedElement.sourcePlaylistId!!,
                getPlayerLaunchMode(),
                true
            )
        } else {
            activity.startActivity(
                PlayerActivity.getIntent(
                    context,
                    scope.scopeId,
                    embedInstanceId,
                    PlayerActivity.EntryPoint.FEED_VIEW,
                    action.position,
                    getPlayerLaunchMode(),
                    true
                )
            )
        }
        // Tracked after either launch path, so one click report is made per opened player.
        reportVideoClicked(action)
    }

    private fun resumePlayerFromTemporaryPause() {
        if (isInitialized && visibilityInfo().first) {
            playerManager.resume()
        }
    }

    private fun pausePlayerTemporarily() {
        if (isInitialized) {
            playerManager.pause()
        }
    }
}
