package com.zendevia.player.common.widget

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.player.ShareButtonPosition
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.R
import com.zendevia.player.common.insets.InsetsHolder
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.share.ShareCurrentContentUseCase
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.tracking.ShareTracker
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.common.widget.subtitle.SubtitleView
import com.zendevia.viewoptions.ImmersiveParam
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base fragment that handles screen orientation changes and maintains aspect ratio information
 * to determine if the view is in portrait or landscape mode based on aspect ratio,
 * even when orientation (based on screen rotation) is locked to portrait/landscape.
 */
abstract class BaseOrientSensitiveFragment : ScopeAwareFragment() {

    /**
     * The immersive parameter for this fragment.
     */
    val immersiveParam: ImmersiveParam by lazyInject("STORY_BLOCK_IMMERSIVE_PARAM")

    /**
     * Provider for whether the story block is in compact (non-fullscreen) mode.
     */
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()
    /**
     * The embed instance ID for this fragment.
     */
    val embedInstanceId: String by lazyInject("embedInstanceId")
    /**
     * The audio state observable for managing audio state.
     */
    val audioStateObservable: AudioStateObservable by lazyInject()
    /**
     * The PiP observable for managing PiP state.
     */
    val pipObservable: PipObservable by lazyInject()
    /**
     * The subtitle helper for managing subtitle state.
     */
    internal val subtitleHelper: SubtitleHelper by lazyInject()

    /**
     * Whether to show subtitles at all.
     */
    val showSubtitle: Boolean by lazyInject("PLAYER_SHOW_SUBTITLE_QUALIFIER")

    /**
     * Gets the subtitle text color for styling subtitles.
     */
    val subtitleTextColor: Int by lazyInject("PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER")

    /**
     * Gets the subtitle background color for styling subtitles.
     */
    val subtitleBackgroundColor: Int by lazyInject("PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER")

    /**
     * Gets whether the arrow buttons (up/down navigation) should be visible in the story overlay.
     */
    private val storyBlockIsArrowButtonVisible: Boolean by lazyInject("STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER")

    /**
     * Gets whether the arrow buttons (up/down navigation) should be visible in the player.
     */
    private val playerIsArrowButtonVisible: Boolean by lazyInject("PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER")

    /**
     * Whether to ignore content ratio mismatches.
     */
    val ignoreContentRatioMismatch: Boolean by lazyInject("PLAYER_IGNORE_CONTENT_RATIO_MISMATCH_QUALIFIER")

    /**
     * Whether the share button is visible.
     */
    val showShareButton: Boolean by lazyInject("SHARE_BUTTON_VISIBILITY_QUALIFIER")

    /**
     * The position of the share button.
     */
    val shareButtonPosition: ShareButtonPosition by lazyInject("SHARE_BUTTON_POSITION_QUALIFIER")

    /**
     * Use case for sharing current content.
     */
    internal val shareUseCase: ShareCurrentContentUseCase by lazyInject()

    /**
     * Tracker for share-related actions.
     */
    internal val shareTracker: ShareTracker by lazyInject()

    /**
     * Cached aspect ratio of the view - width/height.
     * * Used to determine the orientation of the view (portrait or landscape).
     */
    private var cachedAspectRatio: Float? = null

    /**
     * Tracks the last configuration orientation to detect cross-orientation changes.
     * Used for cache invalidation when the configuration changes from portrait to landscape
     * or landscape to portrait.
     */
    private var lastConfigurationOrientation: Int = -1

    /**
     * Gets the view's aspect ratio immediately.
     * Returns null if the view is not laid out yet or has invalid dimensions (height <= 0).
     */
    fun getViewAspectRatio(): Float? {
        val view = view ?: return null
        // A zero height (not laid out yet) gives null instead of dividing by zero.
        return if (view.height > 0) {
            view.width.toFloat() / view.height
        } else {
            null
        }
    }

