/*
 * Shows a live poll inside a FrameLayout, listing either votable options or results in one
 * RecyclerView, all driven by PollViewModelV2's state flow. `init` must run once the view is
 * attached to a tree with a LifecycleOwner. It stores the callbacks and isPermanent before DI
 * binding, because the lazy DI scope reads isPermanent on first access. Each state field is
 * collected separately through mapDistinct, so a collector reacts only when its own field changes.
 * The auto-hide timer hideModelJob is shared by the state collector, the InputTimeout action
 * collector and requestCollapse, and each of them cancels any pending hide before replacing it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPollV2Binding
import com.zendevia.player.common.widget.poll.presentation.BasePollAdapter
import com.zendevia.player.common.widget.poll.presentation.PollOptionAdapterV2
import com.zendevia.player.common.widget.poll.presentation.PollResultAdapterV2
import com.zendevia.player.common.widget.poll.presentation.PollUiAction
import com.zendevia.player.pager.livestreamplayer.internal.widget.poll.pollFeatureScopeV2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class PollViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
), ViewScopeComponent {

    /**
     * Inflates the layout and attaches it to this view, so the binding root and its children live
     * inside this FrameLayout.
     */
    private val binding: FwPlayerCommonViewPollV2Binding = FwPlayerCommonViewPollV2Binding.inflate(LayoutInflater.from(context), this, true)

    override val view: View = this

    /**
     * Captures isPermanent when first read, so a later change to isPermanent no longer affects the
     * scope.
     */
    override val scope: DiScope by lazy { pollFeatureScopeV2(isPermanent) }

    // animate layout changes
    private val transition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        // Uses the platform short animation time, so layout changes animate at the system's
        // standard short speed.
        setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        // Animates only this container's own changes and does not run change animations on its
        // ancestors.
        setAnimateParentHierarchy(false)
    }

    private val viewModel by lazyViewModel<PollViewModelV2>()

    // adapter
    private val optionAdapter: PollOptionAdapterV2 = PollOptionAdapterV2 { handleVote(it) }
    /**
     * Created only when results are first shown. There is no synchronization because it is touched
     * only from lifecycleScope collectors on the main thread.
     */
    private val pollResultAdapter by lazy(LazyThreadSafetyMode.NONE) { PollResultAdapterV2() }

    /**
     * Both callbacks are no-ops until init replaces them.
     */
    private var onVisibilityChanged: (Boolean) -> Unit = {}
    private var onPollAnswered: (String, String) -> Unit = { _, _ -> }

    private val moduleShowTimeOut: Long = MODULE_SHOW_TIMEOUT
    /**
     * Null whenever the recycler has no adapter or one that is not a BasePollAdapter.
     */
    private val currentAdapter: BasePollAdapter<*>? get() = binding.pollRecyclerView.adapter as? BasePollAdapter<*>

    private var isLandScape: Boolean = false
    /**
     * Kept so the old decoration can be removed before another is added; otherwise spacing would
     * stack on every layout switch.
     */
    private var currentItemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Pending auto-hide. It is replaced rather than stacked, so at most one hide is scheduled
     * through this field.
     */
    private var hideModelJob: Job? = null

    private var isPermanent: Boolean = false

    init {
        setLayoutTransition(transition)
    }

    /**
     * Takes the prompt and poll id from the state value at click time, then reports the poll id
     * and option text to the host.
     */
    private fun handleVote(option: Interaction.Poll.PollOption) {
        viewModel.submitVote(
            prompt = viewModel.stateFlow.value.poll.prompt,
            pollOption = option,
        )

        // report poll answered
        onPollAnswered.invoke(viewModel.stateFlow.value.poll.id, option.text)
    }

    fun init(isPermanent: Boolean, onVisibilityChanged: (Boolean) -> Unit = {}, onPollAnswered: (String, String) -> Unit = { _, _ -> }) {
        this.onVisibilityChanged = onVisibilityChanged
        this.onPollAnswered = onPollAnswered
        // Throws IllegalStateException if the view is not yet attached to a tree that has a
        // LifecycleOwner.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        this.isPermanent = isPermanent
        bindDiToViewLifecycle()
        setupView()
        setupViewModel(lifecycleOwner)
        observeUiAction(lifecycleOwner)
    }

    /**
     * Collects for the whole life of the lifecycleScope, unlike the state collectors, which pause
     * below STARTED.
     */
    private fun observeUiAction(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect(collector = uiActionCollector(this@PollViewV2, lifecycleOwner))
        }
    }

    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int) {
        // A width-to-height ratio above 1 counts as landscape; for example 16:9 gives 1.78, which
        // is landscape.
        val isLandScape = aspectRatio > 1f
        if (isLandScape != this.isLandScape) {
            this.isLandScape = isLandScape
        }
        // Runs even when the orientation is unchanged, because parentWidth may have changed.
        setContainerWidthByOrientation(parentWidth)
    }

    /**
     * For example, with parentWidth 1080, portrait gives 1080 × 0.9348837 ≈ 1009 px and landscape
     * gives ≈ 465 px, since toInt truncates. Each call also installs a fresh layout manager.
     */
    private fun setContainerWidthByOrientation(parentWidth: Int) {
        val containerLayoutParams = binding.container.layoutParams
        if (isLandScape) {
            containerLayoutParams.width = (parentWidth * LANDSCAPE_WIDTH_RATIO).toInt()
            setGridLayout()
        } else {
            containerLayoutParams.width = (parentWidth * PORTRAIT_WIDTH_RATIO).toInt()
            setLinearLayout()
        }
        // Assigning the params back requests a layout; mutating the width alone would not
        // re-measure the container.
        binding.container.layoutParams = containerLayoutParams
    }

    private fun setGridLayout() {
        binding.pollRecyclerView.layoutManager = GridLayoutManager(context, 2)
        setGridSpacing(isGrid = true)
    }

    private fun setGridSpacing(isGrid: Boolean) {
        // Always clears the previous decoration first, so linear layout ends with no spacing at
        // all.
        currentItemDecoration?.let {
            binding.pollRecyclerView.removeItemDecoration(it)
            currentItemDecoration = null
        }
        if (!isGrid) return
        // Converts dp to pixels; for example, 8 dp at density 2.75 gives 22 px.
        val spacingInPixels = (GRID_SPACING_DP * resources.displayMetrics.density).toInt()
        val gridSpacingFlexibleDecoration = GridSpacingItemDecoration(spanCount = 2, spacing = spacingInPixels)
        binding.pollRecyclerView.addItemDecoration(gridSpacingFlexibleDecoration)
        currentItemDecoration = gridSpacingFlexibleDecoration
    }

    /**
     * Splits the gap between the two columns: the left item gets spacing/2 on its right and the
     * right item gets spacing/2 on its left. With 22 px this makes an 11 + 11 = 22 px gutter and
     * no outer margins.
     */
    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position % spanCount == 0) {
                outRect.left = 0
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
                outRect.right = 0
            }
            // every row below the first one is separated from the previous row
            if (position >= spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = 0
        }
    }

    private fun setLinearLayout() {
        binding.pollRecyclerView.layoutManager = LinearLayoutManager(context)
        setGridSpacing(isGrid = false)
    }

    fun onScreenOrientationChanged() {

    }

    private fun setupView() = with(binding) {
        // Starts in portrait form with the option adapter until onFragmentAspectRatioChanged picks
        // a layout.
        pollRecyclerView.layoutManager = LinearLayoutManager(pollRecyclerView.context)
        pollRecyclerView.adapter = optionAdapter
        closeOrCollapse.setOnClickListener {
            requestCollapse()
        }
    }

    private fun setupViewModel(lifecycleOwner: LifecycleOwner) {
        val stateFlow = viewModel.stateFlow

        stateFlow.mapDistinct { it.poll.prompt }.launchCollect(lifecycleOwner) {
            binding.titleExpanded.setText(it)
        }

        stateFlow.mapDistinct { it.closeOrCollapseIconRes }.launchCollect(lifecycleOwner) {
            binding.closeOrCollapse.setImageResource(it)
        }

        // Swaps adapters only when the shown adapter does not match the mode. The poll is
        // submitted right after the swap, because the poll collector may have fed the old adapter.
        stateFlow.mapDistinct { it.showPollResult }.launchCollect(lifecycleOwner) { isResult ->
            val currentAdapter = this@PollViewV2.currentAdapter
            when {
                isResult && currentAdapter is PollOptionAdapterV2 -> {
                    binding.pollRecyclerView.adapter = pollResultAdapter
                    pollResultAdapter.submit(viewModel.stateFlow.value.poll)
                }

                !isResult && currentAdapter is PollResultAdapterV2 -> {
                    binding.pollRecyclerView.adapter = optionAdapter
                    optionAdapter.submit(viewModel.stateFlow.value.poll)
                }
            }
        }

        // Feeds whichever adapter is current, so option and result lists both follow live poll
        // updates.
        stateFlow.mapDistinct { it.poll }.launchCollect(lifecycleOwner) {
            currentAdapter?.submit(it)
        }

        stateFlow.mapDistinct { it.isVoteVisible }.launchCollect(lifecycleOwner) {
            binding.root.visibility = if (it) View.VISIBLE else View.GONE
            // Reports the new visibility so the host can react to the poll showing or hiding.
            onVisibilityChanged.invoke(it)
        }

        // On any change of the timeout flag, the pending hide is cancelled. Only a change to true
        // schedules a new hide after moduleShowTimeOut.
        stateFlow.mapDistinct { it.isInputTimeout() }.launchCollect(lifecycleOwner) {
            hideModelJob?.cancel()
            if (it) {
                hideModelJob = lifecycleOwner.lifecycleScope.launch {
                    delay(moduleShowTimeOut)
                    toggleCollapse(false)
                }
            }
        }
    }

    fun requestExpandWithNewTimeout() {
        viewModel.expandWithNewTimeout()
    }

    private fun toggleCollapse(isVoteVisible: Boolean) {
        viewModel.togglePollVisible(isVoteVisible)
    }

    fun toggleCollapse() {
        // VISIBLE maps to hide, and GONE or INVISIBLE maps to show.
        val isVoteVisible = !(binding.root.visibility == View.VISIBLE)
        viewModel.togglePollVisible(isVoteVisible)
    }

    fun requestCollapse() {
        // Cancels first so a pending timer cannot fire after the user has already collapsed the
        // poll.
        hideModelJob?.cancel()
        hideModelJob = null
        toggleCollapse(false)
    }

    /** Restarts the hide timeout for each InputTimeout, with the sheet shown again. */
    private fun uiActionCollector(view: PollViewV2, lifecycleOwner: LifecycleOwner) = FlowCollector<PollUiAction> { action ->
        when (action) {
            // Shows the poll immediately, then hides it later unless the job is cancelled first by
            // a state change, another action or requestCollapse.
            PollUiAction.InputTimeout -> {
                view.toggleCollapse(true)
                view.hideModelJob?.cancel()
                view.hideModelJob = lifecycleOwner.lifecycleScope.launch {
                    delay(view.moduleShowTimeOut)
                    view.toggleCollapse(false)
                }
            }
        }
    }

    private companion object {

        /**
         * Milliseconds, so the poll stays up for ten seconds.
         */
        private const val MODULE_SHOW_TIMEOUT = 10_000L

        /**
         * Fractions of the parent width used for the container in each orientation.
         */
        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f

        private const val GRID_SPACING_DP = 8

        /**
         * Collects the flow in the owner's lifecycle scope while the lifecycle is at least in [state].
         */
        fun <T> Flow<T>.launchCollect(
            owner: LifecycleOwner,
            state: Lifecycle.State = Lifecycle.State.STARTED,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend (T) -> Unit,
        ): Job = owner.lifecycleScope.launch(context, start = start) {
            // Stops collecting when the lifecycle falls below state and restarts on return. The
            // restarted chain re-emits the current projected value, which reapplies it to the
            // views.
            owner.repeatOnLifecycle(state) {
                this@launchCollect.collect(block)
            }
        }

        /**
         * distinctUntilChanged compares with equals, so the block runs only when the projected
         * value changes. For example, vote-count updates that keep the same prompt do not reset
         * the title.
         */
        @Suppress("NOTHING_TO_INLINE")
        inline fun <T, R> Flow<T>.mapDistinct(
            crossinline transform: suspend (value: T) -> R,
        ): Flow<R> = this.map(transform).distinctUntilChanged()
    }
}
