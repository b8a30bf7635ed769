/*
 * Shows the end screen for a livestream that has finished: a blurred poster, an optional logo
 * badge, a close button and previous/next arrows. The streamable id from the arguments builds a DI
 * scope, and when that scope has no parent every lifecycle hook returns early and no setup
 * happens. Otherwise onCreate loads the Streamable from the repository, onCreateView draws the
 * background and logo, and onViewCreated creates the view model and starts collectors that pass
 * shared player events and visibility changes on to it. Pause, resume, stop and view destruction
 * are each forwarded to the view model.
 */
package com.zendevia.player.pager.livestreamplayer.completed

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.feed.Streamable
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.di.functions.lazyInject
import com.zendevia.imageloading.ImageLoader
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentCompletedBinding
import com.zendevia.player.pager.livestreamplayer.internal.completed.CompletedViewModel
import com.zendevia.player.pager.livestreamplayer.internal.completed.livestreamCompletedScope
import com.zendevia.uikit.R
import com.zendevia.viewoptions.LogoConfig

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles arrow clicks by sending previous/next events to the shared player view model with a null
 * argument, so navigation is decided there.
 */
internal class CompletedFragment : ScopeAwareFragment(),
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    /**
     * Touch exploration alone does not switch modes: the mode changes only when the callback flag
     * and isTalkbackEnabled agree, and it stays unchanged if they disagree.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
            lifecycleScope.launch {
                if (enabled && requireContext().isTalkbackEnabled()) {
                    previousNextVideoLayoutManager.setTalkbackMode(true)
                } else if (!enabled && !requireContext().isTalkbackEnabled()) {
                    previousNextVideoLayoutManager.setTalkbackMode(false)
                }
            }
        }

    /**
     * Lazily injected, so it is resolved from the scope on first access and not at construction.
     */
    private val embedInstanceId: String by lazyInject(qualifier = "embedInstanceId")
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()
    private val storyBlockIsArrowButtonVisible: Boolean by lazyInject(
        qualifier = "STORY_BLOCK_IS_ARROW_BUTTON_VISIBLE_QUALIFIER"
    )
    private val playerIsArrowButtonVisible: Boolean by lazyInject(
        qualifier = "PLAYER_IS_ARROW_BUTTON_VISIBLE_QUALIFIER"
    )
    private val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    private val scrollingOrientation: ScrollingOrientation by lazyInject(
        qualifier = "PLAYER_SCROLLING_ORIENTATION_QUALIFIER"
    )
    private val logoConfig: LogoConfig by lazyInject()
    private val imageLoader: ImageLoader by lazyInject()

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding throws outside
     * that window.
     */
    private var _binding: FwLivestreamPlayerFragmentCompletedBinding? = null
    private val binding: FwLivestreamPlayerFragmentCompletedBinding
        get() = _binding!!
    /**
     * Must be set before scope is first read, because the lazy scope is built from it.
     */
    private lateinit var streamableId: String

    /**
     * Built once on first access from streamableId; reading it before onCreate assigns the id
     * throws an uninitialized lateinit error.
     */
    override val scope: DiScope by lazy {
        livestreamCompletedScope(streamableId)
    }

    private lateinit var streamable: Streamable
    private lateinit var viewModel: CompletedViewModel
    private lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager

    /**
     * True when the scope has no parent. In that case streamable, viewModel and the layout manager
     * are never assigned, so every hook checks this flag first.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the scope can be built from this point on; a missing
        // argument throws.
        streamableId = requireNotNull(arguments?.getString(STREAMABLE_ID_ARG)) {
            "Cannot proceed without streamable id!"
        }
        super.onCreate(savedInstanceState)
        if (initializationSkipped) {
            return
        }
        // The repository is looked up under an empty qualifier, and a missing binding throws.
        val repository = (
            scope.provideOrNull(
                createKey("", PlayerFeedElementRepository::class.java),
                ParametersHolder()
            ) ?: error("No value found for type ${PlayerFeedElementRepository::class.java}")
            ) as PlayerFeedElementRepository
        // A null result or an element that is not a Streamable both fail here with an exception.
        streamable = requireNotNull(
            value = repository
                .getFeedElementById(id = streamableId) as? Streamable
        ) {
            "Cannot proceed without streamable!"
        }
        // The listener is registered only on the non-skipped path, but onDetach removes it in both
        // cases.
        setupAccessibilityListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the skipped path still returns the root so the
        // fragment always has a view.
        _binding = FwLivestreamPlayerFragmentCompletedBinding.inflate(LayoutInflater.from(context))
        if (initializationSkipped) {
            return binding.root
        }
        initBackgroundLayer()
        initLogo()

        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared first. The view model is told only when it was created, because
        // otherwise the lateinit viewModel was never set.
        _binding = null
        if (!initializationSkipped) {
            viewModel.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        this.removeAccessibilityListener()
        super.onDetach()
    }

    override fun onNextVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnNextClicked(null))
    }

    override fun onPause() {
        if (initializationSkipped) {
            super.onPause()
            return
        }
        // In picture-in-picture mode the fragment pauses while still on screen, so the view model
        // is not paused then.
        if (!requireActivity().isInPictureInPictureMode) {
            viewModel.onPaused()
        }
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // With a logo shown, the end badge widens from 23% to 40% of the parent width in
        // picture-in-picture, and the logo hint is hidden.
        if (shouldShowLogo()) {
            binding.logoHint.isVisible = !isInPictureInPictureMode
            binding.liveEndBadge.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        matchConstraintPercentWidth = if (isInPictureInPictureMode) {
                            0.40f
                        } else {
                            0.23f
                        }
                    }
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onPreviousVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPrevClicked(null))
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) {
            return
        }
        // The fragment counts as visible only when this streamable's id equals the id the shared
        // view model marks as visible.
        val visible = streamable.id == playerSharedViewModel.visibleElementId.value
        viewModel.onResumed(isVisible = visible)
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped) {
            return
        }
        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initializationSkipped) {
            return
        }
        // The store key includes the scope id, so each streamable's scope gets its own
        // CompletedViewModel instance.
        val key = createKey("", CompletedViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
            .get(key.getViewModelKey(scope.scopeId), CompletedViewModel::class)
        initViews(binding)
        // These collectors run on the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { handleViewModelAction(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an arrow check still running when a newer last-item value
            // arrives.
            playerSharedViewModel.lastFeedItemFlow.collectLatest {
                previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // PausePlayer pauses. ResumePlayer and StartPlayer resume with the current visibility,
            // computed as in onResume. All other actions are ignored.
            playerSharedViewModel.actionFlow.collect { action ->
                when (action) {
                    is PlayerSharedViewModel.Action.PausePlayer ->
                        viewModel.onPaused()

                    is PlayerSharedViewModel.Action.ResumePlayer,
                    is PlayerSharedViewModel.Action.StartPlayer -> {
                        val visible = streamable.id == playerSharedViewModel.visibleElementId.value
                        viewModel.onResumed(isVisible = visible)
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.visibleElementId.collect { visibleElementId ->
                handleVisibilityChanged(visibleElementId)
            }
        }

        // Called after the collectors are launched, so actions emitted in response are not missed
        // by the action collector.
        viewModel.onCreated()

        playerSharedViewModel.onUpdateFeedElementState()
    }

    private fun initBackgroundLayer() {
        with(binding) {
            thumbnail.isVisible = true
            thumbnail.setImageLoader(imageLoader = imageLoader)
            thumbnail.load(imageUrl = streamable.posterUrl)
            blurlayer.apply {
                // On API 31 and above the thumbnail gets an 80-pixel mirrored blur under a light
                // overlay. Older versions have no RenderEffect, so they get only a dark overlay
                // and no blur.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val blurColorFilter = requireContext().getColor(R.color.fw__blur_light)
                    setBackgroundColor(blurColorFilter)
                    val blurEffect = RenderEffect.createBlurEffect(80f, 80f, Shader.TileMode.MIRROR)
                    thumbnail.setRenderEffect(blurEffect)
                } else {
                    val blurColorFilter = requireContext().getColor(R.color.fw__blur_dark)
                    setBackgroundColor(blurColorFilter)
                }
            }
        }
    }

    private fun initLogo() {
        with(binding) {
            // The centre hint replaces the badge and logo hint whenever no logo is shown.
            val shouldShowLogo = shouldShowLogo()
            centerHint.isVisible = !shouldShowLogo
            liveEndBadge.isVisible = shouldShowLogo
            logoHint.isVisible = shouldShowLogo
            if (shouldShowLogo) {
                // The badge is bound only when a logo is shown.
                liveEndBadge.bind(imageLoader, streamable.logo)
            }
        }
    }

    private fun initPreviousNextVideoLayoutManager() {
        // Repeat mode and the Talkback state are passed as lambdas, so they are read each time
        // they are needed instead of once here.
        previousNextVideoLayoutManager =
            PreviousNextVideoLayoutManager(
                streamable.id,
                null,
                { playerSharedViewModel.repeatMode },
                { requireContext().isTalkbackEnabled() },
                binding.previousNextVideoLayout,
                this,
                scrollingOrientation,
                isArrowButtonVisible()
            )
    }

    private fun initPipAwareContainer() {
        // In the compact story block view the container is left uninitialized.
        if (isInCompactStoryBlockView()) return
        binding.pipAwareContainer.init(embedInstanceId)
    }

    private fun initTitleBar() {
        // The close button is hidden in the compact story block view.
        binding.imgClose.isVisible = !isInCompactStoryBlockView()

        // Closing finishes the whole hosting activity, not just this fragment.
        binding.imgClose.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun initViews(binding: FwLivestreamPlayerFragmentCompletedBinding) {
        initPreviousNextVideoLayoutManager()
        initPipAwareContainer()
        initTitleBar()
    }

    /**
     * Arrow visibility comes from the story-block setting in the compact view and from the player
     * setting otherwise.
     */
    private fun isArrowButtonVisible(): Boolean =
        if (isInCompactStoryBlockView()) {
            storyBlockIsArrowButtonVisible
        } else {
            playerIsArrowButtonVisible
        }

    private fun isInCompactStoryBlockView(): Boolean =
        storyBlockCompactStateProvider.isInCompactStoryBlockView()

    private fun removeAccessibilityListener() {
        val manager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        manager.removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun setupAccessibilityListener() {
        val manager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        manager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    /**
     * Both conditions must hold. For example, showLogo true with a null or empty logo gives false,
     * so the centre hint is shown.
     */
    private fun shouldShowLogo() =
        logoConfig.showLogo && (streamable.logo?.isNotEmpty() == true)

    private fun handleViewModelAction(action: CompletedViewModel.Action) {
        when (action) {
            CompletedViewModel.Action.Finished -> {
                // The playback-ended event is not sent while Talkback is on.
                if (!context.isTalkbackEnabled()) {
                    playerSharedViewModel.onEvent(
                        event = PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(streamable)
                    )
                }
            }
        }
    }

    private fun handleVisibilityChanged(visibleElementId: String) {
        val visible = streamable.id == visibleElementId
        viewModel.onVisibilityChanged(isVisible = visible)
    }

    companion object {
        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"
        /**
         * Both ids are stored as string arguments; the streamable id is what onCreate later
         * requires.
         */
        fun newInstance(
            parentScopeId: String,
            streamableId: String
        ): CompletedFragment =
            CompletedFragment().apply {
                arguments = Bundle().apply {
                    putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                    putString(STREAMABLE_ID_ARG, streamableId)
                }
            }
    }
}
