/*
 * Embeds a story player in a layout and exposes play, pause, viewport and fullscreen controls for
 * it. init builds a fresh DI scope for a new embed id and pulls the shared view model, error
 * observable and holders from it. It then starts coroutine collectors for picture-in-picture
 * state, more-options visibility and view-model actions, and a PlayerPagerView is swapped into the
 * container when onShowPlayerAction runs. Every public control first passes checkFailedState,
 * which reads the SDK state and the isInitialized and isDestroyed flags, so init must come before
 * any control call. destroy cancels the tracked jobs and either hands the scope to the parent
 * holder while this embed is fullscreen, or releases audio and unbinds DI.
 */
package com.zendevia.storyblock

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zendevia.common.PlayerMode
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.di.ParentScopeHolder
import com.zendevia.common.executeOnce
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.getActivity
import com.zendevia.common.getCurrentLocale
import com.zendevia.common.locale.LocaleController
import com.zendevia.di.DiManager
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorListener
import com.zendevia.error.FwErrorObservable
import com.zendevia.error.sdk.SdkLevelError
import com.zendevia.error.storyblock.StoryBlockError
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.player.pager.PlayerPagerFragment
import com.zendevia.player.pager.PlayerPagerView
import com.zendevia.player.pager.PlaylistGroupPlayerLauncher
import com.zendevia.player.pager.optionmenu.OptionMenuSheetDialogFragment
import com.zendevia.storyblock.databinding.FwStoryBlockStoryblockViewBinding
import com.zendevia.storyblock.internal.StoryBlockScopeDefinition
import com.zendevia.storyblock.internal.StoryBlockViewModel
import com.zendevia.storyblock.internal.StoryBlockViewModelLauncher
import com.zendevia.viewoptions.ViewOptions
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * **FwStoryBlockView** is Firework View that can be embedded into any XML layout.
 * It can pause and resume playback based on its visibility.
 *
 * For [FwStoryBlockView] to behave correctly it requires FragmentManager. Failing to provide the correct [FragmentManager]
 * may cause unexpected behaviour.
 *
 * ## App Usage
 * To initialize FwStoryBlockView it requires a call to [FwStoryBlockView.init] where you pass instances of
 * [FragmentManager] and [androidx.lifecycle.LifecycleOwner]
 *
 * Example:
 * ```
 * fwStoryBlockView.init(fragmentManager, lifecycleOwner, viewOptions)
 * ```
 */
@Suppress("MemberVisibilityCanBePrivate")
class FwStoryBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    ViewScopeComponent {

    companion object {
        /**
         * Only read here, through findFragmentByTag, to toggle accessibility on a
         * PlayerPagerFragment.
         */
        private const val PLAYER_FRAGMENT_TAG = "PLAYER_FRAGMENT_TAG"
        /**
         * showOpenMoreDialog adds the menu under this tag and dismissOptionMenuFragmentIfExists
         * finds it by the same tag, so the two must stay equal.
         */
        private const val OPTION_MENU_FRAGMENT_TAG = "OPTION_MENU_FRAGMENT_TAG"

        /**
         * With true, attaching to or detaching from a window counts as entering or leaving the
         * viewport.
         */
        private const val DEFAULT_PAUSE_WHEN_NOT_VISIBLE = true
    }

    /**
     * Assigned in initInternal, so it must not be read before init has run.
     */
    private lateinit var clientErrorObservable: FwErrorObservable
    /**
     * Holds the client listener even before init; initInternal attaches it to
     * clientErrorObservable once the scope exists.
     */
    private var errorListener: FwErrorListener? = null

    /**
     * Set through setFeedLoadListener and nulled again in destroy.
     */
    internal var feedLoadListener: FeedLoadListener? = null
    internal var shoppingOverlayListener: StoryBlockShoppingOverlayListener? = null

