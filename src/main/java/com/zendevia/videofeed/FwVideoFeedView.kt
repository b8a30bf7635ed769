/*
 * Hosts a scrollable video feed inside a FrameLayout. The constructors read view options from XML
 * attributes and inflate the binding. Each init builds a fresh DI scope keyed by a new embed id,
 * resolves the view model and helpers from it, wires the RecyclerView, and starts coroutine
 * collectors whose jobs are kept in activeJobs. Item clicks go from the adapter into the view
 * model's player queue, and startPlayerPager later opens the player screen and tracks the click.
 * Window attach, focus and viewport changes pause or resume the deck player, and destroy tears
 * down the jobs, trackers and scope. init must run before anything that reads the scope.
 */
package com.zendevia.videofeed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorListener
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.sdk.SdkLevelError
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.imageloading.ImageLoader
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
import com.zendevia.videofeed.databinding.FwVideoFeedViewVideoFeedBinding
import com.zendevia.videofeed.internal.FeedItemAction
import com.zendevia.videofeed.internal.FeedViewModel
import com.zendevia.videofeed.internal.adapters.FeedListAdapter
import com.zendevia.videofeed.internal.adapters.GridFeedAdapter
import com.zendevia.videofeed.internal.adapters.HorizontalFeedAdapter
import com.zendevia.videofeed.internal.adapters.ReleasableFeedItem
import com.zendevia.videofeed.internal.adapters.VerticalFeedAdapter
import com.zendevia.videofeed.internal.common.ScrollSettledListener
import com.zendevia.videofeed.internal.common.VisibleItemTracker
import com.zendevia.videofeed.internal.decoration.HorizontalTouchInterceptor2
import com.zendevia.videofeed.internal.decoration.ItemSpacingDecoration
import com.zendevia.videofeed.internal.di.FeedScopeModule
import com.zendevia.videofeed.internal.layoutmanagerwrappers.GridLayoutManagerWrapper
import com.zendevia.videofeed.internal.layoutmanagerwrappers.LinearLayoutManagerWrapper
import com.zendevia.videofeed.internal.util.DeckPlayerManager
import com.zendevia.videofeed.internal.util.ResettableLazyDelegate
import com.zendevia.videofeed.internal.util.ViewportVisibilityTracker
import com.zendevia.videofeed.internal.util.viewportVisibility
import com.zendevia.videofeed.options.ViewOptionsAttributesMapper
import com.zendevia.videofeed.options.ViewOptionsMerger
import com.zendevia.viewoptions.LayoutOption
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.jvm.functions.Function0

/**
 * Implements VideoFeedController and exposes itself to DI as a view-scoped component through the
 * view and scope properties.
 */
class FwVideoFeedView : FrameLayout, VideoFeedController, ViewScopeComponent {
    // for ViewScopeComponent
    override val view: View = this
    /**
     * Assigned in init from the scope. It receives the scope being replaced when the embed is in
     * fullscreen, so the open player can still use it.
     */
    private lateinit var parentScopeHolder: ParentScopeHolder
    /**
     * Replaced on every init. Reading it before the first init throws, and so does reading any
     * lazy dependency below that resolves from it.
     */
    override lateinit var scope: DiScope

    /**
     * Identifies the current embed and is regenerated on every init. It is also the key handed to
     * the resettable delegates below, and it is exposed publicly as feedId.
     */
    internal var embedInstanceId = UUID.randomUUID().toString()
    /**
     * Starts from the XML attributes and is merged with the options passed to init. The merged
     * result is stored, so options from one init carry into the next even when a later call passes
     * null.
     */
    private var viewOptions: ViewOptions

    /**
     * Two click hooks. The first may consume a click by returning true, and the second is only
     * told about clicks that were not consumed.
     */
    private var onClickFeedItemListener: OnClickFeedItemListener? = null
    private var feedItemClickListener: FeedItemClickListener? = null
    internal var feedViewStateListener: FeedViewStateListener? = null
    private var errorListener: FwErrorListener? = null
    private val playlistGroupPlayerLauncher = PlaylistGroupPlayerLauncher()

    private lateinit var viewModel: FeedViewModel
    private val context: Context
    private val attrs: AttributeSet?
    internal val binding: FwVideoFeedViewVideoFeedBinding
    /**
     * Set at the end of init and cleared by destroy. Player, listener and visibility calls skip
     * their work while it is false.
     */
    private var isInitialised: Boolean = false
    /**
     * Never reset, so the embed-created impression is tracked at most once per view instance,
     * however often init runs.
     */
    private var isEmbedCreatedImpressionEventSent = false

