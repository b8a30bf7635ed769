/*
 * A video overlay widget that asks a question, takes a typed answer, optionally collects an email
 * with a terms-and-conditions row, and moves its card above the soft keyboard. init must run once
 * the view is attached to a view tree with a lifecycle owner. It binds DI to the view's lifecycle,
 * wires the input listeners and collects the view model's uiAction and uiState flows. Each state
 * emission picks one setup function for the current phase and then rebinds the terms row. Cached
 * card coordinates are shared by onLayout, the keyboard observer and the orientation callbacks,
 * and 0f in them means "capture again".
 */
package com.zendevia.player.common.widget.question.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionForVideoV2Binding
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.questionForVideoFeatureScopeV2
import com.zendevia.uikit.linkText
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.launch

/**
 * The lint suppression covers onTouchEvent, which handles touches itself without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class QuestionViewForVideoV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    /**
     * This widget is the view the DI component is tied to, and the view-model owner lookup starts
     * from it.
     */
    override val view: View = this

    /**
     * The scope is created during construction, so it exists before init binds it to the view
     * lifecycle.
     */
    override val scope: DiScope = questionForVideoFeatureScopeV2()

    /**
     * The layout is inflated and attached to this FrameLayout at construction, so every binding
     * child exists before init or any callback runs.
     */
    internal val binding = FwPlayerCommonViewQuestionForVideoV2Binding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * These are cached positions of binding.container in pixels. A value of 0f marks "not captured
     * yet", so a card really placed at 0 is captured again on every updateQuestionPosition call.
     */
    private var centerY = 0f
    private var centerX = 0f
    /**
     * These hold the target position while the IME is shown. They are computed once per keyboard
     * opening and cleared to 0f when it closes.
     */
    private var keyboardOpenY = 0f
    private var keyboardOpenX = 0f
    private var initialY = 0f
    private var initialX = 0f
    /**
     * This is set from the fragment's aspect ratio, not from the device orientation, and it
     * selects the container width ratio.
     */
    private var isLandScape = false
    /**
     * The keyboard observer writes this flag; onLayout and onTouchEvent read it.
     */
    private var isKeyboardOpen = false

    /**
     * These mirror the last uiState. Because isVisible is a member, it wins over the imported
     * View.isVisible extension inside this class, while uses on binding children still reach the
     * extension.
     */
    internal var isVisible = false
    internal var isActive = false

    // Resolves the view model through the DI factory and the nearest ViewModelStoreOwner
    private val viewModel: QuestionViewModelForVideoV2 by lazy {
        // The key has an empty qualifier. The stored view model is keyed by scope.scopeId, so each
        // scope instance gets its own entry in a shared store. This lazy getter throws if first
        // read before the view is attached under a ViewModelStoreOwner.
        val key = createKey("", QuestionViewModelForVideoV2::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        // The owner's default creation extras are passed on when it offers them, so the factory
        // can read them; otherwise empty extras are used.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, factory, extras)
            .get(key.getViewModelKey(scope.scopeId), QuestionViewModelForVideoV2::class.java)
    }

    /**
     * This is resolved from the scope on first use, and the getter throws if the scope has no
     * KeyboardUtils binding.
     */
    private val keyboardUtils: KeyboardUtils by lazy {
        val key = createKey("", KeyboardUtils::class.java)
        scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${KeyboardUtils::class.java}")
    }

    /**
     * A ratio above 1 counts as landscape. Cached positions are zeroed and the width is reapplied
     * only when the landscape flag flips. For example, 16/9 ≈ 1.78 with parentWidth 1000 gives a
     * card width of (1000 × 0.4313).toInt() = 431. Keyboard targets are left as they are.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int) {
        val isLandscape = aspectRatio > 1f
        if (isLandscape != this.isLandScape) {
            this.isLandScape = isLandscape

            // Force recalculation of positions
            initialY = 0f
            centerY = 0f
            initialX = 0f
            centerX = 0f

            // Update container width based on orientation
            setContainerWidthByOrientation(parentWidth)
        }
    }

    /**
     * This zeroes the cached positions so the next layout or keyboard event captures them again.
     * The width and isLandScape are not changed.
     */
    fun onScreenOrientationChanged() {
        initialY = 0f
        centerY = 0f
        initialX = 0f
        centerX = 0f
    }

    /**
     * These are fractions of the parent width. For example, a portrait parent of 1080 px gives
     * (1080 × 0.9348837).toInt() = 1009 px.
     */
    companion object {
        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f // 93.488%
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f // 43.133%
    }

    /**
     * This acts only when the bounds changed. updateQuestionPosition must run first because it
     * fills the cached values that updatePosition reads.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            updateQuestionPosition(isKeyboardOpen)
            updatePosition(isKeyboardOpen)
        }
    }

    /**
     * Only ACTION_DOWN is passed on, and the view model's result decides whether it is consumed.
     * Returning false on DOWN means the rest of that gesture is not delivered here. A null event
     * returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                return viewModel.onTouched(isKeyboardOpen)
            }
            else -> false
        }
    }

    /**
     * This releases the keyboard observer registered in setupUi when the DI scope unbinds from the
     * view.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    /**
     * This centers the card inside this FrameLayout. Making the container non-clickable lets taps
     * on its empty area fall through to onTouchEvent.
     */
    private fun setContainerGravity() {
        val layoutParams = binding.container.layoutParams as? LayoutParams
        layoutParams?.gravity = Gravity.CENTER
        binding.container.layoutParams = layoutParams
        binding.container.isClickable = false
    }


    /**
     * This reads the bottom IME inset from the root window insets and returns 0 when no insets are
     * available. If reading them throws, it falls back to a third of the parent height; for
     * example, a parent of 1800 px gives 600.
     */
    private fun getKeyboardHeight(): Int {
        return try {
            val rootView = rootView
            val insets = ViewCompat.getRootWindowInsets(rootView)
            insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        } catch (e: Exception) {
            (parent as View).height / 3
        }
    }

    /**
     * The row needs non-empty termsAndConditions and a required email. When acceptance is
     * required, it shows only while adding the email, on error, while sending or once sent. When
     * acceptance is not required, it also shows while answering or when inactive. For example, not
     * required with isAnswering shows it, but required with isAnswering hides it.
     */
    internal fun bindTermsAndService(uiState: QuestionUiStateForVideoV2) {
        val shouldShowTermsAndService = uiState.termsAndConditions.isNullOrEmpty().not() &&
                ((uiState.termsAcceptanceRequired && uiState.hasEmailRequire &&
                        (uiState.isAddingEmail || uiState.isError
                                || uiState.isSending
                                || uiState.isSent))
                        || (!uiState.termsAcceptanceRequired
                        && uiState.hasEmailRequire &&
                        (uiState.isAddingEmail || uiState.isError
                                || uiState.isAnswering
                                || !uiState.isActive
                                || uiState.isSending
                                || uiState.isSent)))
        binding.termsRow.isVisible = shouldShowTermsAndService
        if (shouldShowTermsAndService) {
            binding.termsAndService.isVisible = true
            // The first string is a format that takes the link string as its argument, and the
            // second string is the link text. linkText is given both strings, and its click
            // callback reports the url and question id to the view model.
            val termsAndServiceText =
                if (uiState.termsAcceptanceRequired) {
                    Pair(
                        R.string.fw_player_common__giveaway_terms_conditions_checkbox,
                        R.string.fw_player_common__giveaway_terms_conditions_checkbox_link
                    )
                } else {
                    Pair(
                        R.string.fw_player_common__giveaway_terms_conditions,
                        R.string.fw_player_common__giveaway_terms_conditions_link
                    )
                }
            val linkText = resources.getString(termsAndServiceText.second)
            resources.getString(termsAndServiceText.first, linkText).let {
                binding.termsAndService.linkText(
                    it,
                    linkText,
                    uiState.termsAndConditions,
                    uiState.questionPrompt,
                ) { url, questionId ->
                    viewModel.onQuestionTermsAndConditionsClicked(url, questionId)
                }
            }
            // The checkbox appears only when acceptance is required, and it is disabled while
            // sending or after sending. Setting isChecked to a different value fires the listener
            // from setupUi, which reports the state back to the view model.
            binding.termsAcceptanceCheckbox.isVisible = uiState.termsAcceptanceRequired
            if (uiState.termsAcceptanceRequired) {
                binding.termsAcceptanceCheckbox.isChecked = uiState.isTermsAccepted
                binding.termsAcceptanceCheckbox.isEnabled = !(uiState.isSending || uiState.isSent)
            }
        } else {
            binding.termsAcceptanceCheckbox.isVisible = false
            binding.termsAndService.isVisible = false
        }
    }

    /**
     * Only the width changes; the height keeps whatever the layout gave it.
     */
    private fun setContainerWidthByOrientation(parentWidth: Int) {
        val widthRatio = if (isLandScape) LANDSCAPE_WIDTH_RATIO else PORTRAIT_WIDTH_RATIO
        val containerWidth = (parentWidth * widthRatio).toInt()

        val layoutParams = binding.container.layoutParams
        layoutParams.width = containerWidth
        binding.container.layoutParams = layoutParams
    }

    /**
     * This hides the IME through the insets controller of the given view. If that view has no
     * controller, nothing happens.
     */
    internal fun hideKeyboard(view: View) {
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * The keyboard observer is registered only when an activity is found. Without one,
     * isKeyboardOpen stays false and the card never moves for the keyboard.
     */
    private fun setupUi(onOpened: (Boolean) -> Unit) {
        val activity = getActivity()
        if (activity != null) {
            keyboardUtils.observerKeyboardStateChanges(activity) { isOpen ->
                isKeyboardOpen = isOpen

                // On opening, all cached positions are cleared so they are captured again from the
                // current layout before the keyboard target is computed. On closing, only the
                // keyboard targets are cleared so the next opening computes them again.
                if (isKeyboardOpen) {
                    resetPositionState()
                } else {
                    keyboardOpenY = 0f
                    keyboardOpenX = 0f
                }

                // The host callback runs before the card is moved and before the view model is
                // told.
                onOpened.invoke(isKeyboardOpen)

                updateQuestionPosition(isKeyboardOpen)

                updatePosition(isKeyboardOpen)

                viewModel.onKeyboardVisibilityChanged(isKeyboardOpen)
            }
        }
        binding.submit.setOnClickListener {
            viewModel.onSubmitClicked()
        }
        // Every change is forwarded, including the programmatic clear from ClearAnswer, which
        // reports an empty answer. Each call to setupUi adds another watcher.
        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAnswerChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                //  No needed
            }
        })

        // Email edits are forwarded the same way, including the clear from ClearEmail.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // No needed
            }
        })

        // This also fires when bindTermsAndService changes isChecked, not only on user taps.
        binding.termsAcceptanceCheckbox.setOnCheckedChangeListener { _, state ->
            viewModel.onTermsAcceptanceChanged(state)
        }

        binding.close.setOnClickListener {
            viewModel.onCloseQuestionClicked()
        }

        // Gravity is set last, after all listeners are in place.
        setContainerGravity()
    }

    /**
     * This zeroes every cached coordinate, including the keyboard targets, so
     * updateQuestionPosition captures all of them again.
     */
    private fun resetPositionState() {
        initialY = 0f
        centerY = 0f
        initialX = 0f
        centerX = 0f
        keyboardOpenY = 0f
        keyboardOpenX = 0f
    }

    /**
     * With the keyboard open, the card animates to the keyboard target over 300 ms. With it
     * closed, any running animation is cancelled first so it cannot overwrite the snap, and the
     * card jumps to the center position. If the card is already at the target, nothing happens.
     */
    private fun updatePosition(isKeyboardOpen: Boolean) {

        val targetY = if (isKeyboardOpen) keyboardOpenY else centerY

        val targetX = if (isKeyboardOpen) keyboardOpenX else centerX

        if (!isKeyboardOpen) {
            binding.container.animate().cancel()
        }
        if (binding.container.y != targetY || binding.container.x != targetX) {
            if (isKeyboardOpen) {
                binding.container.animate()
                    .x(targetX)
                    .y(targetY)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            } else {
                binding.container.y = targetY
                binding.container.x = targetX
            }
        }
    }

    /**
     * This captures the initial and center positions when they are 0f. centerX waits until the
     * card has a measured width and is computed from the parent width.
     */
    private fun updateQuestionPosition(isKeyboardOpen: Boolean) {
        val containerWidth = (parent as View).width
        val containerHeight = (parent as View).height

        if (initialY == 0f) {
            initialY = binding.container.y
        }
        if (centerY == 0f) {
            centerY = binding.container.y
        }

        if (initialX == 0f) {
            initialX = binding.container.x
        }
        if (centerX == 0f && binding.container.width != 0) {
            centerX = (containerWidth - binding.container.width) / 2f
        }

        // The keyboard target is computed once per opening, after the card is measured. For
        // example, a parent height of 2000 and a keyboard of 800 leave 1200 visible. With initialY
        // 900 and a card height of 500, the overlap is 200, so the target is 900 − 200 − 80 = 620.
        // If there is no overlap, the card stays at initialY, and the result is never below 100.
        if (isKeyboardOpen && keyboardOpenY == 0f && binding.container.width != 0) {
            val keyboardHeight = getKeyboardHeight()
            val visibleHeight = containerHeight - keyboardHeight
            val offSetY = initialY + binding.container.height - visibleHeight

            keyboardOpenY = if (offSetY > 0) {
                val safeOffset = 80f
                initialY - offSetY - safeOffset

            } else initialY
            if (keyboardOpenY < 100f) {
                keyboardOpenY = 100f
            }
            keyboardOpenX = (containerWidth - binding.container.width) / 2f
        }
    }

    /**
     * The answer field is editable, and submit is enabled only when the answer is non-empty. The
     * submit label is not set here, so it keeps the previous text.
     */
    private fun setupInactive(uiState: QuestionUiStateForVideoV2) {
        binding.prompt.text = uiState.questionPrompt
        binding.prompt.visibility = View.VISIBLE
        binding.answer.visibility = View.VISIBLE
        binding.answer.isEnabled = true
        binding.submit.visibility = View.VISIBLE
        binding.submit.isEnabled = uiState.answer.isNullOrEmpty().not()
        binding.submit.isClickable = true
        binding.answer.clearFocus()
        binding.enterEmail.visibility = View.GONE
        binding.email.visibility = View.GONE
        binding.error.visibility = View.GONE
        binding.send.visibility = View.GONE
    }

    /**
     * The submit label is the next-button string when an email step follows, and the submit string
     * otherwise.
     */
    private fun setupAnswering(uiState: QuestionUiStateForVideoV2) {
        binding.prompt.text = uiState.questionPrompt
        binding.prompt.visibility = View.VISIBLE
        binding.answer.visibility = View.VISIBLE
        binding.answer.isEnabled = true
        binding.submit.visibility = View.VISIBLE
        binding.submit.text = resources.getString(
            if (uiState.hasEmailRequire) {
                R.string.fw_player_common__talkback_playback_next_btn
            } else {
                R.string.fw_player_common__question_submit
            }
        )
        binding.submit.isEnabled = uiState.answer.isNullOrEmpty().not()
        binding.submit.isClickable = true
        binding.enterEmail.visibility = View.GONE
        binding.email.visibility = View.GONE
        binding.error.visibility = View.GONE
        binding.send.visibility = View.GONE
    }

    /**
     * Submit stays visible and enabled but not clickable, so it shows the sending text without
     * reacting to taps. When an email is required, the email field stays on screen and the prompt
     * and answer are hidden.
     */
    private fun setupSending(uiState: QuestionUiStateForVideoV2) {
        if (!uiState.hasEmailRequire) {
            binding.prompt.text = uiState.questionPrompt
            binding.prompt.visibility = View.VISIBLE
            binding.answer.visibility = View.VISIBLE
            binding.answer.isEnabled = false
            binding.submit.visibility = View.VISIBLE
            binding.submit.isEnabled = true
            binding.submit.isClickable = false
            binding.answer.clearFocus()
            binding.enterEmail.visibility = View.GONE
            binding.email.visibility = View.GONE
            binding.send.visibility = View.GONE
            binding.email.clearFocus()
            binding.error.visibility = View.GONE
        } else {
            binding.enterEmail.visibility = View.VISIBLE
            binding.email.visibility = View.VISIBLE
            binding.email.setBackgroundResource(R.drawable.fw_player_common__shape_question_answer_v2)
            binding.send.visibility = View.GONE
            binding.email.clearFocus()
            binding.error.visibility = View.GONE
            binding.prompt.text = uiState.questionPrompt
            binding.prompt.visibility = View.GONE
            binding.answer.visibility = View.GONE
            binding.answer.isEnabled = false
            binding.submit.visibility = View.VISIBLE
            binding.submit.isClickable = false
            binding.submit.isEnabled = true
            binding.answer.clearFocus()

        }
        binding.submit.text = resources.getString(R.string.fw_player_common__question_sending)
    }

    /**
     * Submit is hidden and the send label shows the sent text. In the email branch, the email
     * field stays visible but disabled.
     */
    private fun setupSent(uiState: QuestionUiStateForVideoV2) {
        if (!uiState.hasEmailRequire) {
            binding.prompt.text = uiState.questionPrompt
            binding.prompt.visibility = View.VISIBLE
            binding.answer.visibility = View.VISIBLE
            binding.answer.isEnabled = false
            binding.submit.visibility = View.GONE
            binding.submit.isEnabled = false
            binding.submit.isClickable = false
            binding.answer.clearFocus()
            binding.enterEmail.visibility = View.GONE
            binding.email.visibility = View.GONE
            binding.send.visibility = View.VISIBLE
            binding.email.clearFocus()
            binding.error.visibility = View.GONE
        } else {
            binding.enterEmail.visibility = View.VISIBLE
            binding.email.visibility = View.VISIBLE
            binding.email.isEnabled = false
            binding.email.setBackgroundResource(R.drawable.fw_player_common__shape_question_answer_v2)
            binding.send.visibility = View.VISIBLE
            binding.email.clearFocus()
            binding.prompt.text = ""
            binding.prompt.visibility = View.GONE
            binding.answer.visibility = View.GONE
            binding.answer.isEnabled = false
            binding.submit.visibility = View.GONE
            binding.submit.isClickable = false
            binding.submit.isEnabled = false
            binding.answer.clearFocus()
        }
        binding.send.text = resources.getString(R.string.fw_player_common__question_sent)
    }

    /**
     * The error text follows the error type, and NONE gives an empty string. Submit is disabled
     * for ALREADY_ANSWERED and enabled for the other types. The email field's enabled state is
     * left as it was.
     */
    private fun setupError(uiState: QuestionUiStateForVideoV2) {
        binding.enterEmail.visibility = View.VISIBLE
        binding.email.visibility = View.VISIBLE
        binding.email.setBackgroundResource(R.drawable.fw_player_common__shape_question_answer_error_v2)
        binding.send.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
        binding.error.text = when (uiState.isErrorType) {
            QuestionUiStateForVideoV2.ErrorType.INVALID_EMAIL -> {
                resources.getString(R.string.fw_player_common__email_incorrect)
            }
            QuestionUiStateForVideoV2.ErrorType.ALREADY_ANSWERED -> {
                resources.getString(R.string.fw_player_common__enter_already_email)
            }
            QuestionUiStateForVideoV2.ErrorType.NONE -> {
                ""
            }
        }
        binding.prompt.text = uiState.questionPrompt
        binding.prompt.visibility = View.GONE
        binding.answer.visibility = View.GONE
        binding.answer.isEnabled = false
        val isClickable =
            uiState.isErrorType != QuestionUiStateForVideoV2.ErrorType.ALREADY_ANSWERED
        binding.submit.visibility = View.VISIBLE
        binding.submit.isClickable = isClickable
        binding.submit.isEnabled = isClickable
        binding.submit.text = resources.getString(R.string.fw_player_common__question_submit)
    }

    /**
     * Submit is enabled only when the email matches Patterns.EMAIL_ADDRESS and the terms are
     * either not required or accepted. For example, a valid email with required terms unchecked
     * keeps submit disabled. A null email is matched as "" and fails.
     */
    private fun setupAddingEmail(uiState: QuestionUiStateForVideoV2) {
        binding.enterEmail.visibility = View.VISIBLE
        binding.email.visibility = View.VISIBLE
        binding.email.isEnabled = true
        binding.email.setBackgroundResource(R.drawable.fw_player_common__shape_question_answer_v2)
        binding.send.visibility = View.GONE
        binding.email.requestFocus()
        binding.prompt.text = ""
        binding.prompt.visibility = View.GONE
        binding.answer.visibility = View.GONE
        binding.answer.isEnabled = false
        binding.submit.visibility = View.VISIBLE
        binding.submit.isClickable = true
        val acceptTermsStateCorrect =
            !uiState.termsAcceptanceRequired || (uiState.termsAcceptanceRequired && uiState.isTermsAccepted)
        val emailStateCorrect = Patterns.EMAIL_ADDRESS.matcher(uiState.email.orEmpty()).matches()
        binding.submit.isEnabled = emailStateCorrect && acceptTermsStateCorrect
        binding.submit.text = resources.getString(R.string.fw_player_common__question_submit)
        binding.error.visibility = View.GONE
        binding.error.text = ""
    }

    /**
     * This throws if no view tree lifecycle owner is found, so it must be called after the view is
     * attached. Both collectors run in lifecycleScope until that owner is destroyed, and each call
     * adds another set of collectors and listeners.
     */
    fun init(
        onOpened: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = { /* No needed */ },
        onQuestionAnswered: (QuestionAnswerTracking) -> Unit,
        onQuestionTermsAndConditionsOpen: (String) -> Unit = { /* No needed */ },
    ) {
        val currentLifecycleOwner = this.findViewTreeLifecycleOwner()
        requireNotNull(currentLifecycleOwner) {
            "Cannot find LifecycleOwner"
        }

        this.bindDiToViewLifecycle()

        // With this reset, the next onFragmentAspectRatioChanged resizes the card only for a ratio
        // above 1. The portrait width is applied only after a change from landscape back to
        // portrait.
        isLandScape = false

        setupUi(onOpened)

        currentLifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { uiAction ->
                when (uiAction) {
                    QuestionUiAction.ClearAnswer -> {
                        binding.answer.text.clear()
                    }
                    QuestionUiAction.ClearEmail -> {
                        binding.email.text.clear()
                    }
                    QuestionUiAction.HideKeyboard -> {
                        hideKeyboard(this@QuestionViewForVideoV2)
                    }
                    QuestionUiAction.InputTimeout -> {
                        // Unused now
                    }
                    is QuestionUiAction.NotifyQuestionAnswered -> {
                        onQuestionAnswered(uiAction.payload)
                    }
                    is QuestionUiAction.HideQuestion -> {
                        onVisibilityChanged(false)
                    }
                    is QuestionUiAction.ShowQuestion -> {
                    }
                    is QuestionUiAction.OpenTermsAndConditions -> {
                        // A null url is ignored, and the host callback is not called.
                        uiAction.url?.let {
                            onQuestionTermsAndConditionsOpen(it)
                        }
                    }
                }
            }
        }

        currentLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                if (isVisible != uiState.isVisible) {
                    onVisibilityChanged(uiState.isVisible)
                }

                isVisible = uiState.isVisible
                isActive = uiState.isActive
                // The branch order decides which flag wins. For example, a state with isActive
                // false and isSent true gets setupInactive.
                when {
                    uiState.isActive.not() -> {
                        setupInactive(uiState)
                    }
                    uiState.isAnswering -> {
                        setupAnswering(uiState)
                    }
                    uiState.isAddingEmail -> {
                        setupAddingEmail(uiState)
                    }
                    uiState.isSending -> {
                        setupSending(uiState)
                    }
                    uiState.isSent -> {
                        setupSent(uiState)
                    }
                    uiState.isError -> {
                        setupError(uiState)
                    }
                    else -> {
                        binding.prompt.text = ""
                        binding.prompt.visibility = View.GONE
                        binding.answer.visibility = View.GONE
                        binding.answer.isEnabled = false
                        binding.submit.visibility = View.GONE
                        binding.enterEmail.visibility = View.GONE
                        binding.email.visibility = View.GONE
                        binding.send.visibility = View.GONE
                        binding.error.visibility = View.GONE
                        binding.termsRow.visibility = View.GONE
                    }
                }
                // This runs after every branch and sets termsRow visibility again, so it can show
                // the row the else branch just hid.
                bindTermsAndService(uiState)
            }
        }
    }
}