    /**
     * Taken from the scope in initInternal and initialised there; destroy either fully tears it
     * down or leaves it alive for fullscreen.
     */
    internal lateinit var sharedViewModel: PlayerSharedViewModel
    private lateinit var viewModel: StoryBlockViewModel
    private lateinit var fragmentManager: FragmentManager
    private lateinit var fullscreenStateHolder: FullscreenStateHolder
    /**
     * Set to true after onShowPlayerAction has replaced the pager; the Compose layout listener
     * uses it to stop listening. Nothing in this class sets it back to false.
     */
    private var isShowPlayerActionFinished = false
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var parentScopeHolder: ParentScopeHolder
    /**
     * Null until the first addCurrentPlayerPagerView; removeCurrentPlayerPagerView destroys the
     * pager but leaves this reference set.
     */
    private var playerPagerView: PlayerPagerView? = null
    /**
     * When true, the Compose layout listener calls onShowPlayerAction itself once the view is
     * visible.
     */
    internal var isComposeShowPlayerActionDelay = false

    override val view: View = this

    /**
     * Regenerated on every initInternal, so each init gets its own id; it keys the fullscreen
     * check in destroy and is returned as feedId.
     */
    internal var embedInstanceId: String = UUID.randomUUID().toString()
    /**
     * Default options used for the construction-time scope until init replaces them.
     */
    private var viewOptions: ViewOptions = ViewOptions.Builder().build()

    /**
     * Built at construction from the host activity and default options; the !! makes the
     * constructor throw when getActivity() returns null. initInternal unbinds this scope and
     * replaces it.
     */
    override var scope: DiScope = scope(StoryBlockScopeDefinition(getActivity()!!, embedInstanceId, viewOptions))

    private val playerOrchestrator: PlayerOrchestrator by lazyInject()
    /**
     * Inflated with attachToParent true, so container, loader and pipCover exist before init.
     */
    internal val binding = FwStoryBlockStoryblockViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and Main lets the
     * collectors touch views. destroy cancels the jobs in activeJobs one by one, not this scope.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Every collector launched in init is added here so destroy can cancel it.
     */
    private val activeJobs: MutableList<Job> = mutableListOf()
    private val moreOptionsViewHelper: MoreOptionsViewHelper by lazyInject()
    private val playerFeedElementRepository: PlayerFeedElementRepository by lazyInject()
    internal val pipObservable: PipObservable by lazyInject()
    private val playerMode: PlayerMode by lazyInject()
    private val audioStateObservable: AudioStateObservable by lazyInject()

    /**
     * init sets isDestroyed false and then this true; destroy sets this false and isDestroyed
     * true.
     */
    private val isInitialized = AtomicBoolean(false)
    private val isDestroyed = AtomicBoolean(false)
    private var pauseWhenNotVisible = DEFAULT_PAUSE_WHEN_NOT_VISIBLE
    private val localeController: LocaleController by lazyInject()

    internal val isUsedOnJetpackCompose: Boolean by lazyInject("USED_ON_JETPACK_COMPOSE_QUALIFIER")
    private val isAutoPlayEnabled: Boolean by lazyInject("STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER")

    /**
     * Serialises onShowPlayerAction, so two concurrent calls cannot interleave the removal and
     * re-adding of the pager.
     */
    private val mutex = Mutex()

    /**
     * Invoked on every fullscreen launch, so the launch mode is read at that moment.
     */
    private val playerLaunchModeProvider: () -> PlayerLaunchMode by lazyInject("PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER")

    /**
     * Used to launch Playlists in groups/lists playback.
     */
    private val playlistGroupPlayerLauncher = PlaylistGroupPlayerLauncher()

    /**
     * Dismisses the option menu when the lifecycle owner is paused.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            dismissOptionMenuFragmentIfExists()
        }
    }

    /**
     * enterViewPort runs this after its state check. One block breaks the manual lifecycle state
     * and plays if auto-play is enabled, the other calls onViewportEntered; executeOnce decides
     * which block runs on a given call.
     */
    private val handleEnterViewPortInternal = executeOnce({
        sharedViewModel.breakHandleLifecycleManuallyState()
        // play() runs its own checkFailedState before sending any event.
        if (isAutoPlayEnabled) play()
    }) {
        onViewportEntered()
    }

