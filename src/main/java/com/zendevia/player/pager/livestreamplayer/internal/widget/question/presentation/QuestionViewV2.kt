/*
 * Shows a question card over a player, renders a view model's state into it and sends every user
 * input back to that view model. init needs the view to be attached under a LifecycleOwner. It
 * wires the listeners, then starts two collectors: one applies each ui state (visibility,
 * collapse, inputs, submit button, terms row), and the other handles one-shot actions (keyboard,
 * clearing fields, callbacks, the input timeout). updateQuestionPosition works out two card
 * positions from the parent, card and keyboard sizes, one for a closed keyboard and one for an
 * open keyboard, and updatePosition applies one of them on every layout and keyboard change.
 * Orientation changes zero both positions and set needsPositionRecalculation, and
 * scheduleImeRecheck forces a later relayout while the keyboard inset is still settling.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.presentation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.di.functions.lazyInject
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionV2Binding
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.presentation.QuestionUiAction
import com.zendevia.player.pager.livestreamplayer.internal.widget.question.questionFeatureScopeV2
import com.zendevia.uikit.linkText
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class QuestionViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout as soon
     * as the view is constructed.
     */
    internal val binding: FwPlayerCommonViewQuestionV2Binding =
        FwPlayerCommonViewQuestionV2Binding.inflate(LayoutInflater.from(context), this, true)

    override val view: View = this
    override val scope: DiScope = questionFeatureScopeV2()

    internal val viewModel by lazyViewModel<QuestionViewModelV2>()
    private val keyboardUtils by lazyInject<KeyboardUtils>()

    private var isLandScape = false
    /**
     * These mirror the latest ui state and are written by the state collector. isKeyboardOpen is
     * also written directly by the keyboard observer, so it can lead the view model until the next
     * state arrives.
     */
    internal var isCollapse = true
    internal var isKeyboardOpen = false
    /**
     * Inside this class, an unqualified isVisible means this field. binding.answer.isVisible in
     * the timeout handler uses the androidx View extension instead.
     */
    internal var isVisible = false
    internal var isActive = false

    /**
     * Card position with the keyboard closed; centerX and centerY hold the x and y coordinates. A
     * value of zero means the position has not been computed yet, which leaves the card at the
     * top-left until updateQuestionPosition succeeds.
     */
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Card position with the keyboard open. It starts as a copy of the center and is lifted above
     * the keyboard only when a usable inset is known.
     */
    private var keyboardOpenX = 0f
    private var keyboardOpenY = 0f

    /**
     * Consumed by onLayout only on a layout whose bounds changed, so it stays set through
     * unchanged layouts.
     */
    private var needsPositionRecalculation = false
    /**
     * Allows at most one pending delayed recheck.
     */
    private var pendingImeRecheck = false
    /**
     * Record whether each field's focus condition held at the last state, so focus and the
     * keyboard are requested only when the condition turns true.
     */
    private var isAnswerFocusRequested = false
    private var isEmailFocusRequested = false
    /**
     * Converts 8 dp to pixels the first time it is read; at a density of 2.75 this gives 22 px.
     */
    private val keyboardExtraMarginPx by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            KEYBOARD_EXTRA_MARGIN_DP,
            resources.displayMetrics,
        )
    }

    /**
     * Collapse timer started by InputTimeout. Typing in the answer field cancels it, and so does a
     * state that is hidden or collapsed.
     */
    internal var hideModelJob: Job? = null
    /**
     * Ten seconds, in milliseconds.
     */
    internal val moduleShowTimeOut = MODULE_SHOW_TIMEOUT

    fun init(
        onExpanded: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onQuestionAnswered: (QuestionAnswerTracking) -> Unit,
        onQuestionTermsAndConditionsOpen: (String) -> Unit,
    ) {
        // Throws IllegalStateException if the view is not yet attached under a LifecycleOwner.
        // Each call adds another set of listeners, text watchers and collectors, so calling init
        // more than once duplicates every callback.
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
            ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        setupUi()
        observeUiAction(
            lifecycleOwner = lifecycleOwner,
            onQuestionAnswered = onQuestionAnswered,
            onQuestionTermsAndConditionsOpen = onQuestionTermsAndConditionsOpen,
        )
        observeUiState(lifecycleOwner, onExpanded, onVisibilityChanged)
    }

    /**
     * Releases the keyboard observer registered in setupUi.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    fun requestExpandWithTimeout() {
        viewModel.onExpandQuestion(true)
    }

    fun requestCollapse() {
        viewModel.onCollapsed()
    }

    fun toggleCollapse() {
        viewModel.toggleCollapse()
    }

    /**
     * Counts as landscape only when the ratio is above 1, so 16:9 (1.78) is landscape and 9:16 or
     * 1:1 is portrait. A call with an unchanged orientation does nothing.
     * setContainerWidthByOrientation runs last and sets centerX again, so after this call centerX
     * is not zero.
     */
    fun onFragmentAspectRatioChanged(
        aspectRatio: Float,
        parentWidth: Int,
    ) {
        val isLandScape = aspectRatio > 1f
        if (isLandScape == this.isLandScape) return

        this.isLandScape = isLandScape
        // reset coordinates in landscape or portrait mode change
        centerY = 0f
        centerX = 0f
        keyboardOpenY = 0f
        keyboardOpenX = 0f
        needsPositionRecalculation = true
        scheduleImeRecheck()
        setContainerWidthByOrientation(parentWidth)
    }

    /**
     * public override widens the visibility of the protected FrameLayout method.
     */
    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // After an orientation change the recompute is posted, so it runs after this layout pass
        // when the container has its new width. Every other layout recomputes synchronously. Both
        // paths pass isActive as true, so the card is repositioned whether or not it is collapsed.
        if (needsPositionRecalculation && changed) {
            needsPositionRecalculation = false
            post {
                updateQuestionPosition(
                    isActive = true,
                    isKeyboardOpen = isKeyboardOpen,
                )
                updatePosition(isKeyboardOpen)
            }
        } else {
            updateQuestionPosition(
                isActive = true,
                isKeyboardOpen = isKeyboardOpen,
            )
            updatePosition(isKeyboardOpen)
        }
    }

    /**
     * Same reset as an aspect-ratio change, but it leaves isLandScape and the container width
     * unchanged.
     */
    fun onScreenOrientationChanged() {
        // reset coordinates in landscape or portrait mode change
        centerY = 0f
        centerX = 0f
        keyboardOpenY = 0f
        keyboardOpenX = 0f
        needsPositionRecalculation = true
        scheduleImeRecheck()
    }

    /**
     * Consumes only ACTION_DOWN, and only when viewModel.onTouched returns true. A null event
     * returns false. Returning false on the down event means the rest of that gesture is not
     * delivered to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> viewModel.onTouched()
            else -> false
        }
    }

    private fun setupUi() {
        // The keyboard observer is registered only when an Activity is found. Without one, the
        // card never moves in response to the keyboard.
        getActivity()?.let {
            keyboardUtils.observerKeyboardStateChanges(it) { isKeyboardVisible ->
                isKeyboardOpen = isKeyboardVisible
                // On opening, the open-keyboard position is reset and a recheck is scheduled
                // because the inset may not be final yet. On closing, both fields lose focus.
                if (isKeyboardVisible) {
                    keyboardOpenY = 0f
                    keyboardOpenX = 0f
                    scheduleImeRecheck()
                } else {
                    binding.answer.clearFocus()
                    binding.email.clearFocus()
                }
                // A collapsed card skips the recompute here and keeps its previous position
                // values.
                updateQuestionPosition(!isCollapse, isKeyboardOpen)
                updatePosition(isKeyboardOpen)
                viewModel.onKeyboardVisibilityChanged(isKeyboardVisible)
            }
        }

        binding.submit.setOnClickListener { viewModel.onSubmitClicked() }

        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Any edit of the answer cancels the pending timeout collapse. Edits to the email
                // field do not.
                viewModel.onAnswerChanged(text.toString())
                hideModelJob?.cancel()
                hideModelJob = null
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.onEmailChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // CompoundButton also calls this listener when the state collector sets isChecked to a
        // different value, so programmatic changes are sent back to the view model too.
        binding.termsAcceptanceCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTermsAcceptanceChanged(isChecked)
        }

        binding.close.setOnClickListener {
            viewModel.onCloseQuestionClicked()
        }
    }

    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        onExpanded: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                if (this@QuestionViewV2.isVisible != state.isVisible) {
                    onVisibilityChanged(state.isVisible)
                }
                this@QuestionViewV2.isVisible = state.isVisible
                isActive = state.isActive
                isCollapse = state.isCollapsed
                onExpanded(!isCollapse)
                isKeyboardOpen = state.isKeyboardOpen
                binding.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE

                // Stops the timeout collapse as soon as the card is hidden or collapsed.
                if (binding.root.visibility != View.VISIBLE || state.isCollapsed) {
                    hideModelJob?.cancel()
                }

                // Resetting both focus flags means the next expansion requests focus and the
                // keyboard again.
                if (state.isCollapsed) {
                    binding.container.setOnClickListener { viewModel.onExpandQuestion() }
                    updateQuestionContainer(isCollapse = true)
                    isAnswerFocusRequested = false
                    isEmailFocusRequested = false
                } else {
                    binding.container.setOnClickListener(null)
                    updateQuestionContainer(isCollapse = false)
                    binding.prompt.text = state.questionPrompt
                    binding.prompt.visibility =
                        if (state.isQuestionPromptVisible) View.VISIBLE else View.GONE
                    binding.enterEmail.visibility =
                        if (state.isEmailPromptVisible) View.VISIBLE else View.GONE

                    // Handle answer input
                    binding.answer.visibility =
                        if (state.isAnswerInputVisible) View.VISIBLE else View.GONE
                    // The answer field takes focus only when no email field is shown, so on the
                    // email step the keyboard goes to email. Focus and keyboard are requested
                    // only when these conditions start to hold.
                    val answerFocusable =
                        state.isAnswerInputVisible && state.isAnswerInputEditable && !state.isEmailInputVisible
                    if (answerFocusable && !isAnswerFocusRequested) {
                        binding.answer.requestFocus()
                        showKeyboard(binding.answer)
                    }
                    // Storing the condition itself means focus is requested again if the condition
                    // drops and later holds once more.
                    isAnswerFocusRequested = answerFocusable
                    // Handle email input
                    binding.email.visibility =
                        if (state.isEmailInputVisible) View.VISIBLE else View.GONE
                    // Only the email field's enabled flag is driven by state here. The answer
                    // field's editability only affects focus.
                    binding.email.isEnabled = state.isEmailInputEditable
                    val emailFocusable = state.isEmailInputVisible && state.isEmailInputEditable
                    if (emailFocusable && !isEmailFocusRequested) {
                        binding.email.requestFocus()
                        showKeyboard(binding.email)
                    }
                    isEmailFocusRequested = emailFocusable

                    // Handle submit button state
                    binding.submit.text = when {
                        state.isSent -> {
                            binding.submit.isClickable = false
                            binding.submit.background =
                                context.getDrawable(R.drawable.fw_player_common__shape_question_button_send_v2)
                            binding.submit.setTextColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.fw_player_common__selector_question_button_text,
                                ),
                            )
                            resources.getString(R.string.fw_player_common__question_sent)
                        }
                        state.isSending -> {
                            binding.submit.isClickable = false
                            binding.submit.background =
                                context.getDrawable(R.drawable.fw_player_common__selector_question_button_v2)
                            binding.submit.setTextColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.fw_player_common__selector_question_button_text_v2,
                                ),
                            )
                            resources.getString(R.string.fw_player_common__question_sending)
                        }
                        state.hasEmail -> {
                            binding.submit.isClickable = true
                            binding.submit.background =
                                context.getDrawable(R.drawable.fw_player_common__selector_question_button_v2)
                            binding.submit.setTextColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.fw_player_common__selector_question_button_text_v2,
                                ),
                            )
                            resources.getString(R.string.fw_player_common__talkback_playback_next_btn)
                        }
                        else -> {
                            binding.submit.isClickable = true
                            binding.submit.background =
                                context.getDrawable(R.drawable.fw_player_common__selector_question_button_v2)
                            binding.submit.setTextColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    R.color.fw_player_common__selector_question_button_text_v2,
                                ),
                            )
                            resources.getString(R.string.fw_player_common__question_submit)
                        }
                    }
                }
                // The error view follows hasAlreadyAnswer in both collapsed and expanded states.
                binding.error.isVisible = state.hasAlreadyAnswer

                // Handle terms and conditions visibility
                val showTerms = !state.termsAndConditions.isNullOrEmpty() &&
                    ((state.isAnswerInputVisible && !state.termsAcceptanceRequired) || state.isEmailInputVisible)

                binding.termsRow.visibility = if (showTerms) View.VISIBLE else View.GONE

                if (showTerms) {
                    binding.termsAndService.visibility = View.VISIBLE
                    // The checkbox appears only on the email step of a question that requires
                    // acceptance. It uses its own pair of format and link strings.
                    val showCheckbox = state.termsAcceptanceRequired && state.isEmailInputVisible

                    val termsResId = if (showCheckbox) {
                        Pair(
                            R.string.fw_player_common__giveaway_terms_conditions_checkbox,
                            R.string.fw_player_common__giveaway_terms_conditions_checkbox_link,
                        )
                    } else {
                        Pair(
                            R.string.fw_player_common__giveaway_terms_conditions,
                            R.string.fw_player_common__giveaway_terms_conditions_link,
                        )
                    }

                    // The link string is loaded first and substituted into the format string, so
                    // the text handed to linkText contains the exact substring to make clickable.
                    // A tap goes to the view model, and the callback passed to init runs only from
                    // an OpenTermsAndConditions action.
                    val link = resources.getString(termsResId.second)
                    val work = resources.getString(termsResId.first, link)
                    binding.termsAndService.linkText(
                        work,
                        link,
                        state.termsAndConditions,
                        state.questionPrompt,
                    ) { url, title ->
                        viewModel.onQuestionTermsAndConditionsClicked(url, title)
                    }

                    binding.termsAcceptanceCheckbox.visibility =
                        if (showCheckbox) View.VISIBLE else View.GONE
                    if (showCheckbox) {
                        binding.termsAcceptanceCheckbox.isChecked = state.isTermsAccepted
                        // The checkbox is frozen while the answer is sending and after it has been
                        // sent.
                        binding.termsAcceptanceCheckbox.isEnabled =
                            !state.isSending && !state.isSent
                    }
                } else {
                    binding.termsAndService.visibility = View.GONE
                    binding.termsAcceptanceCheckbox.visibility = View.GONE
                }
                // Enabled when either flag is set, independently of the clickable value chosen
                // above.
                binding.submit.isEnabled = state.isSubmitEnable || state.isSendEnable
            }
        }
    }

    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onQuestionAnswered: (QuestionAnswerTracking) -> Unit,
        onQuestionTermsAndConditionsOpen: (String) -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { action ->
                when (action) {
                    // Hides the IME through this view's window insets controller and drops focus
                    // from both fields.
                    QuestionUiAction.HideKeyboard -> {
                        hideKeyboard(this@QuestionViewV2)
                        binding.answer.clearFocus()
                        binding.email.clearFocus()
                    }

                    QuestionUiAction.ClearAnswer -> {
                        binding.answer.text.clear()
                    }

                    QuestionUiAction.ClearEmail -> {
                        binding.email.text.clear()
                    }

                    is QuestionUiAction.NotifyQuestionAnswered -> {
                        onQuestionAnswered(action.payload)
                    }

                    is QuestionUiAction.OpenTermsAndConditions -> {
                        // An action with a null url is ignored.
                        action.url?.let(onQuestionTermsAndConditionsOpen)
                    }

                    // Each InputTimeout restarts the timer. After ten seconds the card collapses
                    // only if the answer field is still visible and empty. The job runs in the
                    // lifecycle scope, so it ends with the lifecycle.
                    QuestionUiAction.InputTimeout -> {
                        hideModelJob?.cancel()
                        hideModelJob = lifecycleOwner.lifecycleScope.launch {
                            delay(moduleShowTimeOut)
                            if (binding.answer.isVisible && binding.answer.text.isEmpty()) {
                                viewModel.onCollapsed()
                            }
                        }
                    }

                    is QuestionUiAction.HideQuestion -> Unit
                    is QuestionUiAction.ShowQuestion -> Unit
                }
            }
        }
    }

    /**
     * Calls made while a recheck is pending are dropped. After 80 ms, if the keyboard is still
     * flagged open, it marks a recalculation and requests a layout, and onLayout then recomputes
     * on the next changed layout.
     */
    private fun scheduleImeRecheck() {
        if (pendingImeRecheck) return
        pendingImeRecheck = true
        postDelayed({
            pendingImeRecheck = false
            if (isKeyboardOpen) {
                needsPositionRecalculation = true
                requestLayout()
            }
        }, IME_RECHECK_DELAY_MS)
    }

    /**
     * Example in portrait with a 1080 px parent: 1080 × 201 / 215 = 1009.67, truncated to 1009,
     * which gives centerX = (1080 − 1009) / 2 = 35.5.
     */
    private fun setContainerWidthByOrientation(parentWidth: Int) {
        val widthRatio = if (isLandScape) LANDSCAPE_WIDTH_RATIO else PORTRAIT_WIDTH_RATIO
        val targetWidth = (parentWidth * widthRatio).toInt()
        val container = binding.container
        container.layoutParams = container.layoutParams?.apply { width = targetWidth }
        centerX = (parentWidth - targetWidth) / 2f
    }

    /**
     * The bottom IME inset of the root window, or 0 when insets are not available. If the lookup
     * throws, it falls back to a third of the parent's height, for example 600 for a parent 1800
     * px tall.
     */
    private val keyboardHeight: Int
        get() {
            return try {
                ViewCompat.getRootWindowInsets(rootView)
                    ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            } catch (e: Exception) {
                // fall back to a third of the parent's height
                (parent as View).height / 3
            }
        }

    /**
     * Passes no flags. If the input method service is missing, nothing happens.
     */
    internal fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, 0)
    }

    /**
     * Returns null when the view has no insets controller.
     */
    internal fun hideKeyboard(view: View): Unit? {
        val windowInsetsController = ViewCompat.getWindowInsetsController(view)
        return windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * Sets the container's visual x and y within its parent from whichever cached pair matches the
     * keyboard state.
     */
    private fun updatePosition(isKeyboardOpen: Boolean) {
        binding.container.y = if (isKeyboardOpen) keyboardOpenY else centerY
        binding.container.x = if (isKeyboardOpen) keyboardOpenX else centerX
    }

    internal fun updateQuestionContainer(isCollapse: Boolean) {
        binding.container.visibility = if (isCollapse) View.GONE else View.VISIBLE
    }

    /**
     * Exits early when the card is inactive, the parent is missing, or either size is still zero;
     * in those cases the old values stay. Example: parent 1080×1920, card 1009×600 and keyboard
     * 800 give centerY 660. The ratio is 800/1920 = 0.42, newY = 1920 − 800 − 600 − 22 = 498, and
     * keyboardOpenY = 498.
     */
    private fun updateQuestionPosition(isActive: Boolean, isKeyboardOpen: Boolean) {
        if (!isActive) return
        val parentView = parent as? View ?: return
        val parentWidth = parentView.width
        val parentHeight = parentView.height
        if (parentWidth <= 0 || parentHeight <= 0) return
        // Uses the laid-out size when it exists, and falls back to the measured size before the
        // first layout.
        val questionWidth =
            if (binding.container.width > 0) binding.container.width else binding.container.measuredWidth
        val questionHeight =
            if (binding.container.height > 0) binding.container.height else binding.container.measuredHeight
        if (questionWidth <= 0 || questionHeight <= 0) return
        centerX = ((parentWidth - questionWidth) / 2f).coerceAtLeast(0f)
        centerY = ((parentHeight - questionHeight) / 2f).coerceAtLeast(0f)

        keyboardOpenX = centerX
        keyboardOpenY = centerY

        if (!isKeyboardOpen) return
        val keyboardHeight = keyboardHeight.coerceIn(0, parentHeight)
        // An inset of zero, or one covering the whole parent, is treated as a keyboard still in
        // transition. The card stays centered and a recheck is scheduled.
        if (keyboardHeight == 0 || keyboardHeight >= parentHeight) {
            scheduleImeRecheck()
            keyboardOpenY = centerY
            keyboardOpenX = centerX
            return
        }
        val keyboardRatio = keyboardHeight.toFloat() / parentHeight.toFloat()
        // An inset of at least 80% of the parent, for example 1600 of 1920 (0.83), is also treated
        // as a transition.
        if (keyboardRatio >= IME_TRANSITION_THRESHOLD_RATIO) {
            scheduleImeRecheck()
            keyboardOpenY = centerY
            keyboardOpenX = centerX
            return
        }

        val newY = parentHeight - keyboardHeight - questionHeight - keyboardExtraMarginPx
        // minOf never lets the card move below its centered position. coerceAtLeast keeps it from
        // going above the parent's top.
        keyboardOpenY = minOf(centerY, newY.coerceAtLeast(0f))
    }

    /**
     * The timeout and recheck delay are in milliseconds. The threshold is a fraction of the
     * parent's height. The margin is in dp. The width ratios are fractions of the parent's width.
     */
    companion object {
        private const val MODULE_SHOW_TIMEOUT = 10000L
        private const val IME_RECHECK_DELAY_MS = 80L
        private const val IME_TRANSITION_THRESHOLD_RATIO = 0.8f
        private const val KEYBOARD_EXTRA_MARGIN_DP = 8f
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f
        private const val PORTRAIT_WIDTH_RATIO = 201f / 215f // 0.934...
    }
}
