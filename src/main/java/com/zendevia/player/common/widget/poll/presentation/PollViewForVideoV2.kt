/*
 * Shows a poll over video as a FrameLayout whose state comes from a view model kept per DI scope.
 * `init` must run once the view sits in a hierarchy with a lifecycle owner; it stores the scope
 * flag, binds DI, wires clicks and starts two collectors. The `uiState` collector switches between
 * a collapsed prompt and an expanded list, and between vote options and tally results. The
 * `actions` collector forwards answers and hide requests to the caller's callbacks. Aspect-ratio
 * updates set `isLandScape` and the container width, and `showPollContent` reads `isLandScape`
 * when it rebuilds the list layout.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPollForVideoBinding
import com.zendevia.player.common.widget.poll.videoPollFeatureScopeV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

internal class PollViewForVideoV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewScopeComponent {

    override val view: View get() = this
    /**
     * The lazy block reads `isPermanentScope` on first access, so that flag has to be set before
     * anything reads `scope`. `init` keeps this order by assigning the flag before
     * `bindDiToViewLifecycle`.
     */
    override val scope: DiScope by lazy { videoPollFeatureScopeV2(isPermanentScope) }

    internal val binding = FwPlayerCommonViewPollForVideoBinding.inflate(LayoutInflater.from(context), this, true)

    // Resolves the view model through the DI factory and the nearest ViewModelStoreOwner
    private val viewModel: PollViewModelForVideoV2 by SynchronizedLazyImpl({
        val key = createKey("", PollViewModelForVideoV2::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // Throws `IllegalArgumentException` on first access if no `ViewModelStoreOwner` is found,
        // so the view model must not be touched before the view is attached.
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        // Uses the owner's default creation extras when it offers them; otherwise the factory gets
        // empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The store key includes `scope.scopeId`, so each DI scope gets its own view model
        // instance inside the same owner's store. Reading `viewModel` therefore also forces
        // `scope` to be created.
        ViewModelProvider(owner.viewModelStore, factory, extras)[
            key.getViewModelKey(scope.scopeId),
            PollViewModelForVideoV2::class.java
        ]
    }, null)

    private val optionAdapter = PollOptionAdapterV2(::handleVote)
    /**
     * Built on the first switch to results. The lazy is unsynchronized, so it must only be touched
     * from one thread.
     */
    private val pollResultAdapter: PollResultAdapterV2 by lazy(LazyThreadSafetyMode.NONE) { PollResultAdapterV2() }

    private var isLandScape: Boolean = false
    private var currentItemDecoration: RecyclerView.ItemDecoration? = null
    private var hideModelJob: Job? = null
    private var isPermanentScope = false

    /**
     * This member shadows the `androidx` `isVisible` extension on this view. It records the last
     * `uiState.isVisible` seen by the collector, not this view's own visibility.
     */
    internal var isVisible = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disable layout animation of the parent hierarchy
        layoutTransition?.setAnimateParentHierarchy(false)
    }

    private fun setupView() {
        binding.pollRecyclerView.adapter = optionAdapter

        binding.closeOrCollapse.setOnClickListener { closeOrCollapse() }
        // This prompt-click listener only lasts until the first collapsed state arrives, because
        // the collector then replaces it with an expand request.
        binding.titleCollapsed.setOnClickListener {
            viewModel.onPromptClicked()
        }
    }

    private fun closeOrCollapse() {
        // Drops any pending hide job before the state change, so a later hide cannot undo the
        // user's choice.
        hideModelJob?.cancel()
        hideModelJob = null
        // A second tap on the button while collapsed resets the poll; a tap while expanded only
        // collapses it.
        if (viewModel.uiState.value.isCollapsed) {
            viewModel.resetStates()
        } else {
            viewModel.onCollapsedRequested()
        }
    }

    fun onScreenOrientationChanged() {
    }

    fun onFragmentAspectRatioChanged(aspectRatio: Float, scrollViewWidth: Int) {
        // Wider than tall means landscape: for example, 16:9 gives about 1.78 and is landscape,
        // while 1.0 stays portrait.
        val shouldEnableLandscapeMode = aspectRatio > 1

        if (shouldEnableLandscapeMode != isLandScape) {
            isLandScape = shouldEnableLandscapeMode
        }
        // Applied on every call, even with no orientation change, because `scrollViewWidth` itself
        // may have changed.
        setContainerWidthByOrientation(scrollViewWidth)
    }

    private fun setContainerWidthByOrientation(scrollViewWidth: Int) {
        val layoutParams = binding.container.layoutParams

        if (isLandScape) {
            // For example, a scroll view 1000 px wide gives 431 px here and 934 px in portrait,
            // both truncated by `toInt()`.
            layoutParams.width = (scrollViewWidth * LANDSCAPE_WIDTH_RATIO).toInt()
            setGridLayout()
        } else {
            layoutParams.width = (scrollViewWidth * PORTRAIT_WIDTH_RATIO).toInt()
            setLinearLayout()
        }
        // Reassigning the params is what makes the new width take effect on the next layout.
        binding.container.layoutParams = layoutParams
    }

    private fun setGridLayout() {
        binding.pollRecyclerView.layoutManager = GridLayoutManager(context, 2)
        setGridSpacing(true)
    }

    private fun setLinearLayout() {
        binding.pollRecyclerView.layoutManager = LinearLayoutManager(context)
        setGridSpacing(false)
    }

    private fun setGridSpacing(isGrid: Boolean) {
        // The old decoration is removed first, because this runs on every expanded state;
        // otherwise offsets would pile up.
        currentItemDecoration?.let {
            binding.pollRecyclerView.removeItemDecoration(it)
            currentItemDecoration = null
        }

        if (isGrid) {
            val itemDecoration =
                GridSpacingItemDecoration(2, (GRID_SPACING_DP * resources.displayMetrics.density).toInt())
            binding.pollRecyclerView.addItemDecoration(itemDecoration)
            currentItemDecoration = itemDecoration
        }
    }

    private fun setupViewModel(
        lifecycleOwner: LifecycleOwner,
        onVisibilityChanged: (Boolean) -> Unit
    ) {
        // Runs for the whole life of `lifecycleScope` and does not pause while the owner is
        // stopped.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if (isVisible != uiState.isVisible) {
                    onVisibilityChanged.invoke(uiState.isVisible)
                }
                isVisible = uiState.isVisible
                if (uiState.isCollapsed) {
                    binding.expandContainer.isVisible = false
                    binding.titleCollapsed.text = uiState.prompt
                    binding.titleCollapsed.isVisible = true
                    binding.titleCollapsed.setOnClickListener {
                        viewModel.onExpandRequested()
                    }
                    binding.closeOrCollapse.isVisible = true
                    // Posted so the constraint change runs after the current pass, and the params
                    // are reassigned so they apply. When collapsed, the button is centred
                    // vertically at the end edge with no top margin.
                    binding.closeOrCollapse.post {
                        val layoutParams = binding.closeOrCollapse.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.let {
                            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            it.topMargin = 0
                            binding.closeOrCollapse.layoutParams = it
                        }
                    }
                    binding.closeOrCollapse.setImageResource(R.drawable.fw_player_common__ic_close_dark)
                } else {
                    binding.expandContainer.isVisible = true
                    binding.titleExpanded.text = uiState.prompt
                    binding.titleCollapsed.isVisible = false
                    // When expanded, the button is pinned to the top with a padding margin instead
                    // of being vertically centred.
                    binding.closeOrCollapse.post {
                        val layoutParams = binding.closeOrCollapse.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.let {
                            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            val extraSpace =
                                resources.getDimensionPixelSize(com.zendevia.uikit.R.dimen.fw__padding_10)
                            it.topMargin = extraSpace
                            binding.closeOrCollapse.layoutParams = it
                        }
                    }
                    binding.closeOrCollapse.setImageResource(R.drawable.fw_player_common__ic_collapse)

                    // A tally state shows results; any other expanded state shows the votable
                    // options.
                    showPollContent(showResult = uiState.isTally)
                }
            }
        }
    }

    internal fun showPollContent(showResult: Boolean) {
        // If the list has no adapter, or one that is not a `BasePollAdapter`, nothing is
        // submitted.
        val adaptor = getCurrentAdapter()
        // Built from the view model's current value rather than the emitted one; a null prompt
        // becomes an empty string.
        val pollCopy =
            Interaction.Poll(
                viewModel.uiState.value.id,
                viewModel.uiState.value.prompt ?: "",
                viewModel.uiState.value.options.map {
                    Interaction.Poll.PollOption(it.text, it.isSelected, it.tally)
                },
                viewModel.uiState.value.total
            )

        // Adapters are swapped only when the wanted kind differs from the current one; otherwise
        // the current adapter simply receives the new data.
        if (showResult && adaptor is PollOptionAdapterV2) {
            binding.pollRecyclerView.adapter = pollResultAdapter
            pollResultAdapter.submit(pollCopy)
        } else if (!showResult && adaptor is PollResultAdapterV2) {
            binding.pollRecyclerView.adapter = optionAdapter
            optionAdapter.submit(pollCopy)
        } else {
            adaptor?.submit(pollCopy)
        }

        // Resets the layout manager and spacing on every call, so they follow the latest
        // orientation.
        if (isLandScape) {
            setGridLayout()
        } else {
            setLinearLayout()
        }
    }

    private fun getCurrentAdapter(): BasePollAdapter<*>? {
        return binding.pollRecyclerView.adapter as? BasePollAdapter<*>
    }

    fun handleVote(option: Interaction.Poll.PollOption) {
        // Matches options by text, so duplicate texts resolve to the first one, and a missing text
        // gives -1, which is passed on unchanged.
        val checkedOptionIndex = viewModel.uiState.value
            .options
            .indexOfFirst {
                it.text == option.text
            }

        viewModel.onPollOptionClicked(checkedOptionIndex)
    }

    fun init(
        isPermanentScope: Boolean,
        onVisibilityChanged: (Boolean) -> Unit = {},
        onPollAnswered: (interactionId: String, pollOption: String) -> Unit = { _, _ -> },
    ) {
        // Throws if the view is not yet in a hierarchy that provides a `LifecycleOwner`.
        val lifecycleOwner = requireNotNull(
            value = findViewTreeLifecycleOwner(),
            lazyMessage = { "Cannot find LifecycleOwner" }
        )
        // Must come before the DI binding, which may be the first to read the lazy `scope`.
        this.isPermanentScope = isPermanentScope
        bindDiToViewLifecycle()
        setupView()
        setupViewModel(lifecycleOwner, onVisibilityChanged)
        observeUiAction(lifecycleOwner, onVisibilityChanged, onPollAnswered)
    }

    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onVisibilityChanged: (Boolean) -> Unit = {},
        onPollAnswered: (String, String) -> Unit = { _, _ -> }
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when(action) {
                    is PollViewModelForVideoV2.Action.PollAnswered -> {
                        onPollAnswered(action.interactionId, action.selectedOption)
                    }

                    is PollViewModelForVideoV2.Action.HidePoll -> {
                        // Reports hidden without updating the `isVisible` field, so the `uiState`
                        // collector may report the same change again later.
                        onVisibilityChanged.invoke(false)
                    }
                }
            }
        }
    }

    fun requestExpand() {
        viewModel.onExpandRequested()
    }

    /**
     * Splits `spacing` between two neighbouring columns and puts a full gap above every row after
     * the first. For example, with a span of 2 and spacing 22, position 0 gets right 11, position
     * 1 gets left 11, and position 2 also gets top 22.
     */
    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A detached child reports position -1, and -1 % 2 is -1 in Kotlin, so it takes the
            // non-first-column branch and gets no top offset.
            val column = position % spanCount

            if (column == 0) {
                outRect.left = 0
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
                outRect.right = 0
            }

            if (position >= spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = 0
        }
    }

    companion object {
        /**
         * Fractions of the scroll view width used for the container in landscape and portrait.
         */
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f
        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f
        private const val GRID_SPACING_DP = 8
    }
}