    // depsToResetOnInit
    private val eventTracker: EventTracker by ResettableLazyDelegate({ embedInstanceId }) {
        // The delegate is given embedInstanceId as its key, and init changes that id on every
        // call. A null from provideOrNull falls through to error, so a missing binding throws
        // IllegalStateException on first read.
        scope.provideOrNull(createKey("", EventTracker::class.java), ParametersHolder())
            ?: error("No value found for type " + EventTracker::class.java)
    }
    internal val clientErrorObservable: FwErrorObservable by ResettableLazyDelegate({ embedInstanceId }) {
        scope.provideOrNull(createKey("", FwErrorObservable::class.java), ParametersHolder())
            ?: error("No value found for type " + FwErrorObservable::class.java)
    }
    /**
     * Unlike the delegates around it, this lazy takes no embed-id key.
     */
    internal val pipObservable: PipObservable by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", PipObservable::class.java), ParametersHolder())
            ?: error("No value found for type " + PipObservable::class.java)
    }, null)
    private val playerManager: DeckPlayerManager by ResettableLazyDelegate({ embedInstanceId }) {
        scope.provideOrNull(createKey("", DeckPlayerManager::class.java), ParametersHolder())
            ?: error("No value found for type " + DeckPlayerManager::class.java)
    }
    /**
     * Its callback maps viewport entry and exit to onViewPortEntered and onViewPortLeft, which
     * only act after init.
     */
    private val visibilityTracker by lazy {
        ViewportVisibilityTracker(
            this,
            { isViewPortVisible: Boolean ->
                if (isViewPortVisible) {
                    onViewPortEntered()
                } else {
                    onViewPortLeft()
                }
            },
        )
    }
    /**
     * Like pipObservable, it takes no embed-id key. init writes the current locale into it when
     * one is available.
     */
    private val localeController: LocaleController by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", LocaleController::class.java), ParametersHolder())
            ?: error("No value found for type " + LocaleController::class.java)
    }, null)
    /**
     * Assigned in init. Both destroy and the next init query it to decide whether the current
     * scope must be handed over rather than unbound.
     */
    private lateinit var fullscreenStateHolder: FullscreenStateHolder
    /**
     * Resolved with the two companion constants, which are passed under the visibility-percentage
     * and duration qualifiers.
     */
    private val viewImpressionsTracker: ViewImpressionsTracker by ResettableLazyDelegate({ embedInstanceId }) {
        scope.provideOrNull(
            createKey("", ViewImpressionsTracker::class.java),
            ParametersHolder(
                listOf(
                    DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                    DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER"),
                )
            )
        ) ?: error("No value found for type " + ViewImpressionsTracker::class.java)
    }
    /**
     * Receives the same two constants as the view tracker but watches RecyclerView items.
     * setupImpressionsTracking routes the positions it reports to trackImpressions.
     */
    private val recyclerViewItemsImpressionsTracker: RecyclerViewItemsImpressionsTracker by ResettableLazyDelegate({ embedInstanceId }) {
        scope.provideOrNull(
            createKey("", RecyclerViewItemsImpressionsTracker::class.java),
            ParametersHolder(
                listOf(
                    DiParameter(IMPRESSION_VISIBILITY_PERCENTAGE, "IMPRESSION_VISIBILITY_PERCENTAGE_THRESHOLD_QUALIFIER"),
                    DiParameter(IMPRESSION_DURATION_MILLIS, "IMPRESSION_DURATION_MILLIS_QUALIFIER"),
                )
            )
        )
            ?: error("No value found for type " + RecyclerViewItemsImpressionsTracker::class.java)
    }
    /**
     * Remembered so that init can start the tracker even when the flag was set before the first
     * init.
     */
    private var isVisibilityTrackingEnabled: Boolean = false
    /**
     * Ids already sent in a thumbnail impression. Neither refresh, init nor destroy clears it, so
     * an id counts as new only once per view instance.
     */
    private val trackedImpressions = mutableSetOf<String>()
    /**
     * Main-dispatcher scope created on first use, so its collectors update views on the main
     * thread.
     */
    private val uiScope by lazy { MainScope() }
    /**
     * Jobs launched on uiScope by init. stopActiveJobs cancels and clears them at the start of
     * each init and in destroy, so a re-init does not leave duplicate collectors behind.
     */
    private val activeJobs = mutableListOf<Job>()
    /**
     * Resolved under a qualifier as a Function0 and cast unchecked. Each player launch calls it to
     * read the current mode.
     */
    private val getPlayerLaunchMode: () -> PlayerLaunchMode by SynchronizedLazyImpl({
        @Suppress("UNCHECKED_CAST")
        scope.provideOrNull(
            createKey("PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER", Function0::class.java),
            ParametersHolder()
        ) as (() -> PlayerLaunchMode)? ?: error("No value found for type " + Function0::class.java)
    }, null)

    /**
     * Replaced on every init by getAdapter. destroy releases the holders it reports that implement
     * ReleasableFeedItem.
     */
    internal lateinit var listAdapter: FeedListAdapter
    /**
     * These three fields hold the instances added to the RecyclerView, so setupRecyclerView can
     * remove the previous one before adding a new one.
     */
    private var paginationScrollListener: ScrollSettledListener? = null
    private var horizontalTouchInterceptor: HorizontalTouchInterceptor2? = null
    private var itemSpacingDecoration: ItemSpacingDecoration? = null

    constructor(context: Context) : this(context, null)

    /**
     * Parses options from XML attributes and inflates the layout attached to this view. No DI work
     * happens until init.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.attrs = attrs
        viewOptions = ViewOptionsAttributesMapper.from(context, attrs)
        binding = FwVideoFeedViewVideoFeedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Changes after each init, so a value read earlier will not match the current embed.
     */
    val feedId: String
        get() = embedInstanceId

    /**
     * Same as init(null): re-initialises without changing the stored options.
     */
    fun init() {
        init(null)
    }

    /**
     * Initialises the feed. Each later call merges [initViewOptions] into the current options
     * and re-creates the feed's scope.
     */
    fun init(initViewOptions: ViewOptions? = null) {
        // Reports through the error listener instead of throwing. Nothing else is touched, so an
        // already initialised feed stays as it was.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }

        // Collectors from an earlier init are cancelled before the view model they observe is
        // replaced.
        stopActiveJobs()
        initViewOptions?.let {
            this.viewOptions = ViewOptionsMerger.prioritizedMerge(it, this.viewOptions)
        }
        // On re-init, the old scope is still current here, so the audio observable and the
        // fullscreen check both read from it. If the old embed is in fullscreen, its scope is
        // handed to the parent holder and marked dirty instead of being unbound, so the open
        // player keeps its dependencies. Otherwise audio is released, the repository is cleared
        // and the scope unbound.
        if (isInitialised) {
            if (fullscreenStateHolder.isFullscreen(embedInstanceId)) {
                parentScopeHolder.setScope(scope)
                DiManager.addToDirtySet(scope.scopeId)
            } else {
                releaseAudioStateObservable()
                viewModel.feedRepository.clearData()
                viewModel.feedRepository.cancelJob()
                unbindDi()
            }
        }
        // The new id keys the new scope and is the key the resettable delegates receive, so the
        // trackers and player manager are resolved from the new scope.
        embedInstanceId = UUID.randomUUID().toString()
        // The scope module receives the new id and the merged options, and everything resolved
        // below comes from this scope.
        scope = com.zendevia.di.functions.scope(FeedScopeModule(embedInstanceId, this.viewOptions))
        bindDi()

        // Set player locale for localised UI availability
        getCurrentLocale()?.let { locale ->
            localeController.locale = locale
        }

        // Removing first prevents the listener from being registered twice on the error
        // observable.
        errorListener?.let {
            clientErrorObservable.removeListener(it)
            clientErrorObservable.addListener(it)
        }

        // These three are re-resolved on each init. The fullscreen and parent holders must be
        // current because the next init or destroy reads them.
        viewModel = scope.provideOrNull(createKey("", FeedViewModel::class.java), ParametersHolder())
            ?: error("No value found for type " + FeedViewModel::class.java)
        fullscreenStateHolder = scope.provideOrNull(
            createKey("", FullscreenStateHolder::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + FullscreenStateHolder::class.java)
        parentScopeHolder = scope.provideOrNull(
            createKey("", ParentScopeHolder::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + ParentScopeHolder::class.java)

        // A null background colour leaves the previous background in place, while a null padding
        // resets the padding to zero.
        this.viewOptions.layoutOption.backgroundColor?.let { binding.parentLayout.setBackgroundColor(it) }
        this.viewOptions.layoutOption.feedPadding?.let { padding ->
            binding.recyclerView.setPaddingRelative(
                padding.start,
                padding.top,
                padding.end,
                padding.bottom
            )
        } ?: binding.recyclerView.setPaddingRelative(0, 0, 0, 0)

        // The adapter and the layout manager both follow the layout option, and both fall back to
        // the default layout when it is null.
        listAdapter = getAdapter(this.viewOptions)
        setupRecyclerView(listAdapter)

        activeJobs += uiScope.launch {
            viewModel.actionMoreInfoRequests.collectLatest {
            }
        }

        activeJobs += uiScope.launch {
            viewModel.feedRepository.currentFeedElementIndex.collectLatest {
            }
        }
        // Each emitted list is handed to a new FwVideoFeedViewFeedListSubmitter bound to this
        // view.
        activeJobs += uiScope.launch {
            viewModel.feedItems.collect { FwVideoFeedViewFeedListSubmitter(this@FwVideoFeedView)(it) }
        }
        observeViewModelState(listAdapter)
        observeViewModelActions()
        setupImpressionsTracking()
        if (!isEmbedCreatedImpressionEventSent) {
            eventTracker.track(TrackingEvent.EmbedInstanceCreatedImpression)
            isEmbedCreatedImpressionEventSent = true
        }

        // Autoplay is off when the option is null. Enabling it also clears the paused flag, but
        // disabling it leaves that flag unchanged.
        viewModel.isAutoplayEnabled = this.viewOptions.isAutoplayEnabled()
        if (viewModel.isAutoplayEnabled) {
            viewModel.isAutoplayPaused.value = false
        }

        // These collectors run on the view model's own coroutine scope, not on uiScope, so
        // stopActiveJobs does not stop them. destroy cancels that scope instead.
        viewModel.run {
            launchFeedVideoAutoplayCollector()
            launchPlaybackStateCollector()
        }

        // Starts only if setVisibilityTrackingEnabled(true) was called earlier. After init, that
        // method starts or stops the tracker directly.
        if (isVisibilityTrackingEnabled) {
            visibilityTracker.start()
        }

        this.viewOptions.baseOption.progressBarColor?.let {
            binding.progressBar.setIndeterminateProgressColor(it)
        }

        // Set last, so on the first init any callback fired during setup still sees the feed as
        // not initialised.
        isInitialised = true
    }

    /**
     * Maps the layout option to one of three adapters. Each adapter gets a lambda that reads the
     * scope property when called, so it sees the current scope rather than the one present at
     * construction.
     */
    private fun getAdapter(viewOptions: ViewOptions): FeedListAdapter {
        val layout = viewOptions.layoutOption.feedLayout ?: LayoutOption.DEFAULT_FEED_LAYOUT
        val imageLoader: ImageLoader = scope.provideOrNull(
            createKey("", ImageLoader::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + ImageLoader::class.java)

        return when (layout) {
            FeedLayout.HORIZONTAL -> HorizontalFeedAdapter(context, { scope }, imageLoader, viewOptions)
            FeedLayout.VERTICAL -> VerticalFeedAdapter(context, { scope }, imageLoader, viewOptions)
            FeedLayout.GRID -> GridFeedAdapter(context, { scope }, imageLoader, viewOptions)
        }
    }

    /**
     * Example: GRID with a null columnCount gives a two-column grid. The horizontal and vertical
     * lists ignore columnCount.
     */
    private fun getLayoutManager(viewOptions: ViewOptions): LinearLayoutManager {
        val layout = viewOptions.layoutOption.feedLayout ?: LayoutOption.DEFAULT_FEED_LAYOUT
        val spanCount = viewOptions.layoutOption.columnCount ?: 2

        return when (layout) {
            FeedLayout.HORIZONTAL -> LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL)
            FeedLayout.VERTICAL -> LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL)
            FeedLayout.GRID -> GridLayoutManagerWrapper(context, spanCount)
        }
    }

    /**
     * The as? cast yields null when no adapter is set or the adapter has another type. This lets
     * refresh and trackImpressions run before init.
     */
    private fun getRecyclerViewAdapter(): FeedListAdapter? {
        return binding.recyclerView.adapter as? FeedListAdapter
    }

    private fun FeedViewModel.launchPlaybackStateCollector() {
        coroutineScope.launch { playbackStateCollector() }
    }

    private fun FeedViewModel.launchFeedVideoAutoplayCollector() {
        coroutineScope.launch { feedVideoAutoplayCollector() }
    }

    /**
     * Releases the feed's jobs, trackers and player.
     */
    fun destroy() {
        // Same SDK check as init. When it fails, nothing is released.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }

        // cancel any ongoing work
        playlistGroupPlayerLauncher.cleanup()

        // Runs before the isInitialised check, so the UI jobs are cancelled even for a feed that
        // was never initialised or was already destroyed.
        stopActiveJobs()

        // Everything below reads lateinit state and scope-backed dependencies that exist only
        // after init.
        if (!isInitialised) return

        viewImpressionsTracker.destroy()

        // Only holders implementing ReleasableFeedItem are released, and they are iterated over a
        // copy made by toList.
        listAdapter.viewHolders.toList().filterIsInstance<ReleasableFeedItem>().forEach { it.release() }

        // Cancelling the view model's coroutine scope stops the autoplay and playback collectors
        // started in init, along with any pending scroll or load-more launches on it.
        viewModel.apply {
            scrollToPositionRunner?.cancel()
            playlistHistory.clear()
            coroutineScope.cancel()
        }

        recyclerViewItemsImpressionsTracker.destroy()

        errorListener?.let { clientErrorObservable.removeListener(it) }
        visibilityTracker.stop()
        playerManager.release()
        // Same fullscreen branch as in re-init. A fullscreen embed keeps its scope alive through
        // the parent holder and the dirty set; otherwise audio, repository data and the DI binding
        // are released.
        if (fullscreenStateHolder.isFullscreen(embedInstanceId)) {
            parentScopeHolder.setScope(scope)
            DiManager.addToDirtySet(scope.scopeId)
            isInitialised = false
        } else {
            releaseAudioStateObservable()
            viewModel.feedRepository.clearData()
            viewModel.feedRepository.cancelJob()
            unbindDi()
            isInitialised = false
        }
    }

    /**
     * This will pause the player.
     */
    fun onViewPortLeft() {
        // Guarded because playerManager resolves from the scope, which does not exist before init.
        if (isInitialised) {
            playerManager.pause()
        }
    }

    /**
     * This will play the player.
     */
    fun onViewPortEntered() {
        if (isInitialised) {
            playerManager.play()
        }
    }

    private fun isTalkbackEnabled() = context.isTalkbackEnabled()

    override fun setOnFeedViewStateListener(feedViewStateListener: FeedViewStateListener) {
        this.feedViewStateListener = feedViewStateListener
    }
    ///////////////////////////////////////////////////////////////////////////
    // Private Impl
    ///////////////////////////////////////////////////////////////////////////

    private fun ViewOptions.isAutoplayEnabled() = playerOption.autoplay ?: false

    /**
     * Used to skip pagination on an empty list and to choose between the in-list loading flag and
     * the full progress bar.
     */
    private fun RecyclerView.Adapter<*>.isNotEmpty() = itemCount > 0

    private fun stopActiveJobs() {
        activeJobs.forEach {
            it.cancel()
        }
        activeJobs.clear()
    }

    private fun observeViewModelActions() {
        activeJobs += uiScope.launch {
            // Each action the view model emits is handled by an FwVideoFeedViewActionCollector
            // bound to this view.
            viewModel.actionsFlow.collect(FwVideoFeedViewActionCollector(this@FwVideoFeedView))
        }
    }

    private fun observeViewModelState(listAdapter: FeedListAdapter) {
        activeJobs += uiScope.launch {
            // Each state emission updates the loading indicator using the adapter captured at
            // launch, which is the one created by the same init.
            viewModel.state.collect { state ->
                setLoading(listAdapter, state.isLoading)
            }
        }
    }

    /**
     * Syncs the deck offset with scrolling. A newer position cancels the pending scroll launch, so
     * only the latest position is applied. It is skipped while TalkBack is enabled;
     * onFirstViewFocusChanged does the same update without that check.
     */
    private fun onAdapterFirstVisibleItemChanged(position: Int) {
        val viewModel = viewModel
        if (position != viewModel.deckOffset.value && !isTalkbackEnabled()) {
            viewModel.scrollToPositionRunner?.cancel()
            viewModel.scrollToPositionRunner = viewModel.coroutineScope.launch {
                viewModel.scrollToPosition(position)
            }
        }
    }

    /**
     * Releases the deck player when its holder no longer matches the current item or has left the
     * visible range. Example: with 3..6 visible and the holder at position 8, it releases; with
     * the holder and current item both at 4, it keeps playing. Nothing happens when either is
     * null.
     */
    private fun onVisibleRangeChanged(startIndex: Int, endIndex: Int) {
        val playerManager = playerManager
        if (playerManager.deckPlaylistInfo.value.playerHolder != null &&
            playerManager.deckPlaylistInfo.value.currentItem != null &&
            (
                playerManager.deckPlaylistInfo.value.currentItem!! != playerManager.deckPlaylistInfo.value.playerHolder!!.bindingAdapterPosition ||
                    startIndex > playerManager.deckPlaylistInfo.value.playerHolder!!.bindingAdapterPosition ||
                    playerManager.deckPlaylistInfo.value.playerHolder!!.bindingAdapterPosition > endIndex
                )
        ) {
            playerManager.release()
        }
    }

    /**
     * Called on detach and on focus loss. resumePlayerFromTemporaryPause undoes it only while the
     * view is in the viewport.
     */
    private fun pausePlayerTemporarily() {
        if (isInitialised) {
            playerManager.pause()
        }
    }

    /**
     * Resolves from whatever scope is current, so callers invoke it before unbindDi and before
     * init replaces the scope.
     */
    private fun releaseAudioStateObservable() {
        val audioStateObservable = scope.provideOrNull(
            createKey("", AudioStateObservable::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + AudioStateObservable::class.java)
        audioStateObservable.release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumePlayerFromTemporaryPause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pausePlayerTemporarily()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isInitialised) {
            if (hasWindowFocus) {
                resumePlayerFromTemporaryPause()
            } else {
                pausePlayerTemporarily()
            }
        }
    }

    private fun resumePlayerFromTemporaryPause() {
        // Playback resumes only when the first value of the viewportVisibility pair is true, so
        // regaining attachment or focus does not resume a feed that fails that check.
        if (isInitialised && viewportVisibility(this).first) {
            playerManager.play()
        }
    }

    /**
     * Sends the whole batch, including ids already tracked, and marks every id in it as tracked.
     */
    private fun sendThumbnailImpressions(thumbnailVideos: List<FeedElement>) {
        trackedImpressions.addAll(thumbnailVideos.map { it.id }) // Add to tracked set
        eventTracker.track(TrackingEvent.ThumbnailImpression(thumbnailVideos))
    }

    /**
     * With items present, loading is shown through the adapter's last item and the full progress
     * bar is hidden. With an empty adapter, the adapter flag is cleared and the progress bar shows
     * instead.
     */
    internal fun setLoading(adapter: FeedListAdapter, loading: Boolean) {
        if (adapter.isNotEmpty()) {
            binding.progressBar.visibility = View.GONE
            adapter.isLoading = loading
            adapter.notifyItemChanged(adapter.itemCount - 1)
        } else {
            adapter.isLoading = false
            adapter.notifyItemChanged(adapter.itemCount - 1)
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The view tracker's callback tracks a feed creation impression. The item tracker reports
     * positions only once their thumbnail has loaded.
     */
    private fun setupImpressionsTracking() {
        viewImpressionsTracker.apply {
            init(this@FwVideoFeedView) {
                eventTracker.track(TrackingEvent.FeedCreationImpression)
            }
        }
        recyclerViewItemsImpressionsTracker.apply {
            init(
                binding.recyclerView,
                listOf(ItemViewReadyCriterion { view: View -> isThumbnailLoaded(view) }),
                true
            ) { trackableItemPositions ->
                trackImpressions(trackableItemPositions)
            }
        }
    }

    /**
     * An item view without a thumbnail counts as not ready, so it is not reported.
     */
    private fun isThumbnailLoaded(view: View): Boolean {
        val thumbnail = view.findViewById<FireworkImageView?>(R.id.thumbnail)
        return thumbnail?.isLoaded ?: false
    }

    /**
     * A batch is sent only if at least one element in it is new, and then it is sent whole.
     * Example: positions {0, 1} with element 0 already tracked and element 1 new sends both; if
     * both were tracked, nothing is sent.
     */
    private fun trackImpressions(cardItemsPosition: Set<Int>) {
        val adapter = getRecyclerViewAdapter() ?: return
        val trackableFeedElements: List<FeedElement> = cardItemsPosition.map { adapter.item(it).element }
        val hasNewImpressions = trackableFeedElements.any { !trackedImpressions.contains(it.id) }
        if (hasNewImpressions) {
            sendThumbnailImpressions(trackableFeedElements)
        }
    }

    private fun setupRecyclerView(listAdapter: FeedListAdapter) {
        val recyclerView = binding.recyclerView
        recyclerView.clipToPadding = false
        // A fixed size means adapter content changes do not make the RecyclerView re-measure its
        // own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = listAdapter

        horizontalTouchInterceptor?.let { recyclerView.removeOnItemTouchListener(it) }
        horizontalTouchInterceptor = null
        // Compares the raw option, so a null layout gets no interceptor even though getAdapter
        // falls back to the default layout.
        if (viewOptions.layoutOption.feedLayout == FeedLayout.HORIZONTAL) {
            horizontalTouchInterceptor = HorizontalTouchInterceptor2(binding.recyclerView)
                .also { recyclerView.addOnItemTouchListener(it) }
        }

        listAdapter.apply {
            onClickFeedItem = { feedElementItem, index ->
                val feedElement = feedElementItem.element

                val feedResourceInfo = FeedResourceInfoProvider(feedElement.feedResource)
                val videoInfo = feedElement.toVideoInfo(
                    embedInstanceId,
                    feedResourceInfo.feedType,
                    feedResourceInfo.channelId,
                    feedResourceInfo.playlistId
                )
                // A listener returning true has handled the click itself
                val isHandled = onClickFeedItemListener?.onClickFeedItem(index, videoInfo) ?: false
                if (!isHandled) {
                    // An unconsumed click is queued in the view model and then reported to the
                    // item click listener. Video elements report their duration, and other
                    // elements report 0.
                    viewModel.playerQueue(
                        FeedItemAction(
                            feedElement.id,
                            feedElement.variant,
                            feedElement.posterId,
                            index,
                            feedElement
                        )
                    )
                    feedItemClickListener?.let {
                        it.onItemClicked(
                            FeedItemClickListener.FeedItem(
                                feedElement.videoId,
                                feedElement.caption,
                                index,
                                (feedElement as? Video)?.duration?.toLong()
                                    ?: 0L,
                                videoInfo
                            )
                        )
                    }
                }
            }
            // Focus-driven version of onAdapterFirstVisibleItemChanged without the TalkBack check.
            // It then centres the focused view.
            onFirstViewFocusChanged = { v, i ->
                val viewModel = viewModel
                if (i != viewModel.deckOffset.value) {
                    viewModel.scrollToPositionRunner?.cancel()
                    viewModel.scrollToPositionRunner = viewModel.coroutineScope.launch {
                        viewModel.scrollToPosition(i)
                    }
                }
                binding.recyclerView.smoothScrollToViewToCenter(v)
            }
        }

        recyclerView.isHorizontalScrollBarEnabled = true

        // Removes the listener from the previous init before adding a new one, so each re-init
        // does not stack another pagination trigger.
        paginationScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        // Paginated loading
        paginationScrollListener = ScrollSettledListener {
            // Every settle on a non-empty list launches its own loadMore on the view model scope.
            val adapter = binding.recyclerView.adapter!!
            if (adapter.isNotEmpty()) {
                val viewModel = viewModel
                viewModel.coroutineScope.launch {
                    viewModel.loadMore()
                }
            }
        }.also { recyclerView.addOnScrollListener(it) }
        // Disabling first detaches the tracker before it is attached to the RecyclerView used by
        // this setup.
        visibleItemTracker.disable()
        visibleItemTracker.enable(recyclerView)
        recyclerView.layoutManager = getLayoutManager(viewOptions)
        itemSpacingDecoration?.let { recyclerView.removeItemDecoration(it) }
        itemSpacingDecoration = null
        // The spacing passes through toInt, so a fractional value is truncated; for example 7.9
        // becomes 7.
        viewOptions.layoutOption.itemSpacing?.let { itemSpacing ->
            itemSpacingDecoration = ItemSpacingDecoration(itemSpacing.toInt()).also {
                recyclerView.addItemDecoration(it)
            }
        }
    }

    /**
     * Initialised during construction, so it exists before init calls setupRecyclerView. Its
     * callbacks are method references to this view.
     */
    private val visibleItemTracker = VisibleItemTracker(
        ::onAdapterFirstVisibleItemChanged,
        ::onVisibleRangeChanged
    )

    /**
     * Returns without launching or tracking when getActivity yields null.
     */
    internal fun startPlayerPager(action: FeedItemAction) {
        val activity = getActivity() ?: return

        val clickedFeedElement = action.element

        // Playlist-group elements that carry both ids go through the group launcher. Anything else
        // opens PlayerActivity with this scope's id, the embed id and the clicked index.
        if (clickedFeedElement.feedResource is FeedResource.PlaylistGroup &&
            clickedFeedElement.sourcePlaylistId != null &&
            clickedFeedElement.channelId != null
        ) {
            playlistGroupPlayerLauncher.launch(
                activity,
                viewOptions,
                clickedFeedElement.channelId!!,
                clickedFeedElement.sourcePlaylistId!!,
                getPlayerLaunchMode()
            )
        } else {
            activity.startActivity(
                PlayerActivity.getIntent(
                    context,
                    scope.scopeId,
                    embedInstanceId,
                    PlayerActivity.EntryPoint.FEED_VIEW,
                    action.index,
                    getPlayerLaunchMode(),
                )
            )
        }
        // Collects the ids of items currently in the viewport. Positions whose item cannot be
        // read, such as when the adapter has another type, are dropped by mapNotNull.
        val playlistVideoIds = recyclerViewItemsImpressionsTracker.getViewPortItemsPositions().mapNotNull {
            val feedListAdapter = binding.recyclerView.adapter as? FeedListAdapter
            val item = (feedListAdapter?.item(it))
            item?.element?.id
        }.toSet()
        eventTracker.track(
            VisitorEvent.VideoClicked(
                action.element.toPlayable(),
                action.variant,
                action.posterId,
                playlistVideoIds
            )
        )
    }

    override fun setOnClickFeedItemListener(listener: OnClickFeedItemListener) {
        onClickFeedItemListener = listener
    }

    override fun setOnFeedItemClickListener(feedItemClickListener: FeedItemClickListener) {
        this.feedItemClickListener = feedItemClickListener
    }

    /**
     * Sets the [FwErrorListener] that receives the feed's errors.
     * This could be set regardless [init] is called.
     */
    override fun setOnErrorListener(listener: FwErrorListener) {
        /**
         * If the view is not initialised yet, [init] registers the error listener.
         */
        if (isInitialised) {
            // Detaches the old listener before it is replaced, so it stops receiving errors.
            errorListener?.let { clientErrorObservable.removeListener(it) }
        }

        errorListener = listener
        if (isInitialised) {
            if (isAttachedToWindow) {
                clientErrorObservable.addListener(listener)
            } else {
                // While detached, registration waits for the next attach. The identity check skips
                // it if another listener was set in the meantime.
                addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            view.removeOnAttachStateChangeListener(this)
                            if (errorListener === listener) {
                                clientErrorObservable.addListener(listener)
                            }
                        }

                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    }
                )
            }
        }
    }

    /**
     * @see VideoFeedController.refresh
     */
    override fun refresh() {
        if (SdkStateHolder.isSdkInitialized().not()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return
        }
        val recyclerViewAdapter = getRecyclerViewAdapter()
        // Clears the visible list at once, even before init has created a view model.
        recyclerViewAdapter?.submitList(null)
        if (!this::viewModel.isInitialized) return
        val viewModel = viewModel
        // The offset and history are reset before the reload, so the reloaded feed starts at
        // offset 0 with no history.
        viewModel.deckOffset.value = 0
        viewModel.playlistHistory.clear()
        viewModel.coroutineScope.launch {
            viewModel.refresh()
        }
    }

    /**
     * Starts or stops tracking whether the feed is visible in the viewport.
     * When enabled, the tracking is also started by [init].
     *
     * @param enabled you can enable or disable the visibility tracking by this property
     */
    fun setVisibilityTrackingEnabled(enabled: Boolean) {
        isVisibilityTrackingEnabled = enabled
        if (isInitialised) {
            if (enabled) visibilityTracker.start() else visibilityTracker.stop()
        }
    }

    companion object {
        /**
         * Passed to both impression trackers under the duration and visibility-percentage
         * qualifiers.
         */
        private const val IMPRESSION_DURATION_MILLIS = 1000L
        private const val IMPRESSION_VISIBILITY_PERCENTAGE = 50
    }
}