    /**
     * Reads lifecycleOwner, a lateinit set only in init, so this must not run before init.
     */
    private fun addCurrentPlayerPagerView(fragmentManager: FragmentManager) {
        val pagerView = PlayerPagerView(context)
        pagerView.initialize(
            lifecycleOwner,
            fragmentManager,
            scope.scopeId,
            0,
            {},
        )
        playerPagerView = pagerView
        // The pager fills the container in both directions.
        binding.container.addView(
            playerPagerView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
        )
    }

    internal fun applyRoundedCornersToPipCoverIfNeeded() {
        // FIT_MODE gets the drawable background; every other mode gets a flat colour.
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.pipCover.background = context.getDrawable(com.zendevia.uikit.R.drawable.fw__bg_pip_cover)
            return
        }
        binding.pipCover.setBackgroundColor(context.getColor(com.zendevia.uikit.R.color.fw__bg_pip_cover_color))
    }

    /**
     * Consumes every touch on the pip cover so the player below cannot be used.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun blockGesturesWhenPipCoverShown() {
        // Returning true consumes the event. The listener is never removed, but a GONE cover
        // receives no touches.
        binding.pipCover.setOnTouchListener { _, _ -> true }
    }

    /**
     * Returns true when the view cannot be used: SDK not initialized, view not initialized or already destroyed.
     * Errors for the last two cases are only reported when [shouldReportDestroyError] is true.
     */
    private fun checkFailedState(shouldReportDestroyError: Boolean = true): Boolean {
        // The SDK check reports its error whatever shouldReportDestroyError is.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return true
        }
        // This runs before the destroyed check. Because destroy sets isInitialized false, a call
        // after destroy stops here and reports NotInitialized.
        if (!isInitialized.get()) {
            if (shouldReportDestroyError) {
                errorListener?.onFwError(StoryBlockError.NotInitialized("StoryBlockView is not initialized!"))
            }
            return true
        }
        if (isDestroyed.get()) {
            if (shouldReportDestroyError) {
                errorListener?.onFwError(StoryBlockError.AlreadyDestroyed("StoryBlockView is destroyed!"))
            }
            return true
        }
        return false
    }

    /**
     * Removes [lifecycleObserver] before adding it again, so it is never registered
     * more than once on [lifecycleOwner].
     */
    private fun reAddObserver() {
        // Removing an observer that is not registered does nothing in androidx Lifecycle, so this
        // is harmless on the first init.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun removeCurrentPlayerPagerView() {
        playerPagerView?.destroy()
        binding.container.removeAllViews()
    }

    private fun replaceCurrentPlayerPagerView(fragmentManager: FragmentManager) {
        // The old pager is destroyed and cleared before the new one is added, so the container
        // never holds two.
        removeCurrentPlayerPagerView()
        addCurrentPlayerPagerView(fragmentManager)
    }

    /**
     * The safe cast yields null when the fragment is missing or of another type, which turns the
     * call into a no-op. It still needs fragmentManager to have been assigned.
     */
    internal fun enableAccessibilityInPlayerPagerFragment(enable: Boolean) {
        (
            fragmentManager
                .findFragmentByTag(PLAYER_FRAGMENT_TAG) as? PlayerPagerFragment
            )?.enableAccessibility(enable)
    }

    /**
     * Initialize an instance of [FwStoryBlockView].
     *
     * For FwStoryBlockView to behave correctly it requires [fragmentManager] as an argument to know how to
     * properly manage PagerView which handles video playback.
     * @param fragmentManager instance of the [FragmentManager]
     * @param lifecycleOwner lifecycle owner the view observes
     * @param viewOptions allows customizing aspects of [FwStoryBlockView]
     * @param pauseWhenNotVisible pauses the fwStoryBlockView when not visible
     *
     */
    fun init(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        viewOptions: ViewOptions,
        pauseWhenNotVisible: Boolean = DEFAULT_PAUSE_WHEN_NOT_VISIBLE,
    ) = synchronized(this) {
        // Before the SDK is ready, a listener set in advance gets the error directly rather than
        // through the observable.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener?.onFwError(SdkLevelError.SdkNotInitialized)
            return@synchronized
        }
        // Cleared before the initialized check, so a view that was destroyed (isInitialized false)
        // can be initialised again with a fresh scope.
        isDestroyed.set(false)

        // A second init on a live view is rejected; the old setup stays in place.
        if (isInitialized.get()) {
            errorListener?.onFwError(
                StoryBlockError.InitializationFailed(
                    "StoryBlockView is already initialized! Create a new instance if you need a change.",
                ),
            )
            return@synchronized
        }
        this.pauseWhenNotVisible = pauseWhenNotVisible
        this.lifecycleOwner = lifecycleOwner
        reAddObserver()
        // Drops any pager left from an earlier init before the new scope is built.
        removeCurrentPlayerPagerView()
        initInternal(fragmentManager, viewOptions)
        // Set only after initInternal returns, so if a lookup there throws, the view stays
        // uninitialised.
        isInitialized.set(true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initInternal(fragmentManager: FragmentManager, viewOptions: ViewOptions) {
        getCurrentLocale()?.let { localeController.locale = it }
        // Unbinds the previous scope (the construction-time one on first init) before it is
        // replaced.
        unbindDi()
        // The new id must exist before the scope definition is built from it.
        embedInstanceId = UUID.randomUUID().toString()
        this.viewOptions = viewOptions
        scope = scope(StoryBlockScopeDefinition(getActivity()!!, embedInstanceId, viewOptions))
        bindDi()
        this.fragmentManager = fragmentManager

        // Each scope lookup in this method throws IllegalStateException through error() when the
        // scope has no binding for that type.
        clientErrorObservable =
            scope.provideOrNull(createKey("", FwErrorObservable::class.java), ParametersHolder())
                ?: error("No value found for type ${FwErrorObservable::class.java}")
        sharedViewModel =
            scope.provideOrNull(createKey("", PlayerSharedViewModel::class.java), ParametersHolder())
                ?: error("No value found for type ${PlayerSharedViewModel::class.java}")
        // Initialised straight after retrieval, before any collector below starts.
        sharedViewModel.init()
        parentScopeHolder =
            scope.provideOrNull(createKey("", ParentScopeHolder::class.java), ParametersHolder())
                ?: error("No value found for type ${ParentScopeHolder::class.java}")
        fullscreenStateHolder =
            scope.provideOrNull(createKey("", FullscreenStateHolder::class.java), ParametersHolder())
                ?: error("No value found for type ${FullscreenStateHolder::class.java}")

        // Registers a listener stored before init, now that the observable exists.
        errorListener?.let { clientErrorObservable.addListener(it) }

        activeJobs.add(
            uiScope.launch {
                // Local state that starts false, so a first emission of false does nothing.
                // Example: emissions false, true, true, false act only on the first true and the
                // last false.
                var isPipCoverShown = false
                pipObservable.isInPipModeStateFlow.collect { isInPipMode ->
                    if (isInPipMode == isPipCoverShown) return@collect
                    isPipCoverShown = isInPipMode
                    if (isInPipMode) {
                        applyRoundedCornersToPipCoverIfNeeded()
                        blockGesturesWhenPipCoverShown()
                    }
                    binding.pipCover.visibility = if (isInPipMode) View.VISIBLE else View.GONE
                    // Accessibility in the player is switched off while the cover is shown and
                    // back on when it hides.
                    enableAccessibilityInPlayerPagerFragment(!isInPipMode)
                }
            },
        )
        activeJobs.add(
            uiScope.launch {
                // A visible more-options view switches player accessibility off; hiding it
                // switches it back on.
                moreOptionsViewHelper.isMorOptionsVisibleFlow.collect { isVisible ->
                    enableAccessibilityInPlayerPagerFragment(!isVisible)
                }
            },
        )

        viewModel =
            scope.provideOrNull(createKey("", StoryBlockViewModel::class.java), ParametersHolder())
                ?: error("No value found for type ${StoryBlockViewModel::class.java}")
        // The action collector is launched before the launcher below starts the view model.
        subscribeToViewModelActions()
        setupForJetpackCompose()
        // Runs in the view model's own coroutineScope, which destroy cancels separately from
        // activeJobs.
        viewModel.coroutineScope.launch(block = StoryBlockViewModelLauncher(viewModel))
        viewOptions.baseOption.progressBarColor?.let { binding.loader.setIndeterminateProgressColor(it) }
    }

    internal suspend fun onShowPlayerAction() {
        mutex.withLock {
            // Under the lock: hide the loader, swap in a new pager, then mark the action finished.
            binding.loader.visibility = View.GONE
            replaceCurrentPlayerPagerView(fragmentManager)
            isShowPlayerActionFinished = true
        }
    }

    /**
     * On Jetpack Compose the player is shown once the view is laid out and visible.
     */
    private fun setupForJetpackCompose() {
        if (!isUsedOnJetpackCompose) return
        val listener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val viewRect = Rect()
                    // getLocalVisibleRect returns true when any part of the view is visible. If
                    // neither flag is set, the listener stays and checks again on the next layout
                    // pass.
                    if (view.getLocalVisibleRect(viewRect)) {
                        if (isShowPlayerActionFinished) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } else if (isComposeShowPlayerActionDelay) {
                            // This launch is not added to activeJobs.
                            uiScope.launch {
                                onShowPlayerAction()
                            }
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    internal fun showOpenMoreDialog(fragment: OptionMenuSheetDialogFragment) {
        // Dismissing first means at most one menu lives under the tag.
        dismissOptionMenuFragmentIfExists()
        // commitAllowingStateLoss avoids the IllegalStateException after state is saved, but the
        // transaction is not restored if the state is recreated.
        fragmentManager.beginTransaction().apply {
            add(R.id.container, fragment, OPTION_MENU_FRAGMENT_TAG)
        }.commitAllowingStateLoss()
    }

    private fun dismissOptionMenuFragmentIfExists() {
        // The catch also covers fragmentManager not yet being assigned, as when the view is
        // attached before init.
        try {
            val moreOptionsFragment = fragmentManager
                .findFragmentByTag(OPTION_MENU_FRAGMENT_TAG)
            if (moreOptionsFragment is OptionMenuSheetDialogFragment) {
                moreOptionsFragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Subscribes to actions from [com.zendevia.player.common.PlayerSharedViewModel.actionFlow]
     */
    internal fun subscribeToSharedActions() {
        // fails early when no player mode is bound to the scope
        val playerMode = scope.provideOrNull(createKey("", PlayerMode::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerMode::class.java}")
        // Uses the scope-resolved playerMode, which shadows the lazily injected property, and
        // passes it to the collector.
        activeJobs.add(
            uiScope.launch {
                sharedViewModel.actionFlow.collect(SharedActionsCollector(this@FwStoryBlockView, playerMode))
            },
        )
    }

    /**
     * Subscribes to [StoryBlockViewModel.actionFlow].
     */
    private fun subscribeToViewModelActions() {
        activeJobs.add(
            uiScope.launch {
                viewModel.actionFlow.collect(ViewModelActionsCollector(this@FwStoryBlockView))
            },
        )
    }

    fun destroy() {
        synchronized(this) {
            // Only a live, initialised view gets past this check; otherwise the error is reported
            // and nothing is torn down.
            if (checkFailedState()) return
            playlistGroupPlayerLauncher.cleanup()
            for (job in activeJobs) {
                job.cancel()
            }
            activeJobs.clear()
            if (this::lifecycleOwner.isInitialized) {
                lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            }
            removeCurrentPlayerPagerView()
            dismissOptionMenuFragmentIfExists()
            // Only the observable registration is dropped. errorListener is kept, so a later init
            // registers it again.
            errorListener?.let { clientErrorObservable.removeListener(it) }
            feedLoadListener = null
            shoppingOverlayListener = null
            if (!isInitialized.get()) {
                errorListener?.onFwError(StoryBlockError.DestructionFailed("StoryBlockView is not initialized!"))
                return
            }
            viewModel.coroutineScope.cancel()
            sharedViewModel.clearScope()
            // While this embed is fullscreen, the scope is handed to parentScopeHolder and its id
            // is passed to DiManager.addToDirtySet instead of being unbound.
            if (fullscreenStateHolder.isFullscreen(embedInstanceId)) {
                // the fullscreen player keeps using this scope
                parentScopeHolder.setScope(scope)
                DiManager.addToDirtySet(scope.scopeId)
            } else {
                audioStateObservable.release()
                sharedViewModel.destroy()
                sharedViewModel.clearFeedDataSource()
                unbindDi()
            }
            // After this, any control call fails in checkFailedState until init runs again.
            isInitialized.set(false)
            isDestroyed.set(true)
        }
    }

    fun enterViewPort() {
        if (checkFailedState()) return
        handleEnterViewPortInternal()
    }

    /**
     * Changes on every init, because embedInstanceId is regenerated there.
     */
    val feedId: String
        get() = embedInstanceId

    fun leftViewPort() {
        if (checkFailedState()) return
        onViewportLeft()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dismissOptionMenuFragmentIfExists()
        // Before init this still reaches checkFailedState, which reports NotInitialized to a
        // listener set in advance.
        if (pauseWhenNotVisible) {
            onViewportEntered()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (pauseWhenNotVisible) {
            // Passing false stops a detach before init or after destroy from reporting init or
            // destroy errors; an uninitialised SDK is still reported.
            onViewportLeft(false)
        }
    }

    fun onViewportEntered() {
        if (checkFailedState()) return
        // The player view model gets the viewport event first, then the shared view model learns
        // the story block is attached.
        viewModel.playerViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnEnterViewPort)
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStoryBlockAttached)
    }

    fun onViewportLeft(shouldReportDestroyError: Boolean = true) {
        if (checkFailedState(shouldReportDestroyError)) return
        // Leaving the viewport sends the same pause event as pause().
        viewModel.playerViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
        sharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStoryBlockDetached)
    }

    fun openFullscreen() {
        if (checkFailedState()) return
        val playingFeedElement = playerFeedElementRepository.playingFeedElement
        // A playlist-group element that has both a source playlist id and a channel id goes to the
        // group launcher; any other element opens PlayerActivity.
        if (playingFeedElement?.feedResource is FeedResource.PlaylistGroup &&
            playingFeedElement.sourcePlaylistId != null &&
            playingFeedElement.channelId != null
        ) {
            playlistGroupPlayerLauncher.launch(
                getActivity()!!,
                viewOptions,
                playingFeedElement.channelId!!,
                playingFeedElement.sourcePlaylistId!!,
                playerLaunchModeProvider(),
            )
            return
        }
        // Called before PlayerActivity starts. The intent carries this view's scope id and embed
        // id, and the playing index sets where playback starts.
        playerOrchestrator.reSyncRequiresOnClose()
        context.startActivity(
            PlayerActivity.getIntent(
                context,
                scope.scopeId,
                embedInstanceId,
                PlayerActivity.EntryPoint.STORY_BLOCK,
                playerFeedElementRepository.playingFeedElementIndex,
                playerLaunchModeProvider(),
            ),
        )
    }

    fun pause() {
        if (checkFailedState()) return
        viewModel.playerViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPausePlayer)
    }

    fun play() {
        if (checkFailedState()) return
        viewModel.playerViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnStartPlayer)
        // Besides the start event, the playback handler is told that the user started playback.
        viewModel.playbackHandler.onUserPlayVideo()
    }

    fun removeOnErrorListener(listener: FwErrorListener) {
        // Clears the field only when it holds this same listener; the observable removal runs
        // either way.
        if (errorListener == listener) errorListener = null
        clientErrorObservable.removeListener(listener)
    }

    fun setFeedLoadListener(feedLoadListener: FeedLoadListener?) {
        this.feedLoadListener = feedLoadListener
    }

    fun setOnErrorListener(listener: FwErrorListener) {
        // Before the SDK or the view is ready, the listener is only stored; initInternal registers
        // it later.
        if (!SdkStateHolder.isSdkInitialized()) {
            errorListener = listener
            return
        }
        if (!isInitialized.get()) {
            errorListener = listener
            return
        }
        // Swaps the registration so this view keeps at most one of its listeners on the
        // observable.
        errorListener?.let { clientErrorObservable.removeListener(it) }
        clientErrorObservable.addListener(listener)
        errorListener = listener
    }

    fun setShoppingOverlayListener(shoppingOverlayListener: StoryBlockShoppingOverlayListener?) {
        this.shoppingOverlayListener = shoppingOverlayListener
    }
}
