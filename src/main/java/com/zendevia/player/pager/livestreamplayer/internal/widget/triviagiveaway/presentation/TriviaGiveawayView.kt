/*
 * Renders a trivia giveaway overlay on a livestream player: a paged question carousel with
 * indicator dots, an email entry form with optional terms acceptance, an "entered" confirmation
 * and an animated winner reveal. init wires dependency injection, the click, text and page
 * listeners, and two collectors for the view model's uiState and uiAction flows. Each internal
 * setup method shows the container for one stage and hides the others. Page changes go through one
 * callback that blocks skipping unanswered questions and drives timed auto-play in the
 * revealed-answer stage, using isScrollingProgrammatically to tell code-driven page changes from
 * user swipes. Keyboard open and close events feed updateGiveawayPosition, whose results
 * updatePosition applies on layout, while the pager height tracks the current page's measured
 * content through posted, delayed measurements.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.common.R as PlayerCommonR
import com.zendevia.uikit.R as UiKitR
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewTriviaGiveawayBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation.OrderedTextView
import com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.triviaGiveawayFeatureScope
import com.zendevia.uikit.linkText
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

/**
 * init must be called once the view is attached under a view tree LifecycleOwner inside a
 * FragmentActivity, or it throws.
 */
internal class TriviaGiveawayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * The component reports this view itself as the view whose lifecycle the DI scope follows.
     */
    override val view: View = this

    /**
     * The feature scope is created at construction, before init binds it to the view lifecycle.
     */
    override val scope: DiScope = triviaGiveawayFeatureScope()

    /**
     * Touch-down coordinates saved by onInterceptTouchEvent, used on ACTION_MOVE to judge whether
     * a gesture is mostly horizontal.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout as soon as the object is built.
     */
    internal val binding = FwLivestreamPlayerViewTriviaGiveawayBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Resolved lazily on first access, so nothing may read it before init has bound the DI scope.
     */
    internal val viewModel: TriviaGiveawayViewModel by lazyInject()
    private val keyboardUtils: KeyboardUtils by lazyInject()
    /**
     * Stays null until setupUi creates it; any code that needs a fragment tag or a setQuestions
     * call quietly does nothing while it is null.
     */
    private var questionAdapter: TriviaGiveawayAdapter? = null
    /**
     * Exposes the ten-second MODULE_SHOW_TIMEOUT value, in milliseconds, to code outside this
     * class.
     */
    internal val moduleShowTimeOut = MODULE_SHOW_TIMEOUT
    internal var isEntered = false
    private var keyboardOpenX = 0f
    private var keyboardOpenY = 0f
    private var isLandScape = false
    private var centerX = 0f
    private var centerY = 0f
    internal var isVisible: Boolean = false
    internal var isActive: Boolean = false

    // Auto-play functionality
    internal var isAutoPlayEnabled = false
    /**
     * Coroutine that steps auto-play forward; replaced on each startAutoPlay and cancelled and
     * cleared by stopAutoPlay.
     */
    private var autoPlayJob: Job? = null
    /**
     * Drives the progress bar from 0 to 100 over AUTO_PLAY_DURATION_MS; it is kept so stopAutoPlay
     * can cancel it.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Cancelled by every terminal stage setup, by both minimize buttons and by any edit to the
     * email text, so no earlier pending hide can fire after those events.
     */
    internal var hideModelJob: Job? = null

    // Keyboard state tracking
    internal var isKeyboardOpen = false

    /**
     * Makes sure only one IME recheck is queued at a time; scheduleImeRecheck clears it when the
     * delayed runnable runs.
     */
    private var pendingImeRecheck = false
    /**
     * Set just before a code-driven setCurrentItem and cleared in onPageSelected, so the resulting
     * page change skips the swipe checks.
     */
    internal var isScrollingProgrammatically = false

    // Flag to trigger position recalculation on next layout pass
    internal var needsPositionRecalculation = false

    // Pending callback that notifies when the winner animation is done
    private var winedCallbackRunnable: Runnable? = null

    // Layout, timing and keyboard constants
    companion object {
        /**
         * Timing constants are in milliseconds; both width ratios multiply the parent width in
         * setContainerWidthByOrientation.
         */
        private const val MODULE_SHOW_TIMEOUT = 10_000L
        private const val IME_RECHECK_DELAY_MS = 80L
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f
        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f
        /**
         * At 0 dp this margin is 0 px at any density, so the question, winner and entered
         * containers sit directly on top of the keyboard.
         */
        private const val KEYBOARD_EXTRA_MARGIN_DP = 0f
        private const val ENTER_EMAIL_KEYBOARD_MARGIN_DP = 4f
        private const val AUTO_PLAY_DURATION_MS = 7000L
        /**
         * If the keyboard covers at least this share of the parent height, the container stays
         * centred instead of moving above it; for example 1600 of 1920 px is 0.83.
         */
        private const val IME_TRANSITION_THRESHOLD_RATIO = 0.8f
    }

    // Keyboard margins in pixels, computed lazily
    private val keyboardExtraMarginPx: Float by lazy {
        // Read on first use, so resources are taken from the attached context; the result does not
        // change afterwards.
        resources.displayMetrics
            .let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEYBOARD_EXTRA_MARGIN_DP, it) }
    }

    /**
     * Gap between the email form and the keyboard; at density 2.625 the 4 dp becomes 10.5 px.
     */
    private val enterEmailKeyboardMarginPx: Float by lazy {
        resources.displayMetrics
            .let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ENTER_EMAIL_KEYBOARD_MARGIN_DP, it) }
    }

    // Indicator views for modern layout
    private val indicators = mutableListOf<ImageView>()
    /**
     * Highlighted indicator index, always clamped into the indicator list by
     * updateIndicatorStates.
     */
    private var currentPosition = 0

    /**
     * Gives no result and does nothing if the view has no window insets controller, for example
     * before it is attached.
     */
    internal fun View.showKeyboard() =
        ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())

    /**
     * Order matters: DI is bound first, because setupUi is the first to use the lazily injected
     * keyboardUtils and viewModel, and the adapter must exist before any state is collected.
     */
    fun init(
        onLaunched: (launched: Boolean) -> Unit = {},
        onVisibilityChanged: (visibility: Boolean) -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (link: String) -> Unit,
        onGiveawayMiniVisible: (isMiniVisible: Boolean) -> Unit,
        onGiveawayAnswered: () -> Unit = {},
    ) {
        // The owner is looked up on the view tree, so calling this before the view is attached
        // takes the throwing branch.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            bindDiToViewLifecycle()
            setupUi()
            observeUiAction(
                lifecycleOwner,
                onGiveawayMiniVisible,
                onGiveawayAnswered,
                onGiveawayTermsAndConditionsOpen = onGiveawayTermsAndConditionsOpen,
            )
            observeUiState(lifecycleOwner, onLaunched, onVisibilityChanged)
        } else {
            throw IllegalArgumentException("Cannot find LifecycleOwner")
        }
    }

    /**
     * Mirrors showKeyboard and is likewise a no-op when no insets controller is available.
     */
    internal fun View.hideKeyboard() =
        ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())

    /**
     * Aspect ratio above 1 counts as landscape, so 1.78 switches to landscape and 0.56 to
     * portrait; a repeat with the same orientation does nothing at all.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int) {
        val newIsLandscape = aspectRatio > 1f
        if (newIsLandscape != isLandScape) {
            isLandScape = newIsLandscape
            // Zeroing the cached coordinates and setting the recalculation flag makes the next
            // onLayout recompute positions after the resize has settled.
            centerX = 0f
            centerY = 0f
            keyboardOpenX = 0f
            keyboardOpenY = 0f
            needsPositionRecalculation = true
            scheduleImeRecheck()
            // parentWidth must be the width the containers share; see
            // setContainerWidthByOrientation for the ratio maths.
            setContainerWidthByOrientation(parentWidth)
            setIndicatorContainerMinHeight(newIsLandscape)
            adjustAllQuestionFragmentsRecyclerViewHeight(newIsLandscape)
            // Recalculate heights for the new size
            remeasureCurrentFragmentHeight()
        }
    }

    /**
     * Same position reset as an aspect-ratio change, but it leaves container widths, indicator
     * heights and pager height untouched.
     */
    fun onScreenOrientationChanged() {
        centerX = 0f
        centerY = 0f
        keyboardOpenX = 0f
        keyboardOpenY = 0f
        needsPositionRecalculation = true
        scheduleImeRecheck()
    }

    fun requestCollapse() {
        viewModel.onCollapse()
    }

    fun toggleCollapse() {
        viewModel.toggleCollapse()
    }

    /**
     * Debounced relayout: however many calls come within 80 ms, one runnable is queued, and it
     * relayouts only if the keyboard is still open when it runs, so positions are recomputed
     * against the final IME insets.
     */
    internal fun scheduleImeRecheck() {
        if (pendingImeRecheck) return

        pendingImeRecheck = true
        postDelayed({
            pendingImeRecheck = false
            if (isKeyboardOpen) {
                requestLayout()
            }
        }, IME_RECHECK_DELAY_MS)
    }

    private fun setContainerWidthByOrientation(availableWidthPx: Int) {
        val ratio = if (isLandScape) LANDSCAPE_WIDTH_RATIO else PORTRAIT_WIDTH_RATIO
        // Worked numbers: a 1080 px parent gives (1080 × 0.9348837).toInt() = 1009 px in portrait
        // and (1080 × 0.43133047).toInt() = 465 px in landscape.
        val containerWidth = (availableWidthPx * ratio).toInt()

        // Apply to the main giveaway container
        binding.container.layoutParams = binding.container.layoutParams?.also { layoutParams ->
            layoutParams.width = containerWidth
        }
        binding.container.requestLayout()

        // Apply to the email input container
        binding.enterEmailContainer.layoutParams = binding.enterEmailContainer.layoutParams?.also { layoutParams ->
            layoutParams.width = containerWidth
        }
        binding.enterEmailContainer.requestLayout()

        // Apply to the won container
        binding.winedContainer.layoutParams = binding.winedContainer.layoutParams?.also { layoutParams ->
            layoutParams.width = containerWidth
        }
        binding.winedContainer.requestLayout()

        // Apply to the entered container
        binding.enteredContainer.layoutParams = binding.enteredContainer.layoutParams?.also { layoutParams ->
            layoutParams.width = containerWidth
        }
        binding.enteredContainer.requestLayout()

        // Interim horizontal centre for the new width, for example (1080 − 1009) / 2 = 35.5 px;
        // updateGiveawayPosition overwrites it from real sizes on the next layout.
        centerX = (availableWidthPx - containerWidth) / 2f
    }

    /**
     * Uses a separate dimension in landscape so the indicator row keeps its minimum height after
     * rotation.
     */
    private fun setIndicatorContainerMinHeight(isLandscape: Boolean) {
        // Pick the indicator container minimum height for the current orientation
        val minHeightDp = if (isLandscape) {
            R.dimen.fw_livestream_player__trivia_giveaway_indicator_container_height_horizontal
        } else {
            R.dimen.fw_livestream_player__trivia_giveaway_indicator_container_height
        }
        val minHeightPx = resources.getDimensionPixelSize(minHeightDp)

        binding.indicatorContainer.minimumHeight = minHeightPx
        binding.indicatorContainer.requestLayout()
    }

    /**
     * Collection runs in the owner's lifecycleScope, so it stops when that lifecycle is destroyed;
     * the collector gets this view and both callbacks.
     */
    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        onLaunched: (launched: Boolean) -> Unit = {},
        onVisibilityChanged: (visible: Boolean) -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(
                TriviaGiveawayViewObserveUiStateCollector(
                    this@TriviaGiveawayView,
                    onVisibilityChanged,
                    onLaunched,
                ),
            )
        }
    }

    /**
     * Computes centred and above-keyboard coordinates for the first visible container, checked in
     * the order email, questions, winners, entered. It only writes the cached fields;
     * updatePosition applies them.
     */
    private fun updateGiveawayPosition(isKeyboardOpen: Boolean) {
        val giveawayView = when {
            binding.enterEmailContainer.visibility == VISIBLE -> binding.enterEmailContainer
            binding.container.visibility == VISIBLE -> binding.container
            binding.winedContainer.visibility == VISIBLE -> binding.winedContainer
            binding.enteredContainer.visibility == VISIBLE -> binding.enteredContainer
            else -> return
        }

        // Positions are measured against the parent's size, so a missing or unmeasured parent
        // leaves the cached values as they were.
        val parent = parent as? View ?: return
        val containerWidth = parent.width
        val containerHeight = parent.height

        if (containerWidth <= 0 || containerHeight <= 0) {
            return
        }

        // Before its first layout a container has width and height 0, so the measured size from
        // the current pass is used instead.
        val giveawayWidth = if (giveawayView.width > 0) giveawayView.width else giveawayView.measuredWidth
        val giveawayHeight = if (giveawayView.height > 0) giveawayView.height else giveawayView.measuredHeight

        // Zeroing here means updatePosition would put the form at the top-left until a later
        // layout provides a real size.
        if (giveawayWidth <= 0 || giveawayHeight <= 0) {
            // Size not ready; reset the positions
            centerX = 0f
            centerY = 0f
            keyboardOpenX = 0f
            keyboardOpenY = 0f
            return
        }

        // Center horizontally
        centerX = ((containerWidth - giveawayWidth) / 2f).coerceAtLeast(0f)
        // Center vertically when keyboard is closed
        centerY = ((containerHeight - giveawayHeight) / 2f).coerceAtLeast(0f)

        // Keyboard-open coordinates default to the centre, which is what every early return below
        // leaves in place.
        keyboardOpenX = centerX
        keyboardOpenY = centerY

        // When the keyboard is open, position the email form directly above the keyboard
        if (isKeyboardOpen) {
            // Example with a 1080 × 1920 parent, a 1000 × 600 email form, an 800 px keyboard and
            // density 2.625: centerX 40, centerY 660, ratio 0.42, maxTop = 1920 − 800 − 600 − 10.5
            // = 509.5, so keyboardOpenY becomes 509.5.
            val rawKeyboardHeight = getKeyboardHeight()
            // Clamping into 0..containerHeight means an inset taller than the parent counts as a
            // full-height keyboard.
            val sanitizedKeyboardHeight = rawKeyboardHeight.coerceIn(0, containerHeight)
            // A zero inset means the IME has not reported yet, and a full-height one leaves no
            // room above it; both keep the form centred.
            if (sanitizedKeyboardHeight == 0 || sanitizedKeyboardHeight >= containerHeight) {
                keyboardOpenY = centerY
                keyboardOpenX = centerX
                return
            }

            val keyboardHeightRatio = sanitizedKeyboardHeight.toFloat() / containerHeight
            if (keyboardHeightRatio >= IME_TRANSITION_THRESHOLD_RATIO) {
                keyboardOpenY = centerY
                keyboardOpenX = centerX
                return
            }

            // Input should be above the keyboard
            val desiredMargin =
                when (giveawayView) {
                    // A negative margin is replaced by 0 for the email form; other containers use
                    // the fixed extra margin.
                    binding.enterEmailContainer -> enterEmailKeyboardMarginPx.takeIf { it >= 0f } ?: 0f
                    else -> keyboardExtraMarginPx
                }
            // Top edge that leaves the container, plus the margin, just above the keyboard; it
            // goes negative when the keyboard and container together exceed the parent.
            val maxTop = containerHeight - sanitizedKeyboardHeight - giveawayHeight - desiredMargin

            // If there is enough space, move it up above the keyboard
            val targetY = maxTop.coerceAtLeast(0f)
            // min keeps the form where it is when the centred position already clears the
            // keyboard; the container only ever moves up.
            keyboardOpenY = min(centerY, targetY)
        }
    }

    /**
     * Returns the bottom IME inset of the root window, or 0 if insets are not available.
     */
    private fun getKeyboardHeight(): Int = try {
        val rootInsets = ViewCompat.getRootWindowInsets(rootView)
        val imeInsets = rootInsets?.getInsets(WindowInsetsCompat.Type.ime())
        imeInsets?.bottom ?: 0
    } catch (e: Exception) {
        @Suppress("MagicNumber")
        // Fallback: estimate keyboard height as 1/3 of container height
        val containerHeight = (parent as? View)?.height ?: 0
        // For a 1800 px parent this fallback returns 600 px; with no measured parent it returns 0,
        // which keeps the form centred.
        if (containerHeight > 0) containerHeight / 3 else 0
    }

    /**
     * Same lifecycle-scoped collection as observeUiState, but for the view model's action flow;
     * the collector also gets the lifecycle owner.
     */
    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onGiveawayMiniVisible: (isMiniVisible: Boolean) -> Unit,
        onGiveawayAnswered: () -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (link: String) -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect(
                TriviaGiveawayViewObserveUiActionCollector(
                    this@TriviaGiveawayView,
                    onGiveawayMiniVisible,
                    lifecycleOwner,
                    onGiveawayAnswered,
                    onGiveawayTermsAndConditionsOpen,
                ),
            )
        }
    }

    /**
     * Email stage: hides the winner, entered and question containers, shows the email form and
     * fills it from uiState, then reports launched.
     */
    internal fun setupAnswerEmail(uiState: TriviaGiveawayUiState, onLaunched: (launched: Boolean) -> Unit) {
        binding.winedContainer.isVisible = false
        binding.enteredContainer.isVisible = false
        binding.emailFillingContainer.isVisible = true
        binding.questionIndicatorContainer.isVisible = false
        // Stop auto-play and disable it
        stopAutoPlay()
        // Auto-play is switched off here and stays off until setupRevealedAnswer sets it again
        // from uiState.
        isAutoPlayEnabled = false
        binding.container.isVisible = false
        binding.enterEmailContainer.isVisible = true
        binding.enterEmailGiveawayTitle.text = uiState.giveawayPrompt
        binding.submit.isEnabled = uiState.isSubmitEnable
        // Both the error label and the error-styled input background follow isAlreadyAnswer.
        binding.error.isVisible = uiState.isAlreadyAnswer
        binding.email.background = context.getDrawable(
            if (uiState.isAlreadyAnswer) { PlayerCommonR.drawable.fw_player_common__shape_question_answer_error_v2 } else {
                PlayerCommonR.drawable.fw_player_common__shape_question_answer_v2
            },
        )

        // With no terms link the whole terms row, checkbox included, is hidden.
        val hasLink =
            !uiState.termsAndServices.isNullOrEmpty()
        binding.termsRow.isVisible = hasLink
        if (hasLink) {
            binding.termsAndService.isVisible = true
            // Whether acceptance is required picks both the sentence and its link word; the link
            // word is then placed inside the sentence through its format argument.
            val isCheckboxVisible = uiState.termsAcceptanceRequired

            // Determine the correct string resources
            val (guideText, linkTextResId) = if (isCheckboxVisible) {
                Pair(
                    PlayerCommonR.string.fw_player_common__giveaway_terms_conditions_checkbox,
                    PlayerCommonR.string.fw_player_common__giveaway_terms_conditions_checkbox_link,
                )
            } else {
                Pair(
                    PlayerCommonR.string.fw_player_common__giveaway_terms_conditions,
                    PlayerCommonR.string.fw_player_common__giveaway_terms_conditions_link,
                )
            }

            val linkText = resources.getString(linkTextResId)
            val fullText = resources.getString(guideText, linkText)

            // Makes the linkText part of fullText clickable; a tap is passed to the view model
            // together with the label and path values the extension gives back.
            binding.termsAndService.linkText(
                fullText,
                linkText,
                uiState.termsAndServices,
                uiState.giveawayPrompt,
            ) { labelText, startPath ->
                viewModel.onGiveawayTermsAndConditionsClicked(labelText, startPath)
            }

            binding.termsAcceptanceCheckbox.isVisible = isCheckboxVisible
            if (isCheckboxVisible) {
                binding.termsAcceptanceCheckbox.isChecked = uiState.isTermsAccepted
                // The checkbox locks while the email is sending or already sent, so acceptance
                // cannot change after submission starts.
                binding.termsAcceptanceCheckbox.isEnabled = !(uiState.isSending || uiState.isSent)
            }
        } else {
            binding.termsAndService.isVisible = false
            binding.termsAcceptanceCheckbox.isVisible = false
        }
        // Runs last so the submit button and input reflect the sending state, which in the
        // editable case also focuses the field and opens the keyboard.
        setLaunchedSubmitAndEmail(uiState)
        onLaunched(true)
    }

    /**
     * Lets the current question page ask for a pager remeasure whenever its content height
     * changes; it is re-registered after each page settle because the current fragment changes.
     */
    private fun setupCurrentFragmentHeightCallback() {
        val currentFragment = getCurrentQuestionFragment()
        currentFragment?.setOnHeightChangeCallback {
            measureAndAdjustViewPagerHeight()
        }
    }

    /**
     * Looks up each question fragment by the "f" + itemId tag that FragmentStateAdapter gives its
     * fragments and lets each one resize its list for the orientation; fragments not yet created
     * are skipped.
     */
    private fun adjustAllQuestionFragmentsRecyclerViewHeight(isLandscape: Boolean) {
        val activity = getActivity() as? FragmentActivity ?: return

        val uiState = viewModel.uiState.value
        for (i in 0 until uiState.questions.size) {
            val adapter = questionAdapter ?: continue
            // The adapter's item id, not the raw position, builds the tag, so this must match how
            // the adapter assigns ids.
            val fragmentTag = "f${adapter.getItemId(i)}"
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                fragmentTag,
            )
            if (fragment is TriviaGiveawayQuestionFragment) {
                fragment.adjustRecyclerViewMaxHeight(isLandscape)
            }
        }
    }

    /**
     * Question stage: shows the question container and indicators, keeps auto-play off and moves
     * the pager to uiState.currentIndex once the adapter has taken the new questions.
     */
    internal fun setupAnswerQuestion(uiState: TriviaGiveawayUiState, onLaunched: (launched: Boolean) -> Unit) {
        binding.enterEmailContainer.isVisible = false
        binding.winedContainer.isVisible = false
        binding.enteredContainer.isVisible = false
        binding.emailFillingContainer.isVisible = false
        binding.questionIndicatorContainer.isVisible = true
        binding.container.isVisible = true
        // Forces the next onLayout to post a position update once the newly shown container has
        // been measured.
        needsPositionRecalculation = true
        binding.giveawayTitle.text = uiState.giveawayPrompt

        // Hide auto-play progress bar and stop auto-play
        // Auto-play is off while answering questions
        stopAutoPlay()
        isAutoPlayEnabled = false
        binding.autoPlayProgressBar.isVisible = false

        // Initialize indicators for the question count
        initIndicators(uiState.questions.size)

        // Update the adapter with the questions
        questionAdapter?.setQuestions(uiState.questions) {
            // Ensure we're on the correct question tab
            val targetIndex = uiState.currentIndex
            // An index outside the adapter's items skips both the scroll and the height setup
            // below.
            if (targetIndex >= 0 && targetIndex < (questionAdapter?.itemCount ?: 0)) {
                // Only scroll if we're not already on the target tab
                if (binding.questionContainer.currentItem != targetIndex) {
                    // Delay only when moving forward; scroll immediately for backward moves
                    if (binding.questionContainer.currentItem < targetIndex) {
                        // Forward moves wait 500 ms before scrolling, while backward moves scroll
                        // at once. The flag is set only inside the runnable, so a user swipe
                        // within that delay is still handled as manual.
                        binding.questionContainer.postDelayed({
                            isScrollingProgrammatically = true
                            binding.questionContainer.setCurrentItem(targetIndex, true)
                        }, 500)
                    } else {
                        isScrollingProgrammatically = true
                        binding.questionContainer.setCurrentItem(targetIndex, true)
                    }
                } else {
                    // Already on the target page: setCurrentItem without smooth scroll triggers no
                    // page selection, so indicators and title are updated directly here.
                    binding.questionContainer.setCurrentItem(targetIndex, false)
                    updateIndicatorStates(targetIndex)
                    updateTitleForCurrentState(targetIndex)
                }

                // Setup layout callbacks after page change is complete
                binding.questionContainer.postDelayed({
                    // Runs 100 ms later, after the page change has started, so a current fragment
                    // exists to register the height callback on and to measure.
                    setupCurrentFragmentHeightCallback()
                    adjustInitialHeight()
                    setIndicatorContainerMinHeight(isLandScape)
                    adjustAllQuestionFragmentsRecyclerViewHeight(isLandScape)
                }, 100)
            }
        }

        onLaunched(true)
    }

    /**
     * Revealed-answer stage: like the question stage, but the title shows the answer counter and
     * auto-play may run over the questions.
     */
    internal fun setupRevealedAnswer(uiState: TriviaGiveawayUiState, onLaunched: (launched: Boolean) -> Unit) {
        binding.enterEmailContainer.isVisible = false
        binding.winedContainer.isVisible = false
        binding.enteredContainer.isVisible = false
        binding.emailFillingContainer.isVisible = false
        binding.questionIndicatorContainer.isVisible = true
        binding.container.isVisible = true
        needsPositionRecalculation = true
        val questionCount = uiState.questions.size
        updateQuestionTitle(uiState.currentIndex, questionCount)

        // Initialize indicators for the question count
        initIndicators(uiState.questions.size)

        // Auto-play is enabled only when isFirstEmailFilled is true
        isAutoPlayEnabled = uiState.isFirstEmailFilled

        // Show/hide auto-play progress bar based on enabled state
        binding.autoPlayProgressBar.isVisible = isAutoPlayEnabled

        // Update the adapter with the questions
        questionAdapter?.setQuestions(uiState.questions) {
            val targetIndex = uiState.currentIndex
            if (targetIndex >= 0 && targetIndex < (questionAdapter?.itemCount ?: 0)) {
                // Only scroll if we're not already on the target tab
                if (binding.questionContainer.currentItem != targetIndex) {
                    if (binding.questionContainer.currentItem < targetIndex) {
                        binding.questionContainer.postDelayed({
                            isScrollingProgrammatically = true
                            binding.questionContainer.setCurrentItem(targetIndex, true)
                        }, 500)
                    } else {
                        isScrollingProgrammatically = true
                        binding.questionContainer.setCurrentItem(targetIndex, true)
                    }
                } else {
                    binding.questionContainer.setCurrentItem(targetIndex, false)
                    updateIndicatorStates(targetIndex)
                    updateTitleForCurrentState(targetIndex)
                }

                // Start auto-play if enabled
                if (isAutoPlayEnabled) {
                    // Starts auto-play for the target index even while the forward scroll posted
                    // 500 ms earlier is still pending; onPageSelected then restarts it for the new
                    // page.
                    startAutoPlay(targetIndex, uiState.questions.size)
                }
            }

            // Setup layout callbacks after page change is complete
            binding.questionContainer.postDelayed({
                setupCurrentFragmentHeightCallback()
                adjustInitialHeight()
                setIndicatorContainerMinHeight(isLandScape)
                adjustAllQuestionFragmentsRecyclerViewHeight(isLandScape)
            }, 100)
        }

        onLaunched(true)
    }

    /**
     * Entered stage: cancels pending hide and auto-play work, shows only the entered container and
     * writes the nickname into it.
     */
    internal fun setupEntered(uiState: TriviaGiveawayUiState, onLaunched: (launched: Boolean) -> Unit) {
        hideModelJob?.cancel()
        stopAutoPlay()
        binding.container.isVisible = false
        binding.enterEmailContainer.isVisible = false
        binding.winedContainer.isVisible = false
        binding.enteredContainer.isVisible = true
        needsPositionRecalculation = true
        setNickNameInEntered(uiState.nickName)
        onLaunched(true)
    }

    /**
     * Hidden stage touches no containers; it only stops pending work and reports that the giveaway
     * is no longer launched.
     */
    internal fun setupHidden(onLaunched: (launched: Boolean) -> Unit) {
        hideModelJob?.cancel()
        stopAutoPlay()
        onLaunched(false)
    }

    /**
     * Winner stage: shows the winner container with single- or multi-winner texts and starts the
     * animated lottery.
     */
    internal fun setupWined(uiState: TriviaGiveawayUiState, onLaunched: (launched: Boolean) -> Unit) {
        hideModelJob?.cancel()
        stopAutoPlay()
        binding.container.isVisible = false
        binding.enterEmailContainer.isVisible = false
        binding.enteredContainer.isVisible = false
        binding.winedContainer.isVisible = true
        needsPositionRecalculation = true
        binding.icWined.text = uiState.giveawayEmoji
        // Exactly one winner picks the singular texts; 0 or 2 and more pick the plural ones.
        if (uiState.winnersCount == 1) {
            binding.winedTitle.text = resources.getString(R.string.fw_livestream_player__giveaway_single_winner_title)
            binding.winedSubtitle.text =
                resources.getString(R.string.fw_livestream_player__giveaway_single_winner_subtitle)
        } else {
            binding.winedTitle.text = resources.getString(R.string.fw_livestream_player__giveaway_multi_winners_title)
            binding.winedSubtitle.text =
                resources.getString(R.string.fw_livestream_player__giveaway_multi_winners_subtitle)
        }

        // The list is emptied first because animated entries are only added. After the animation,
        // onWinedListener shows the single winner view when winnersCount is 1 or there is at most
        // one name; otherwise it shows the list, for example 3 and 3 names shows the list.
        binding.winnerList.removeAllViews()

        // Start the lottery with animation and callbacks
        startLottery(
            uiState.winnersCount,
            uiState.winners,
            onWinnerSelected = { position, winnerName ->
                val orderedTextView = OrderedTextView(context).apply {
                    // Each entry starts faded, scaled to 0.8 and 80 px higher, then is inserted at
                    // index 0 so the newest winner appears on top.
                    setOrderedText(position, winnerName)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.fw_livestream_player__giveaway_winner_item_height),
                    )
                    // Add simple animation for list items
                    alpha = 0f
                    scaleX = 0.8f
                    scaleY = 0.8f
                    translationY = -80f
                }
                binding.winnerList.addView(orderedTextView, 0)

                // Fade, scale and slide in with an overshoot
                orderedTextView.animate().apply {
                    // The animation runs 600 ms to full alpha, scale and position, with a mild
                    // overshoot of 0.6.
                    alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                    duration = 600L
                    interpolator = OvershootInterpolator(0.6f)
                }.start()

                binding.winnerListContainer.isVisible = true
            },
            onWinedListener = {
                binding.winner.isVisible = !(uiState.winnersCount != 1 && uiState.winners.size > 1)
                binding.winnerListContainer.isVisible = !binding.winner.isVisible
            },
        )
        onLaunched(true)
    }

    /**
     * Closing the entered card stops pending work and reports the giveaway as no longer launched.
     */
    internal fun setupEnteredClose(onLaunched: (launched: Boolean) -> Unit) {
        hideModelJob?.cancel()
        stopAutoPlay()
        onLaunched(false)
    }

    private fun startLottery(winnersCount: Int, winners: List<String>) {
        binding.winner.isVisible = true
        binding.winner.resetLottery()
        if (winnersCount > 1 && winners.size > 1) {
            // Several winners: show them all in the list without the lottery animation
            binding.winner.isVisible = false
            binding.winnerListContainer.isVisible = true
            binding.winnerList.removeAllViews()
            for (i in 0 until min(winnersCount, winners.size)) {
                val orderedTextView = OrderedTextView(context)
                orderedTextView.setOrderedText(i + 1, winners.getOrNull(i) ?: "")
                orderedTextView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.fw_livestream_player__giveaway_winner_item_height),
                )
                binding.winnerList.addView(orderedTextView)
            }
            return
        }
        binding.winner.startLotteryWithoutAnimation(winners)
        binding.winnerListContainer.isVisible = false
    }

    /**
     * Resets the lottery view and runs its animation over at most min(winnersCount, winners.size)
     * names; for 5 winners and 3 names that is 3.
     */
    private fun startLottery(
        winnersCount: Int,
        winners: List<String>,
        onWinnerSelected: ((position: Int, winnerName: String) -> Unit)? = null,
        onWinedListener: (() -> Unit)? = null,
    ) {
        binding.winner.isVisible = true
        binding.winner.resetLottery()
        binding.winner.startLotteryWithAnimation(
            winners,
            min(winnersCount, winners.size),
            { position, winnerName ->
                if (winnersCount > 1 && winners.size > 1) {
                    // Per-winner entries are forwarded only when there are several winners and
                    // several names, so a single winner stays in the lottery view.
                    onWinnerSelected?.invoke(position, winnerName)
                }
            },
            {
                // Replace any pending callback and notify after a short delay
                winedCallbackRunnable?.let { removeCallbacks(it) }
                // Any earlier pending runnable is removed first, so the final callback runs once,
                // 1500 ms after the last completion; winedClose and onDetachedFromWindow cancel
                // it.
                val runnable = Runnable {
                    onWinedListener?.invoke()
                    winedCallbackRunnable = null
                }
                winedCallbackRunnable = runnable
                postDelayed(runnable, 1500L)
            },
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setNickNameInEntered(nickName: String?) {
        // A null nickname is formatted as an empty string, not as the word "null".
        binding.enterAs.text = resources.getString(R.string.fw_livestream_player__trivia_giveaway_enter_as, nickName ?: "")
    }

    @SuppressLint("SetTextI18n")
    private fun setLaunchedSubmitAndEmail(uiState: TriviaGiveawayUiState) {
        // The sending and sent states share the locked input, the send-style background and white
        // text, and differ only in the button label.
        when {
            uiState.isSending -> {
                binding.email.isEnabled = false
                binding.submit.background = AppCompatResources.getDrawable(
                    context,
                    PlayerCommonR.drawable.fw_player_common__shape_question_button_send_v2,
                )
                binding.submit.isClickable = false
                binding.submit.text = resources.getString(PlayerCommonR.string.fw_player_common__question_sending)
                binding.submit.setTextColor(ContextCompat.getColorStateList(context, UiKitR.color.fw__gnt_white))
            }

            // Sent also locks the field, so the email cannot be edited after a successful submit.
            uiState.isSent -> {
                binding.email.isEnabled = false
                binding.submit.background = AppCompatResources.getDrawable(
                    context,
                    PlayerCommonR.drawable.fw_player_common__shape_question_button_send_v2,
                )
                binding.submit.isClickable = false
                binding.submit.text = resources.getString(PlayerCommonR.string.fw_player_common__question_sent)
                binding.submit.setTextColor(ContextCompat.getColorStateList(context, UiKitR.color.fw__gnt_white))
            }

            else -> {
                // Editable state restores the selector background and text colour so the button
                // shows pressed and disabled styling.
                binding.email.isEnabled = true
                binding.submit.background = AppCompatResources.getDrawable(
                    context,
                    PlayerCommonR.drawable.fw_player_common__selector_question_button_v2,
                )
                binding.submit.isClickable = true
                binding.submit.text = resources.getString(R.string.fw_livestream_player__giveaway_submit)
                binding.submit.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        PlayerCommonR.color.fw_player_common__selector_question_button_text_v2,
                    ),
                )
                // Focusing before showKeyboard gives the IME a target; this runs each time this
                // state is rendered with an editable form.
                binding.email.requestFocus()
                binding.email.showKeyboard()
            }
        }
    }

    /**
     * Wires listeners once, from init. It needs a FragmentActivity and a LifecycleOwner for the
     * question adapter and throws if either is missing.
     */
    private fun setupUi() {
        // Keyboard tracking is only set up when an activity is found; without it isKeyboardOpen
        // stays false and positions always use the centred values.
        getActivity()?.let {
            keyboardUtils.observerKeyboardStateChanges(it) { isOpen ->
                isKeyboardOpen = isOpen
                // On open, the cached keyboard coordinates are zeroed and an 80 ms recheck is
                // queued, because the IME inset may still be growing when this event fires.
                if (isOpen) {
                    keyboardOpenX = 0f
                    keyboardOpenY = 0f
                    scheduleImeRecheck()
                } else {
                    // Clearing focus on close stops the email field from reopening the keyboard.
                    binding.email.clearFocus()
                }
                // Recomputes positions with the new keyboard state, applies them right away and
                // then asks for a layout so onLayout can refine them.
                updateGiveawayPosition(isKeyboardOpen)
                updatePosition(isKeyboardOpen)
                requestLayout()
            }
        }

        binding.submit.setOnClickListener {
            viewModel.onSubmitClicked()
        }

        binding.email.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit is sent to the view model as it happens, not only on submit.
                    viewModel.onEmailChanged(text.toString())
                    // Typing counts as activity: the pending hide job is cancelled so the form
                    // does not hide while the user is entering an email.
                    hideModelJob?.cancel()
                    hideModelJob = null
                }

                override fun afterTextChanged(editable: Editable?) {}
            },
        )

        binding.termsAcceptanceCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTermsAcceptanceChanged(isChecked)
        }

        // Both minimize buttons also cancel the pending hide job.
        binding.minimize.setOnClickListener {
            viewModel.onMinimizeGiveawayClicked()
            hideModelJob?.cancel()
        }

        binding.enterEmailMinimize.setOnClickListener {
            viewModel.onMinimizeGiveawayClicked()
            hideModelJob?.cancel()
        }

        binding.enteredClose.setOnClickListener {
            viewModel.onEnteredCloseClicked()
        }

        // Stops the lottery and removes the delayed winner-list callback before reporting the
        // close, so that callback cannot change views after closing.
        binding.winedClose.setOnClickListener {
            @Suppress("DEPRECATION")
            binding.winner.stopLottery()

            // Cancel any pending winner list animation callbacks
            winedCallbackRunnable?.let {
                removeCallbacks(it)
                winedCallbackRunnable = null
            }

            viewModel.onWinedCloseClicked()
        }

        // The adapter gets the DI scope id and the activity's FragmentManager and the owner's
        // Lifecycle, so its question fragments live in the activity's manager.
        val scopeId = scope.scopeId
        val activity = getActivity() as? FragmentActivity
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val lifecycleOwner = this.findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                questionAdapter = TriviaGiveawayAdapter(scopeId, fragmentManager, lifecycleOwner.lifecycle)
                binding.questionContainer.adapter = questionAdapter

                // Configure ViewPager2
                binding.questionContainer.offscreenPageLimit = 3 // Keep adjacent pages loaded
                binding.questionContainer.isUserInputEnabled = true

                // ViewPager2 holds its pages in an internal RecyclerView as child 0; over-scroll
                // glow is turned off on it.
                val recyclerView = binding.questionContainer.getChildAt(0) as? RecyclerView
                recyclerView?.apply {
                    isNestedScrollingEnabled = true
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
            } else {
                // error throws IllegalStateException, so a misplaced view fails fast during init.
                error("Cannot find LifecycleOwner for TriviaGiveawayView")
            }
        } else {
            error("TriviaGiveawayView must be used within a FragmentActivity")
        }

        // Setup page change callback
        binding.questionContainer.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // True from a user drag until the pager returns to idle; onPageSelected uses it to
                // turn auto-play off after a manual swipe.
                private var wasManualScroll = false
                // A drag that starts while a code-driven scroll is still marked is not counted as
                // manual.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Track if the scroll is manual or programmatic
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING && !isScrollingProgrammatically) {
                        wasManualScroll = true
                    }
                    if (state == ViewPager2.SCROLL_STATE_SETTLING && isScrollingProgrammatically) {
                        // Keep the programmatic flag during settling
                        wasManualScroll = false
                    }
                    // After each scroll settles, the pager height is remeasured for the new page
                    // and the height callback is moved to the new current fragment.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Recalculate dimensions after scroll is complete
                        measureAndAdjustViewPagerHeight()
                        setupCurrentFragmentHeightCallback()
                        wasManualScroll = false
                    }
                }

                // Handles both kinds of page change. Code-driven ones only refresh indicators,
                // title and auto-play; user swipes are checked against the stage and answer rules
                // and may be reverted.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // If user manually swiped, stop auto-play and hide progress bar
                    if (wasManualScroll) {
                        // A manual swipe turns auto-play off for good; it is only turned on again
                        // by a later setupRevealedAnswer.
                        isAutoPlayEnabled = false
                        stopAutoPlay()
                        binding.autoPlayProgressBar.isVisible = false
                    }

                    // Every selection also schedules the two-step height adjustment for the new
                    // page.
                    adjustInitialHeight()

                    // The flag is consumed here so the next selection, if caused by the user, goes
                    // through the checks below.
                    if (isScrollingProgrammatically) {
                        isScrollingProgrammatically = false

                        // Stop auto-play when it is disabled
                        if (!isAutoPlayEnabled) {
                            stopAutoPlay()
                            binding.autoPlayProgressBar.isVisible = false
                        }

                        updateIndicatorStates(position)
                        updateTitleForCurrentState(position)

                        // If we're in revealed answer state and auto-play just finished moving to next question
                        val currentState = viewModel.uiState.value
                        // Auto-play restarts for the new page in the revealed stage; the start is
                        // posted so it runs after this callback returns.
                        if (currentState.isRevealedAnswer && isAutoPlayEnabled) {
                            // Stop current auto-play and start new one for this question
                            stopAutoPlay()
                            binding.questionContainer.post {
                                startAutoPlay(position, currentState.questions.size)
                            }
                        }
                    } else {
                        // User manually swiped - check if it's allowed
                        val currentState = viewModel.uiState.value

                        // Only handle swipes while answering questions or in the revealed answer state
                        if (!currentState.isAnsweringQuestion && !currentState.isRevealedAnswer) {
                            // For other states, allow free navigation
                            return
                        }

                        // From here on the change came from the user and the stage is questions or
                        // revealed answers.
                        val currentIndex = currentState.currentIndex
                        val questions = currentState.questions

                        // Example: with three questions and currentIndex 1, landing on 1 refreshes
                        // the view and may restart auto-play, and a position of 3 or more is
                        // scrolled back to 1 after 50 ms.
                        if (position == currentIndex || position >= questions.size) {
                            // Trying to stay on same position or invalid position
                            // If we're in revealed answer state, restart auto-play
                            if (position == currentIndex) {
                                updateIndicatorStates(position)
                                updateTitleForCurrentState(position)

                                // Restart auto-play if in revealed state
                                if (currentState.isRevealedAnswer && isAutoPlayEnabled && !isScrollingProgrammatically) {
                                    // In the revealed stage, a swipe that ends on the current
                                    // question restarts the auto-play timer from zero.
                                    startAutoPlay(position, questions.size)
                                }
                            } else {
                                // Revert to current index
                                binding.questionContainer.postDelayed({
                                    // The 50 ms delay moves the revert out of this callback;
                                    // setting the flag first makes the revert's own selection
                                    // count as code-driven.
                                    isScrollingProgrammatically = true
                                    binding.questionContainer.setCurrentItem(currentIndex, true)
                                }, 50)
                            }
                            return
                        }

                        // In revealed answer state, allow free navigation
                        if (currentState.isRevealedAnswer) {
                            // In the revealed stage any question can be viewed; the new index is
                            // stored in the view model before the view is refreshed.
                            viewModel.updateCurrentIndex(position)
                            updateIndicatorStates(position)
                            updateTitleForCurrentState(position)
                            // Restart auto-play if enabled
                            if (isAutoPlayEnabled && !isScrollingProgrammatically) {
                                startAutoPlay(position, questions.size)
                            }
                            return
                        }

                        // Check if current question is answered when trying to move forward
                        if (position > currentIndex) {
                            // While answering, selectedIndex of −1 marks an unanswered question;
                            // moving forward from it is reverted and the page shows its prompt to
                            // answer.
                            val currentQuestion = questions[currentIndex]
                            if (currentQuestion.selectedIndex == -1) {
                                // Current question not answered - prevent scrolling ahead
                                binding.questionContainer.postDelayed({
                                    isScrollingProgrammatically = true
                                    binding.questionContainer.setCurrentItem(currentIndex, true)
                                    // Show error indicator
                                    getCurrentQuestionFragment()?.showErrorToProceed()
                                }, 50)
                                return
                            }

                            // Check if any questions before the target are unanswered
                            if (position > currentIndex + 1) {
                                // When a swipe skips ahead, every question from currentIndex up to
                                // the target must be answered; for example from 0 to 3 with
                                // question 2 unanswered, it snaps back to 0.
                                for (i in currentIndex until position) {
                                    if (i < questions.size && questions[i].selectedIndex == -1) {
                                        // There's an unanswered question, prevent scrolling
                                        binding.questionContainer.postDelayed({
                                            isScrollingProgrammatically = true
                                            binding.questionContainer.setCurrentItem(currentIndex, true)
                                        }, 50)
                                        return
                                    }
                                }
                            }
                        }

                        // Allow the scroll and update the index
                        viewModel.updateCurrentIndex(position)
                        // Allowed swipes store the new index in the view model and then refresh
                        // indicators and title.
                        updateIndicatorStates(position)
                        updateTitleForCurrentState(position)
                        // No auto-play in question answering state (auto-play only in revealed state)
                    }
                }
            },
        )
    }

    // Modern indicator methods
    private fun initIndicators(questionCount: Int) {
        // Reinitialize only when the indicator count differs from the question count
        if (indicators.size != questionCount) {
            // Rebuilt only when the count changes, so repeated state updates with the same
            // questions keep the same indicator views.
            indicators.clear()
            binding.indicatorContainer.removeAllViews()

            // Hide indicators for single question
            if (questionCount <= 1) {
                // With zero or one question, the indicator row is hidden and left empty.
                binding.indicatorContainer.isVisible = false
                return
            }

            binding.indicatorContainer.isVisible = true

            // Each dot gets a fixed width and the container's portrait height; every dot after the
            // first gets a start gap.
            for (i in 0 until questionCount) {
                val indicator = ImageView(context).apply {
                    val size = resources.getDimensionPixelSize(R.dimen.fw_livestream_player__trivia_giveaway_carousel_indicator_width)
                    val height = resources.getDimensionPixelSize(R.dimen.fw_livestream_player__trivia_giveaway_indicator_container_height)
                    layoutParams = MarginLayoutParams(size, height)

                    if (i > 0) {
                        val gapSize = resources.getDimensionPixelSize(R.dimen.fw_livestream_player__trivia_giveaway_carousel_indicator_gap)
                        val marginParams = layoutParams as MarginLayoutParams
                        marginParams.marginStart = gapSize
                    }

                    // Center the indicator image
                    scaleType = ImageView.ScaleType.CENTER

                    // Add click listener to navigate to corresponding tab
                    setOnClickListener {
                        // Tapping a dot navigates through scrollToPosition, so it follows the same
                        // stage and answer rules as swipes.
                        scrollToPosition(i)
                    }
                }
                indicators.add(indicator)
                binding.indicatorContainer.addView(indicator)
            }
            // A fresh set always highlights the first dot; callers then move the highlight to the
            // real index.
            updateIndicatorStates(0)
        }
    }

    /**
     * Highlights one dot and clears the rest; with three dots a position of 5 is clamped to 2, and
     * −1 to 0.
     */
    private fun updateIndicatorStates(position: Int) {
        if (indicators.isEmpty()) return

        // Ensure position is valid
        currentPosition = position.coerceIn(0, indicators.lastIndex)

        indicators.forEachIndexed { index, imageView ->
            val drawableRes = if (index == currentPosition) {
                R.drawable.fw_livestream_player__trivia_indicator_selected
            } else {
                R.drawable.fw_livestream_player__trivia_indicator_unselected
            }
            imageView.setImageResource(drawableRes)
        }
    }

    /**
     * Restarts the auto-play countdown for one question: the progress bar fills from 0 to 100 over
     * 7000 ms, about one step every 70 ms, and a job runs autoPlayStep with the index and count.
     * Does nothing while auto-play is disabled.
     */
    internal fun startAutoPlay(currentIndex: Int, totalQuestions: Int) {
        // Auto-play only starts if it's enabled
        if (!isAutoPlayEnabled) return
        // Stop any existing auto-play
        stopAutoPlay()

        binding.autoPlayProgressBar.apply {
            setProgress(0)
        }

        // Start progress animation using ValueAnimator for smooth animation
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            // The animator and the job run side by side and are not linked; stopAutoPlay cancels
            // both together.
            duration = AUTO_PLAY_DURATION_MS
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                binding.autoPlayProgressBar.setProgress(progress)
            }
            start()
        }

        // Post countdown to lifecycle scope
        autoPlayJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // No job is started when the view has no lifecycle owner, and autoPlayJob is then
            // null.
            this@TriviaGiveawayView.autoPlayStep(currentIndex, totalQuestions)
        }
    }

    /**
     * Can be called any number of times; it cancels the job and the animator and resets the bar to
     * 0 but leaves isAutoPlayEnabled unchanged.
     */
    internal fun stopAutoPlay() {
        autoPlayJob?.cancel()
        autoPlayJob = null
        progressAnimator?.cancel()
        progressAnimator = null
        binding.autoPlayProgressBar.progress = 0
    }

    /**
     * Only the revealed stage has a counter title; in the question stage the prompt title stays as
     * is.
     */
    private fun updateTitleForCurrentState(currentIndex: Int) {
        val uiState = viewModel.uiState.value
        if (uiState.isRevealedAnswer) {
            updateQuestionTitle(currentIndex, uiState.questions.size)
        }
    }

    /**
     * Handles indicator taps. Taps are ignored outside the question and revealed stages and for
     * out-of-range positions; otherwise it checks the same rules as a swipe before scrolling.
     */
    private fun scrollToPosition(position: Int) {
        // Only allow navigation while answering questions or in the revealed answer state
        val uiState = viewModel.uiState.value
        if (!uiState.isAnsweringQuestion && !uiState.isRevealedAnswer) {
            // Navigation is blocked for other states
            return
        }

        val questions = uiState.questions
        val currentIndex = uiState.currentIndex

        // Validate position bounds
        if (position < 0 || position >= questions.size) {
            return
        }

        // In revealed answer state, handle manual navigation
        if (uiState.isRevealedAnswer) {
            // User clicked an indicator - disable auto-play and navigate to the selected question
            isAutoPlayEnabled = false
            // Tapping a dot in the revealed stage disables auto-play and hides its bar, just like
            // a manual swipe.
            stopAutoPlay()
            binding.autoPlayProgressBar.isVisible = false
            // Any direction is allowed here
            if (position != binding.questionContainer.currentItem) {
                // The flag is set only when the page actually changes, since only then does
                // onPageSelected run and clear it.
                isScrollingProgrammatically = true
            }
            binding.questionContainer.setCurrentItem(position, true)
            // Update currentIndex AFTER scroll is initiated
            viewModel.updateCurrentIndex(position)
            return
        }

        // While answering, check if navigation should be allowed
        // Allow going back (position < currentIndex) or same position
        if (position <= currentIndex) {
            // Going back or staying is always allowed
            if (position != binding.questionContainer.currentItem) {
                // Going back or staying never needs checks; the view model index is updated right
                // after the scroll starts.
                isScrollingProgrammatically = true
            }
            binding.questionContainer.setCurrentItem(position, true)
            // Update currentIndex AFTER scroll is initiated
            viewModel.updateCurrentIndex(position)
            return
        }

        // Going forward is only allowed if current question is answered
        val currentQuestion = questions[currentIndex]
        // Unlike a swipe, nothing moved yet, so a blocked forward tap only shows the prompt and
        // returns without a revert.
        if (currentQuestion.selectedIndex == -1) {
            // Current question not answered - prevent scrolling ahead
            // Show error to proceed
            getCurrentQuestionFragment()?.showErrorToProceed()
            return
        }

        // Check if any intermediate questions are unanswered
        for (i in currentIndex until position) {
            // A gap in the path is refused silently here, without any error prompt.
            if (i < questions.size && questions[i].selectedIndex == -1) {
                // There's an unanswered question in the path, prevent scrolling
                return
            }
        }

        // All questions in path are answered, allow navigation
        isScrollingProgrammatically = true
        // The stored index is updated only after setCurrentItem has started the scroll.
        binding.questionContainer.setCurrentItem(position, true)
        // Update currentIndex AFTER scroll is initiated
        viewModel.updateCurrentIndex(position)
    }

    /**
     * Fills the counter format with a 1-based index, so index 0 of 3 questions passes 1 and 3.
     */
    private fun updateQuestionTitle(currentIndex: Int, totalQuestions: Int) {
        val questionText = resources.getString(
            R.string.fw_livestream_player__trivia_giveaway_correct_answer_title,
            currentIndex + 1,
            totalQuestions,
        )
        // Show only the placeholder when the formatted title starts with it
        val placeholder = resources.getString(R.string.fw_livestream_player__trivia_giveaway_correct_answer_title_placeholder)
        // When the formatted text begins with the placeholder string, only the placeholder is
        // shown instead of the full counter.
        binding.giveawayTitle.text = if (questionText.startsWith(placeholder)) {
            placeholder
        } else {
            questionText
        }
    }

    /**
     * Returns the pager page nearest the centre, or null when the internal RecyclerView is missing
     * or has no children.
     */
    private fun getCurrentVisibleFragment(): View? {
        val recyclerView = binding.questionContainer.getChildAt(0) as? RecyclerView ?: return null
        return getCurrentVisibleChildFromRecyclerView(recyclerView)
    }

    /**
     * Picks the child whose horizontal centre is closest to the RecyclerView centre. With width
     * 1000, a page spanning 0..1000 is at distance 0 and beats a neighbour at −1000..0.
     */
    private fun getCurrentVisibleChildFromRecyclerView(recyclerView: RecyclerView): View? {
        if (recyclerView.childCount == 0) return null

        val viewPagerCenter = recyclerView.width / 2
        var closestView: View? = null
        var minDistance = Int.MAX_VALUE

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = child.left + child.width / 2
            val distance = abs(childCenter - viewPagerCenter)

            // On equal distance the earlier child wins, because the comparison is strict.
            if (distance < minDistance) {
                minDistance = distance
                closestView = child
            }
        }
        return closestView
    }

    /**
     * Resizes the pager to the current page's content height; the measuring is posted so it runs
     * after that page's pending layout.
     */
    private fun measureAndAdjustViewPagerHeight() {
        val viewPager = binding.questionContainer
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return

        if (recyclerView.childCount == 0) return

        // Try to get the actual fragment view first
        val fragmentView = getCurrentVisibleFragment()
        // The result is applied inside the post, so it reflects the page that is current when the
        // post runs.
        if (fragmentView != null) {
            // Use the fragment's measured height and wait for fragment layout completion via post
            fragmentView.post {
                val totalContentHeight = measureFragmentContentHeight(fragmentView)

                if (totalContentHeight > 0) {
                    animateViewPagerHeight(viewPager, totalContentHeight)
                }
            }
            return
        }

        // Fallback: use the current child view
        val currentChild = getCurrentVisibleChildFromRecyclerView(recyclerView)
        // Estimates the height from the question data instead of measuring the page's full
        // content.
        if (currentChild != null) {
            currentChild.post {
                val totalContentHeight = calculateActualContentHeight(currentChild, binding.questionContainer.width)

                if (totalContentHeight > 0) {
                    animateViewPagerHeight(viewPager, totalContentHeight)
                }
            }
        }
    }

    /**
     * Returns the fragment of the current page, found by the same "f" + itemId tag scheme, or null
     * if no activity, adapter or fragment is available.
     */
    private fun getCurrentQuestionFragment(): TriviaGiveawayQuestionFragment? {
        val activity = getActivity() as? FragmentActivity ?: return null
        val currentTabPosition = binding.questionContainer.currentItem

        // Use the adapter's item ID to find the correct fragment
        val adapter = questionAdapter ?: return null
        val fragmentTag = "f${adapter.getItemId(currentTabPosition)}"
        return activity.supportFragmentManager.findFragmentByTag(fragmentTag) as? TriviaGiveawayQuestionFragment
    }

    /**
     * Asks the current question fragment to lay out its list again, once the pager height has
     * changed.
     */
    private fun requestCurrentFragmentRecyclerViewLayout() {
        val currentFragment = getCurrentQuestionFragment()
        currentFragment?.requestRecyclerViewLayout()
    }

    /**
     * Used after an orientation change: waits 150 ms for the new size, relayouts the pager, then
     * after another 50 ms remeasures it and re-registers the height callback.
     */
    private fun remeasureCurrentFragmentHeight() {
        binding.questionContainer.postDelayed({
            // Force the ViewPager and its children to re-layout and recalculate heights
            binding.questionContainer.requestLayout()

            // Wait for layout to complete, then re-measure
            binding.questionContainer.postDelayed({
                measureAndAdjustViewPagerHeight()

                // Also request current fragment's RecyclerView to re-layout
                val currentFragment = getCurrentQuestionFragment()
                currentFragment?.requestRecyclerViewLayout()

                // Re-setup callbacks after remeasuring dimensions
                setupCurrentFragmentHeightCallback()
            }, 50)
        }, 150)
    }

    /**
     * Animates the pager's layout height from its current height to newHeight over 250 ms and
     * relayouts the current fragment's list when the animation ends.
     */
    private fun animateViewPagerHeight(viewPager: ViewPager2, newHeight: Int) {
        val currentHeight = viewPager.height
        // With no change the layout params are written back unchanged, which still requests a
        // layout, and the fragment's list is relayouted at once.
        if (currentHeight == newHeight) {
            // No animation needed, just ensure the layout param is correct and request recyclerview layout
            val layoutParams = viewPager.layoutParams
            layoutParams.height = currentHeight
            viewPager.layoutParams = layoutParams

            // Request the current fragment's recyclerview to layout
            requestCurrentFragmentRecyclerViewLayout()
            return
        }

        // Each frame writes the height into the layout params; a cancelled animation leaves the
        // last height it reached and skips the list relayout.
        ValueAnimator.ofInt(currentHeight, newHeight).apply {
            duration = 250L // 250ms smooth animation
            addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                val layoutParams = viewPager.layoutParams
                layoutParams.height = height
                viewPager.layoutParams = layoutParams
            }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Request the current fragment's recyclerview to layout after animation completes
                        requestCurrentFragmentRecyclerViewLayout()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
            start()
        }
    }

    /**
     * Measures once after the next layout and again 300 ms later, so content that lays out late,
     * such as loaded text, still gets a correct height.
     */
    private fun adjustInitialHeight() {
        // Wait for ViewPager to be fully laid out before adjusting height
        binding.questionContainer.post {
            measureAndAdjustViewPagerHeight()

            // Also schedule a re-measurement after a delay to catch late layout changes
            binding.questionContainer.postDelayed({
                measureAndAdjustViewPagerHeight()
            }, 300)
        }
    }

    /**
     * Measures the page with its exact width, the pager width minus its paddings, and unlimited
     * height, so the result is the page's full natural height.
     */
    private fun measureFragmentContentHeight(fragmentView: View): Int {
        // Get the available width for this fragment
        val availableWidth = binding.questionContainer.width -
            binding.questionContainer.paddingStart -
            binding.questionContainer.paddingEnd

        // Measure the fragment view with the exact width and unbounded height
        fragmentView.measure(
            MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        val fragmentHeight = fragmentView.measuredHeight

        return fragmentHeight
    }

    /**
     * Estimates a question page height from fixed dimensions. Example: three options at density 2
     * give (2×8 + 3×44 + 8) dp = 156 dp = 312 px for the list, plus the prompt, 12 px prompt
     * margin, the error line and 16 px error margin.
     */
    private fun calculateActualContentHeight(fragmentView: View, availableWidth: Int): Int {
        val currentPosition = binding.questionContainer.currentItem
        val currentState = viewModel.uiState.value

        // Check if we have valid question data
        if (currentPosition >= currentState.questions.size) {
            // If no question data, just measure the fragment view
            fragmentView.measure(
                MeasureSpec.makeMeasureSpec(
                    availableWidth - binding.questionContainer.paddingLeft - binding.questionContainer.paddingRight,
                    MeasureSpec.EXACTLY,
                ),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )
            // A position past the questions list cannot be estimated, so the page view is measured
            // directly.
            return fragmentView.measuredHeight
        }

        val question = currentState.questions[currentPosition]
        val optionsCount = question.options.size

        // Item dimensions in dp
        val itemHeight = 44f // 44dp min height per item
        val itemSpacing = 8f // 8dp spacing between items
        val paddingBottom = 8f // 8dp padding bottom

        // Calculate the actual height of each TextView in the fragment
        val promptHeight = measureQuestionPromptHeight(fragmentView, availableWidth, question.prompt)
        @Suppress("MagicNumber")
        val promptBottomMargin = (6 * resources.displayMetrics.density).toInt() // marginBottom="6dp"

        // The list has optionsCount items of 44 dp, with 8 dp gaps between them and 8 dp bottom
        // padding; the dp total is converted to pixels once and truncated.
        val recyclerViewHeight = (
            ((optionsCount - 1) * itemSpacing + optionsCount * itemHeight + paddingBottom) *
                resources.displayMetrics.density
            ).toInt()

        val errorMessageHeight = measureQuestionErrorToProceedHeight(
            fragmentView,
            availableWidth,
            context.getString(R.string.fw_livestream_player__trivia_giveaway_answer_to_proceed),
        )

        @Suppress("MagicNumber")
        val errorBottomMargin = (8 * resources.displayMetrics.density).toInt() // marginBottom="8dp"

        // The error line is counted only when the page's error view is visible, or when its real
        // view is missing and the text is measured instead.
        val totalHeight = promptHeight + promptBottomMargin + recyclerViewHeight +
            errorMessageHeight + errorBottomMargin

        return totalHeight
    }

    /**
     * Uses the real prompt's height if it has been laid out; otherwise measures a detached 16 sp
     * bold TextView with 4 dp vertical padding holding the same text.
     */
    private fun measureQuestionPromptHeight(fragmentView: View, width: Int, promptText: String): Int {
        val promptId = R.id.question_prompt_title
        if (promptId != 0) {
            fragmentView.findViewById<TextView>(promptId)
                ?.takeIf { it.height > 0 }
                ?.let { return it.height }
        }

        // The detached TextView has to match the page's prompt styling for the estimate to agree
        // with the real layout.
        val textView = TextView(context).apply {
            text = promptText
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            @Suppress("MagicNumber")
            val padding = (4 * resources.displayMetrics.density).toInt()
            setPadding(0, padding, 0, padding)
            gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
        }

        textView.measure(
            MeasureSpec.makeMeasureSpec(
                width - binding.questionContainer.paddingLeft - binding.questionContainer.paddingRight,
                MeasureSpec.EXACTLY,
            ),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        return textView.measuredHeight
    }

    /**
     * Returns 0 when the page's error view is not visible, its laid-out height when it has one,
     * and otherwise the height of a detached 14 sp TextView with the given text.
     */
    private fun measureQuestionErrorToProceedHeight(fragmentView: View, width: Int, errorText: String): Int {
        // Try to get the actual TextView from the fragment first
        val errorTextViewId = R.id.error_to_proceed
        if (errorTextViewId != 0) {
            val errorTextView = fragmentView.findViewById<TextView>(errorTextViewId)
            if (errorTextView != null) {
                // Check visibility - if not visible, return 0
                if (errorTextView.visibility != VISIBLE) {
                    return 0
                }
                if (errorTextView.height > 0) {
                    return errorTextView.height
                }
            }
        }

        // Fallback: measure as if visible
        val textView = TextView(context).apply {
            text = errorText
            textSize = 14f
            typeface = Typeface.DEFAULT
            gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
        }

        textView.measure(
            MeasureSpec.makeMeasureSpec(
                width - binding.questionContainer.paddingLeft - binding.questionContainer.paddingRight,
                MeasureSpec.EXACTLY,
            ),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        return textView.measuredHeight
    }

    @Suppress("SuspiciousIndentation")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A touch-down anywhere on this view reports activity to the view model, and its Boolean
        // result decides whether the gesture is consumed; other actions use the default handling.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.onTouched()
            }

            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * After each layout pass the overlay position is updated: on the next frame when a
     * recalculation was asked for, so new container sizes are final, or at once when the bounds
     * changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag is cleared before posting, so several requests in one pass lead to one update.
        if (needsPositionRecalculation) {
            needsPositionRecalculation = false
            post {
                updateGiveawayPosition(isKeyboardOpen)
                updatePosition(isKeyboardOpen)
            }
        } else if (changed) {
            updateGiveawayPosition(isKeyboardOpen)
            updatePosition(isKeyboardOpen)
        }
    }

    /**
     * Never intercepts by itself; it only tells ancestors to stop intercepting once a move is more
     * horizontal than vertical by more than 20 px, so the question pager keeps the swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: moving 30 px sideways and 10 px down blocks the parent, while 15 px
                    // sideways stays below the threshold.
                    val deltaX = abs(event.x - startX)
                    val deltaY = abs(event.y - startY)
                    // If the movement is primarily horizontal, disallow the parent to intercept the touch event
                    if (deltaX > deltaY && deltaX > 20) { // 20 is a threshold to detect swipe
                        // Returning false leaves the event with the child views; the block is
                        // lifted on up or cancel.
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return false
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Allow the parent to intercept touch events again
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Applies the cached coordinates, keyboard or centred, and moves only the email form; the
     * other containers keep their layout position.
     */
    private fun updatePosition(isKeyboardOpen: Boolean) {
        val giveawayY = if (isKeyboardOpen) keyboardOpenY else centerY
        val giveawayX = if (isKeyboardOpen) keyboardOpenX else centerX

        binding.enterEmailContainer.y = giveawayY
        binding.enterEmailContainer.x = giveawayX
    }

    /**
     * Called when the DI scope unbinds: releases the keyboard listener and stops auto-play and its
     * animator.
     */
    override fun onScopeUnBinding() {
        // Dispose keyboard utilities
        keyboardUtils.destroy()
        // Stop auto-play and cancel jobs
        stopAutoPlay()
    }

    /**
     * Removes the delayed winner-list callback so it cannot run against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Remove any pending winner list callback
        winedCallbackRunnable?.let {
            removeCallbacks(it)
            winedCallbackRunnable = null
        }
    }
}