    /**
     * Gets the aspect ratio of the view even if it hasn't been laid out yet,
     * by checking the parent ViewPager2's dimensions.
     *
     * @param callback Callback that receives the calculated aspect ratio
     */
    fun getViewAspectRatioWhenReady(callback: (Float?) -> Unit) {
        val view = view ?: run {
            callback(null)
            return
        }

        val currentContext = context
        // A fragment that is not added, or has no context, answers null at once.
        if (!isAdded || currentContext == null) {
            callback(null)
            return
        }

        // Detect if the entire configuration changed (not just the screen dimensions) by comparing
        // with the last known configuration orientation. This ensures the cache is invalidated when
        // the view is restored in a different orientation, preventing proportions from being
        // applied from the wrong orientation cache.
        val currentOrientation = currentContext.resources.configuration.orientation
        // lastConfigurationOrientation starts at -1, which matches no Configuration orientation
        // value, so the first call always records the orientation. After that, any change of
        // orientation drops the cached ratio.
        if (currentOrientation != lastConfigurationOrientation) {
            cachedAspectRatio = null
            lastConfigurationOrientation = currentOrientation
        }

        // Check for cached ratio
        cachedAspectRatio?.let {
            // A cached ratio is delivered synchronously, before this method returns.
            callback(it)
            return
        }

        // Try to get from ViewPager2 parent
        getAspectRatioFromViewPager(callback)
    }

