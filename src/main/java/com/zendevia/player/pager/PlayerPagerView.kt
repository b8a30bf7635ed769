/*
 * Hosts a ViewPager2 of player pages and connects it to a dependency scope, two view models and
 * flow collectors tied to a lifecycle. `initialize` binds the scope under the parent scope id and
 * builds the adapter. It then sets the orientation and swipe rules, launches four collectors whose
 * jobs go into `coroutineJobs`, and asks the view model to create state for the selected index.
 * View state moves from the pager view model into the adapter and the pager position, and page
 * selection flows back through the page change callback into both view models. `destroy` undoes
 * this only after `initialize` has run, and `ON_DESTROY` of the lifecycle unbinds the scope on its
 * own. In RTL locales the pager's RecyclerView is scrolled back to the current index after PiP
 * ends, on fullscreen entry, and on layout changes while in PiP.
 */
package com.zendevia.player.pager

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.common.FWLogger
import com.zendevia.common.getActivity
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.datatracking.PlayTriggerType
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.DiScopeImpl
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.OrientationAwareViewPager2Helper
import com.zendevia.player.pager.databinding.FwPlayerPagerWidgetVideoPagerBinding
import com.zendevia.player.pager.internal.PlayerPagerViewModel
import com.zendevia.player.pager.internal.adapter.ViewPagerAdapter
import com.zendevia.player.pager.internal.log.PlayerPagerLogger
import com.zendevia.viewoptions.ViewOptions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    companion object {
        /**
         * Milliseconds to wait after a shopping open or close before the pager's user input is
         * switched off or back on.
         */
        private const val ENABLE_SWIPING_DELAY = 300L
        /**
         * Milliseconds to wait after PiP mode turns off before the RTL position correction runs.
         */
        private const val FULLSCREEN_RTL_RECENTER_DELAY = 200L
    }

    override val view: View = this
    /**
     * Every `lazyInject` property resolves from this scope, so what each one gets depends on
     * whether the scope is bound when that property is first read.
     */
    override val scope: DiScope = DiScopeImpl()
    /**
     * The binding is attached to this FrameLayout during construction, so the pager and progress
     * views exist before `initialize` runs.
     */
    private val binding = FwPlayerPagerWidgetVideoPagerBinding
        .inflate(LayoutInflater.from(context), this, true)
    /**
     * Created in `initialize` and cleared in `destroy`; callers reach it through `?.`, so with no
     * adapter they do nothing.
     */
    private var adapter: ViewPagerAdapter? = null
    /**
     * Set in `initialize`, and every collector launches in its `lifecycleScope`; while it is null,
     * the `observe*` methods launch nothing. `destroy` does not clear it, so `destroy` can still
     * remove the lifecycle observer.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var onCloseClickListener: (() -> Unit)? = null

    private val viewModel: PlayerPagerViewModel by lazyInject()

    private val playerSharedViewModel: PlayerSharedViewModel by lazyInject()

    private val logger: PlayerPagerLogger by lazyInject()

    private val pipObservable: PipObservable by lazyInject()

    /**
     * Guards `destroy` so that teardown runs once for each `initialize`.
     */
    private val isInitialized = AtomicBoolean(false)
    /**
     * Holds the jobs of the four `observe*` collectors so that `destroy` can cancel them; jobs
     * from `shoppingDelayedPagerFreeze` are not added.
     */
    private val coroutineJobs = mutableListOf<Job>()

    private val localeProvider: LocaleProvider by lazyInject()

    /**
     * When false, each page selection locks the hosting player activity to portrait.
     */
    private val enableOrientation: Boolean by lazyInject("PLAYER_ENABLE_ORIENTATION_QUALIFIER")

    /**
     * In vertical mode, keeps swiping enabled even inside a compact story block.
     */
    private val enableVerticalSwipe: Boolean by lazyInject("STORY_BLOCK_ENABLE_VERTICAL_SWIPE_PARAM")

    private val scrollingOrientation: ScrollingOrientation by lazyInject("PLAYER_SCROLLING_ORIENTATION_QUALIFIER")

    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()

    /**
     * Kept as a function, so the version is read when `initialize` builds the adapter.
     */
    private val getLivestreamPlayerVersion: () -> LivestreamPlayerVersion by lazyInject(
        "LIVESTREAM_PLAYER_VERSION_QUALIFIER"
    )

    private val getVideoPlayerVersion: () -> VideoPlayerVersion by lazyInject(
        "VIDEO_PLAYER_VERSION_QUALIFIER"
    )

    // Orientation helper handles dimension notification to pager fragments
    private val orientationHelper = OrientationAwareViewPager2Helper()

    // Resolves a dependency from this view's scope on first access, failing if none is bound
    private inline fun <reified T : Any> lazyInject(qualifier: String = ""): Lazy<T> {
        val paramsHolder = ParametersHolder()
        // Resolution happens on first access, so that access must come after bindDi in initialize.
        // Before that the scope resolves from the global scope. A missing binding throws IllegalStateException.
        return SynchronizedLazyImpl({
            scope.provideOrNull(createKey(qualifier, T::class.java), paramsHolder) as T?
                ?: throw IllegalStateException("No value found for type ${T::class.java}")
        }, null)
    }

    private fun destroyOrientationAwareness() {
        orientationHelper.detach()
    }

    /**
     * Unbinds the scope when the owner is destroyed, even if `destroy` was never called; `destroy`
     * removes this observer.
     */
    private val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            unbindDi()
        }
    }

    private val viewPagerCB =
        object : ViewPager2.OnPageChangeCallback() {
            // Taken from the pager when this object is built, before any adapter is set.
            private var lastPosition: Int = binding.pager.currentItem
            // Set when a drag starts and cleared either on the next selection or when the pager
            // settles on the same page. For example, a drag from page 2 released back on page 2
            // reaches IDLE with `currentItem` 2 equal to `lastPosition`, so a later programmatic
            // page change is not counted as a swipe.
            private var isUserTriggered = false
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> isUserTriggered = true
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        if (binding.pager.currentItem == lastPosition) {
                            isUserTriggered = false
                        }
                    }
                }
            }

            @SuppressLint("SourceLockedOrientationActivity")
            override fun onPageSelected(position: Int) {
                FWLogger.d("onPageSelected $this $position last $lastPosition")
                super.onPageSelected(position)
                val feedElement = adapter?.getItem(position)?.feedElement
                // Only selections that a drag started get a swipe trigger type, and the direction
                // comes from comparing indexes: moving from 2 to 3 gives `SWIPE_PLAY_RIGHT`,
                // moving from 2 to 1 gives `SWIPE_PLAY_LEFT`.
                if (isUserTriggered) {
                    playerSharedViewModel.updatePlayTriggerType(
                        if (position > lastPosition) {
                            PlayTriggerType.SWIPE_PLAY_RIGHT
                        } else {
                            PlayTriggerType.SWIPE_PLAY_LEFT
                        }
                    )
                    viewModel.clearVideoAnalystsReporter()
                    isUserTriggered = false
                }
                // When there is no adapter or item, the feed element is null, so the playing
                // change gets a null id and the visible element is set to an empty string.
                playerSharedViewModel.handlePlayingChanged(feedElement?.id)
                lastPosition = position
                viewModel.onPlayingNewPlayable(position)
                playerSharedViewModel.setVisibleElement(feedElement?.id ?: "")
                (getActivity() as? PlayerActivity)?.requestedOrientation = if (!enableOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else ActivityInfo.SCREEN_ORIENTATION_USER
            }
        }

    /**
     * Affects only RTL locales. It scrolls each RecyclerView child of the pager, which is
     * ViewPager2's internal list, straight to the view model's current index without a page
     * animation; in LTR it does nothing.
     */
    private fun fixPagerPosition() {
        val layoutDirection =
            TextUtils.getLayoutDirectionFromLocale(localeProvider.locale)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            logger.i("The RTL Pager in PiP mode hack triggered!")
            binding.pager.children.filterIsInstance<RecyclerView>()
                .forEach { it.scrollToPosition(viewModel.currentElementIndex) }
        }
    }

    /**
     * Binds the scope first, then adds the observer that later unbinds it on `ON_DESTROY`.
     */
    private fun customBindDiToLifecycle(diScopeId: String, lifecycleOwner: LifecycleOwner?) {
        bindDi(diScopeId)
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    private fun isInCompactStoryBlockView() =
        storyBlockCompactStateProvider.isInCompactStoryBlockView()

    /**
     * Looks up `ViewOptions` through `provideOrNull` instead of `lazyInject`, so when no binding
     * or color exists the progress bar keeps its default color and nothing throws.
     */
    private fun initBinding() {
        val viewOptions = scope.provideOrNull(createKey("", ViewOptions::class.java), ParametersHolder())
        viewOptions
            ?.baseOption
            ?.progressBarColor
            ?.let {
                binding.progress.setIndeterminateProgressColor(it)
            }
    }

    /**
     * Each false value, meaning not in PiP, waits 200 ms and then corrects the position, including
     * the value present when collection starts.
     */
    private fun observePipChanges() {
        lifecycleOwner?.apply {
            coroutineJobs.add(
                lifecycleScope.launch {
                    pipObservable.isInPipModeStateFlow.collect {
                        if (!it) {
                            delay(FULLSCREEN_RTL_RECENTER_DELAY)
                            fixPagerPosition()
                        }
                    }
                }
            )
        }
    }

    private fun observeState() {
        lifecycleOwner?.apply {
            coroutineJobs.add(
                lifecycleScope.launch {
                    viewModel.viewStateFlow.collect { viewState ->
                        if (viewState.isError && !viewState.isLoading) {
                            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.VideoPagerLoadingFailed)
                            return@collect
                        }

                        binding.progress.isVisible = viewState.isLoading

                        adapter?.setItems(
                            viewState.pagerItems
                        ) {
                            // Moves the pager without animation, and only when it is not already
                            // on the state's index.
                            if (binding.pager.currentItem != viewState.currentIndex) {
                                binding.pager.setCurrentItem(viewState.currentIndex, false)
                            }
                            // Runs once for each `initialize`, because `destroy` resets the flag.
                            // After the first non-empty list is laid out, the first frame is
                            // reported and the offscreen limit rises from the 1 set in
                            // `initialize` to 3, so neighbouring pages are prepared only after the
                            // first page shows.
                            if (viewState.pagerItems.isNotEmpty() && !isFirstFrameRecorded) {
                                isFirstFrameRecorded = true
                                binding.pager.post {
                                    playerSharedViewModel.notifyFirstFrameRendered()
                                    // Raise the offscreen page limit once the first frame is rendered
                                    binding.pager.offscreenPageLimit = 3
                                }
                            }
                        }

                        // Reported on every non-error emission, including an empty list, as 0.
                        playerSharedViewModel.setFeedElementsSize(viewState.pagerItems.size)
                    }
                }
            )
        }
    }

    private var isFirstFrameRecorded = false

    private fun observeActions() {
        lifecycleOwner?.apply {
            coroutineJobs.add(
                lifecycleScope.launch {
                    viewModel.actionsFlow.collect {
                        when (it) {
                            // Only `DismissPlayer` is handled, and only when the view's context is
                            // a `PlayerActivity`.
                            PlayerPagerViewModel.Action.DismissPlayer -> {
                                (context as? PlayerActivity)?.apply {
                                    moveTaskToBack(false)
                                    finish()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    private fun observePlayerSharedViewModelActions() {
        lifecycleOwner?.apply {
            coroutineJobs.add(
                lifecycleScope.launch {
                    playerSharedViewModel.actionFlow.collect {
                        when (it) {
                            // Lock and unlock apply at once, while the shopping actions apply
                            // after `ENABLE_SWIPING_DELAY`. So `LockSwipe` followed within 300 ms
                            // by `ShoppingClose` leaves input enabled once the delay ends.
                            PlayerSharedViewModel.Action.LockSwipe -> binding.pager.isUserInputEnabled =
                                false
                            PlayerSharedViewModel.Action.UnlockSwipe -> binding.pager.isUserInputEnabled =
                                true
                            PlayerSharedViewModel.Action.VideoEnded -> viewModel.onVideoEnded()
                            PlayerSharedViewModel.Action.GotoNext -> viewModel.onNextClicked()
                            PlayerSharedViewModel.Action.GotoPrevious -> viewModel.onPrevClicked()
                            PlayerSharedViewModel.Action.ShoppingOpen -> shoppingDelayedPagerFreeze(
                                true
                            )
                            PlayerSharedViewModel.Action.ShoppingClose -> shoppingDelayedPagerFreeze(
                                false
                            )
                            is PlayerSharedViewModel.Action.NotifyStoryBlockFullscreenChanged -> {
                                // Only entering fullscreen corrects the position, and it does so
                                // without the PiP delay.
                                if (it.isFullscreen) {
                                    fixPagerPosition()
                                }
                            }
                            PlayerSharedViewModel.Action.Close -> onCloseClickListener?.invoke()
                            PlayerSharedViewModel.Action.VideoFeedLoadingFailed -> binding.progress.isVisible =
                                false
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    private fun setupOrientationAwareness() {
        orientationHelper.attachTo(binding.pager)
        // Posted, so the current dimensions are read after the pager has been laid out.
        binding.pager.post { orientationHelper.notifyFragmentsOfCurrentDimensions() }
    }

    private fun shoppingDelayedPagerFreeze(isShoppingOpened: Boolean) {
        lifecycleOwner?.lifecycleScope?.launch {
            delay(ENABLE_SWIPING_DELAY)
            binding.pager.isUserInputEnabled = !isShoppingOpened
        }
    }

    /**
     * Collectors are cancelled first, so no emission reaches the pager while its callback and
     * adapter are being removed. `viewModel.onDestroy` runs before `unbindDi` because the view
     * model comes from this scope.
     */
    fun destroy() {
        if (isInitialized.get()) {
            coroutineJobs.forEach { it.cancel() }
            coroutineJobs.clear()
            onCloseClickListener = null
            destroyOrientationAwareness()
            binding.pager.unregisterOnPageChangeCallback(viewPagerCB)
            binding.pager.adapter = null
            binding.pager.removeAllViews()
            adapter = null
            viewModel.onDestroy()
            unbindDi()
            isInitialized.set(false)
            isFirstFrameRecorded = false
        }
        // Runs even without a prior `initialize`, so repeated calls only remove the observer.
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
    }

    fun initialize(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        parentScopeId: String,
        selectedIndex: Int,
        onCloseClicked: () -> Unit
    ) {
        // Must be set before the `observe*` calls, which launch nothing while it is null.
        this.lifecycleOwner = lifecycleOwner
        // Binding must come before the first read of any injected property; the version functions
        // read below are the first.
        customBindDiToLifecycle(parentScopeId, lifecycleOwner)
        binding.pager.offscreenPageLimit = 1

        onCloseClickListener = onCloseClicked

        adapter =
            ViewPagerAdapter(
                fragmentManager,
                lifecycleOwner.lifecycle,
                scope.scopeId,
                this.getLivestreamPlayerVersion.invoke() == LivestreamPlayerVersion.V2,
                this.getVideoPlayerVersion.invoke() == VideoPlayerVersion.V2
            )

        binding.pager.adapter = adapter
        // The pager does not restore its own saved position; the start index comes from
        // `selectedIndex` through the view model.
        binding.pager.isSaveEnabled = false

        binding.pager.registerOnPageChangeCallback(viewPagerCB)

        // In vertical mode, input is disabled only when the view is in a compact story block and
        // vertical swipe is off. Other orientations keep the pager's defaults.
        when (scrollingOrientation) {
            ScrollingOrientation.VERTICAL -> {
                binding.pager.orientation = ViewPager2.ORIENTATION_VERTICAL
                binding.pager.isUserInputEnabled =
                    !isInCompactStoryBlockView() || enableVerticalSwipe
            }
            ScrollingOrientation.HORIZONTAL -> {
                binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                binding.pager.isUserInputEnabled = true
            }
            else -> { /* NO-OP */
            }
        }

        // Setup view orientation handling for pager dimensions via OrientationAwareViewPager2Helper
        setupOrientationAwareness()

        observeState()
        observeActions()
        observePlayerSharedViewModelActions()
        observePipChanges()

        // Called after the collectors are launched and the page callback is registered.
        viewModel.onCreate(selectedIndex)
        isInitialized.set(true)
        initBinding()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only a real bounds change while in PiP triggers the correction, and that check runs on
        // every layout pass.
        if (changed && pipObservable.isInPipModeStateFlow.value) {
            fixPagerPosition()
        }
    }
}