    /**
     * Gets aspect ratio from ViewPager2 parent dimensions or sets up observer if not ready.
     *
     * @param callback Callback that receives the calculated aspect ratio
     */
    private fun getAspectRatioFromViewPager(callback: (Float?) -> Unit) {
        val view = this.view ?: run {
            callback(null)
            return
        }

        // Find ViewPager2 parent
        var parentViewPager: ViewPager2? = null
        var currentParent: ViewParent? = view.parent

        // Walks up to the nearest ViewPager2 ancestor. Nested pagers beyond the first one found
        // are ignored.
        while (currentParent != null) {
            if (currentParent is ViewPager2) {
                parentViewPager = currentParent
                break
            }
            currentParent = currentParent.parent
        }

        // If ViewPager2 has valid dimensions, calculate the ratio
        if (parentViewPager != null &&
            parentViewPager.width > 0 &&
            parentViewPager.height > 0
        ) {
            // The pager's size is used because it is usually measured before this fragment's own
            // view is laid out.
            val ratio = parentViewPager.width.toFloat() / parentViewPager.height
            callback(ratio)
            return
        }

        // ViewPager2 not ready, set up observer
        val viewTreeObserver = view.viewTreeObserver
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first global layout, so the callback runs at
                // most once per request.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // After layout the fragment's own view size is used. A zero height falls back to
                // getFallbackAspectRatio instead of dividing by zero.
                val ratio = if (view.height > 0) {
                    view.width.toFloat() / view.height
                } else {
                    getFallbackAspectRatio()
                }
                callback(ratio)
            }
        }
        // In this path the callback runs later, on the next global layout pass, not before this
        // method returns.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Provides a fallback aspect ratio when actual view/ViewPager dimensions haven't been measured yet.
     *
     * @return A fallback aspect ratio (width/height):
     *         - Without context: the cached ratio, or 1.0 if there is none
     *         - Portrait: 0.56
     *         - Landscape: 1.78
     *         - Otherwise: the ratio of the screen dimensions
     */
    internal fun getFallbackAspectRatio(): Float {
        // Without context, we don't allow applying a specific aspect ratio.
        val context = context
        if (context == null) {
            val cachedRatio = cachedAspectRatio
            if (cachedRatio != null) {
                return cachedRatio
            }
            // With no context and no cache, 1.0 is returned, which onViewPagerAspectRatioChanged
            // would treat as portrait.
            return 1f
        }

        // Portrait yields a ratio below 1 and landscape one above 1, so both agree with the > 1
        // landscape test used elsewhere.
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 0.56f
            Configuration.ORIENTATION_LANDSCAPE -> 1.78f
            else -> {
                // ORIENTATION_UNDEFINED or other : use screen dimensions
                val displayMetrics = context.resources.displayMetrics
                displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels.toFloat()
            }
        }
    }

    /**
     * Updates UI or handles changes based on whether the view mimics portrait or landscape mode.
     * This is called when the view's aspect ratio changes, regardless of device orientation lock.
     *
     * @param isPortrait True if the view is in portrait mode (taller than wide)
     * @param parentWidth The width of the parent, if known
     * @param parentHeight The height of the parent, if known
     */
    abstract fun onOrientationChanged(
        isPortrait: Boolean,
        parentWidth: Int = 0,
        parentHeight: Int = 0
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isPortrait = when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> true
            Configuration.ORIENTATION_LANDSCAPE -> false
            else -> {
                // ORIENTATION_UNDEFINED or other : use screen dimensions
                with(requireContext().resources.displayMetrics) {
                    // For undefined orientation, a square screen counts as landscape, because only
                    // a strictly taller screen is portrait.
                    heightPixels > widthPixels
                }
            }
        }

        // Configuration changes report no parent size, so onOrientationChanged receives the
        // default 0 for width and height.
        onOrientationChanged(isPortrait)
    }

    override fun onResume() {
        super.onResume()

        // Request the current orientation state if no aspect ratio is known yet.
        if (cachedAspectRatio == null) {
            // The request is repeated on resume only while no ratio has been received. Once a
            // ratio is cached, resuming does not ask again.
            requestCurrentOrientationState()
        }
    }

    /**
     * @return true if the screen orientation is portrait mode (independent of the view size),
     *      otherwise false.
     */
    fun isScreenPortrait(): Boolean {
        return when (requireContext().resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> true
            Configuration.ORIENTATION_LANDSCAPE -> false
            else -> {
                // ORIENTATION_UNDEFINED or other : use screen dimensions
                with(requireContext().resources.displayMetrics) {
                    heightPixels > widthPixels
                }
            }
        }
    }

    /**
     * Callback method to receive real-time aspect ratio changes from the ViewPager.
     *
     * Strategy: This is the primary and immediate source of ratio change information.
     * We record each ratio change we receive.
     *
     * @param newAspectRatio The new aspect ratio (width/height)
     * @param width The width of the view, if known
     * @param height The height of the view, if known
     */
    fun onViewPagerAspectRatioChanged(
        newAspectRatio: Float,
        width: Int = 0,
        height: Int = 0
    ) {
        val oldRatio = cachedAspectRatio

        // Changes of 0.01 or less are dropped without updating the cache. Slow drift is still
        // measured against the last stored ratio, so it reports once the total passes 0.01.
        // Example: cached 0.5625, new 0.57 differs by 0.0075 and is ignored.
        if (oldRatio != null && abs(newAspectRatio - oldRatio) <= 0.01f) {
            return
        }

        cachedAspectRatio = newAspectRatio

        // A ratio of exactly 1.0 counts as portrait here.
        val isNewLandscape = newAspectRatio > 1f
        // With no cached ratio, wasLandscape is set to the opposite of the new value, so the first
        // ratio ever received always calls onOrientationChanged.
        val wasLandscape = oldRatio?.let { it > 1f } ?: !isNewLandscape

        if (isNewLandscape != wasLandscape) {
            onOrientationChanged(!isNewLandscape, width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request current orientation state from the adapter.
        // This ensures the fragment immediately receives the correct orientation state.
        requestCurrentOrientationState()
    }

    /**
     * Requests the current orientation state from the parent OrientationAwareFragmentStateAdapter.
     * This ensures that the fragment is immediately notified of the correct orientation state.
     */
    private fun requestCurrentOrientationState() {
        // Up to three attempts are made: right away, after the next frame via post, then 100 ms
        // later. Each later attempt runs only if the earlier one found no
        // OrientationAwareFragmentStateAdapter. Posts are skipped when the view is gone.
        if (tryRequestCurrentState()) return
        // Fallback with delay in case views are not ready
        view?.post {
            if (!tryRequestCurrentState()) {
                view?.postDelayed({ tryRequestCurrentState() }, 100L)
            }
        }
    }

    /**
     * Attempts to request the current state from the provider.
     *
     * @return true if a provider was found and the request was dispatched successfully.
     */
    private fun tryRequestCurrentState(): Boolean = try {
        // Any exception while walking a detached hierarchy, or while notifying, turns into false,
        // so the caller retries instead of crashing.
        view?.let { currentView ->
            var parentViewPager: ViewPager2? = null
            var currentParent: ViewParent? = currentView.parent

            while (currentParent != null) {
                if (currentParent is ViewPager2) {
                    parentViewPager = currentParent
                    break
                }
                currentParent = currentParent.parent
            }

            // Only an OrientationAwareFragmentStateAdapter counts as success. Any other adapter,
            // or no adapter, returns false.
            parentViewPager?.adapter?.let { adapter ->
                if (adapter is OrientationAwareFragmentStateAdapter) {
                    adapter.notifyFragmentOfCurrentState(this)
                    true
                } else {
                    false
                }
            } ?: false
        } ?: false
    } catch (_: Exception) {
        // Handle any exceptions in a removed or detached view hierarchy
        false
    }

    /**
     * Adjusts the bottom margin of the provided view to accommodate the immersive mode controls.
     *
     * @param view The view whose bottom margin will be adjusted.
     */
    fun adjustBottomMarginOnImmersiveMode(view: View) {
        // Views whose layout params have no margins are left untouched.
        val originalLayoutParams = view.layoutParams as? MarginLayoutParams ?: return
        val originalBottomMargin = view.getTag(R.id.fw_player_common__original_bottom_margin)
            .let {
                // The margin found on the first call is kept in a view tag. Repeated calls
                // therefore add the inset to the original margin, not to an already adjusted one.
                // Example: margin 16 and inset 48 give 64 on every call, never 112.
                it as? Int ?: originalLayoutParams.bottomMargin.also { bottomMargin ->
                    view.setTag(R.id.fw_player_common__original_bottom_margin, bottomMargin)
                }
            }

        view.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = if (isInCompactStoryBlockView()) {
                // The view is in the story block feed view.
                originalBottomMargin + immersiveParam.bottomControlsInset
            } else {
                // The view is in the player section.
                originalBottomMargin
            }
        }
    }

    /**
     * Adjusts the top padding of the view: by the top controls inset in compact mode of the
     * story block, otherwise by the top system bars inset.
     *
     * @param head The view whose padding will be adjusted.
     */
    fun adjustTopInsetOnImmersiveMode(head: View) {
        val originalTopPadding = head.getTag(R.id.fw_player_common__original_top_padding)
            .let {
                // The first padding seen is stored in a tag, so insets never stack over repeated
                // calls or across collector emissions.
                it as? Int ?: head.paddingTop.also { topPadding ->
                    head.setTag(R.id.fw_player_common__original_top_padding, topPadding)
                }
            }

        if (isInCompactStoryBlockView()) {
            // The view is in the story block feed view.
            head.updatePadding(top = originalTopPadding + immersiveParam.topControlsInset)
        } else {
            // The view is in the player section.
            val insetsProvider = scope.provideOrNull(createKey("", InsetsHolder::class.java), ParametersHolder())
                ?: error("No value found for type " + InsetsHolder::class.java)
            // While the holder still holds Insets.NONE, it is seeded from the window's root insets
            // so the collector below can apply a real top inset without waiting. A result of NONE
            // is not written back.
            if (insetsProvider.systemBarsInsets.value == Insets.NONE) {
                activity?.window?.decorView
                    ?.let { view ->
                        ViewCompat.getRootWindowInsets(view)
                            // System bars, display cutout and system overlays.
                            ?.getInsets(647)
                            ?.takeUnless { it == Insets.NONE }
                            ?.also {
                                insetsProvider.updateInsets(it)
                            }
                    }
            }

            // The collector is tied to the view lifecycle. Each call to this method starts another
            // collector on the same view.
            viewLifecycleOwner.lifecycleScope.launch {
                insetsProvider.systemBarsInsets.collectLatest {
                    // Emissions with a zero or negative top inset are skipped, so the padding
                    // keeps its last applied value.
                    val topInset = it.top.takeIf { inset -> inset > 0 } ?: return@collectLatest
                    withContext(Dispatchers.Main) {
                        head.updatePadding(top = topInset + originalTopPadding)
                    }
                }
            }
        }
    }

    /**
     * Adjusts the height of the provided space to accommodate the immersive mode controls.
     *
     * @param space The space view that needs height adjustment. It spaces content above
     * the bottom controls in immersive mode.
     */
    fun adjustBottomSpace(space: Space) {
        // Outside compact mode the space keeps whatever height and visibility it already has.
        if (!isInCompactStoryBlockView()) return

        val spaceHeight = immersiveParam.bottomControlsInset
        space.updateLayoutParams<ViewGroup.LayoutParams> {
            height = spaceHeight
        }
        // A zero inset hides the space with GONE, so it takes no room in the layout.
        space.visibility = if (spaceHeight > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Sets up the share button and its click listener.
     *
     * @param feedElementProvider provider to get the current feed element
     */
    fun setupShareButton(
        feedElementProvider: () -> FeedElement
    ) {
        getShareButtonView()?.let { shareView ->
            val shouldShowShareButton = showShareButton && shareButtonPosition == ShareButtonPosition.MAIN_VIDEO_VIEW
            shareView.isVisible = shouldShowShareButton

            if (shouldShowShareButton) {
                shareView.setOnClickListener {
                    // The feed element is read at click time, so the share uses the item shown
                    // when tapped.
                    val feedElement = feedElementProvider()
                    viewLifecycleOwner.lifecycleScope.launch {
                        shareUseCase(feedElement)
                    }
                    // Tracking fires right away and does not wait for the share coroutine to
                    // finish or succeed.
                    shareTracker.notifyClickShareVideo(feedElement.id)
                }
            }
        }
    }

    /**
     * Gets the share button view from the fragment's layout.
     * Subclasses should override this to provide the actual share button view.
     */
    open fun getShareButtonView(): ImageView? = null

    /**
     * Gets the mute view to observe PiP state changes for icon synchronization.
     * Subclasses can override to provide a specific ImageView for mute controls.
     *
     * @return ImageView instance for mute controls, or null if not available
     */
    open fun getMutePipView(): ImageView? = null

    /**
     * Sets up mute icon synchronization for PiP transitions.
     * This method establishes an observer that monitors PiP state changes and
     * automatically updates the mute icon to reflect the current mute state.
     * The observer is cancelled when the view lifecycle ends.
     */
    fun setupPipMuteIconObserver() {
        val muteView = getMutePipView() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have produced a value, so the icon is left
            // unchanged until then.
            combine(
                pipObservable.isInPipModeStateFlow,
                audioStateObservable.isMutedFlow()
            ) { isInPipMode, isMuted -> isInPipMode to isMuted }
                .collectLatest { (isInPipMode, isMuted) ->
                    val iconRes = when {
                        // Outside PiP the show-view icon is used whatever the mute state.
                        !isInPipMode -> R.drawable.fw_player_common__ic_circle_show_view
                        isMuted -> R.drawable.fw_player_common__ic_circle_sound_off
                        else -> R.drawable.fw_player_common__ic_circle_sound_on
                    }
                    muteView.setImageResource(iconRes)
                }
        }
    }

    /**
     * Observes the subtitle state for the subtitle toggle view.
     */
    fun setupSubtitleStateObserver() {
        val subtitleView = getSubtitleToggleView() ?: return
        // This fails with an error when the scope has no SubtitleHelper bound, instead of skipping
        // setup.
        val subtitleHelper = scope.provideOrNull(createKey("", SubtitleHelper::class.java), ParametersHolder())
            ?: error("No value found for type " + SubtitleHelper::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // The fragment itself, not viewLifecycleOwner, is passed as the lifecycle owner.
            SubtitleStateObserver(subtitleHelper, subtitleView, this@BaseOrientSensitiveFragment).observe()
        }
    }

    /**
     * Gets whether the arrow buttons (up/down navigation) should be visible based on the current context.
     *
     * This method automatically detects whether the fragment is running in a story block context
     * or player context and returns the appropriate visibility setting.
     *
     * @return true if arrow buttons should be visible, false otherwise
     */
    fun isArrowButtonVisible(): Boolean {
        // The compact story block state picks the story block setting, otherwise the player
        // setting.
        if (isInCompactStoryBlockView()) {
            // The view is in the story block feed.
            return storyBlockIsArrowButtonVisible
        } else {
            // The view is in the player section.
            return playerIsArrowButtonVisible
        }
    }

    /**
     * Checks if the fragment is in the compact story block feed view, as reported by the provider.
     */
    fun isInCompactStoryBlockView(): Boolean {
        return storyBlockCompactStateProvider.isInCompactStoryBlockView()
    }

    /**
     * Gets the subtitle toggle view from the fragment's layout.
     * Subclasses should override this to provide the actual subtitle toggle view.
     */
    open fun getSubtitleToggleView(): SubtitleToggleView? = null

    /**
     * Gets the video subtitle view from the fragment's layout.
     * Subclasses should override this to provide the actual video subtitle view.
     *
     * @return SubtitleView instance for video subtitles, or null if not available
     */
    internal open fun getVideoSubtitleView(): SubtitleView? = null

    /**
     * Hands the key events that reach this page's view to [onKeyEvent] (it answers whether it used
     * the key); the view takes focus for them. Null stops it.
     */
    fun setupPreviousNextVideoLayoutDispatchKeyEvent(onKeyEvent: ((KeyEvent) -> Boolean)?) {
        val root = view ?: return
        root.isFocusable = onKeyEvent != null
        root.isFocusableInTouchMode = onKeyEvent != null
        root.setOnKeyListener(onKeyEvent?.let { handler -> View.OnKeyListener { _, _, event -> handler(event) } })
        if (onKeyEvent != null) root.requestFocus()
    }
}
