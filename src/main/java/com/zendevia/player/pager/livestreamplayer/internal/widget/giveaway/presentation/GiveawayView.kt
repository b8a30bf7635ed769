/*
 * Shows a floating giveaway card over a livestream player and keeps it in step with a view model:
 * the entry form while a giveaway runs, a confirmation once entered, and an animated winner reveal
 * at the end. After the view is attached, init wires the DI scope, the click and text listeners
 * and two coroutine collectors, one applying each ui state to the three containers and one running
 * one-shot actions such as keyboard or timeout requests. Card position is kept in centerX/centerY
 * and keyboardOpenX/keyboardOpenY, recomputed from the parent and keyboard sizes on layout, on
 * keyboard changes and after orientation changes. A short delayed recheck and the
 * needsPositionRecalculation flag let that position be recomputed once sizes and the keyboard
 * inset have settled.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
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
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewGiveawayBinding
import com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.giveawayFeatureScope
import com.zendevia.uikit.linkText
import com.zendevia.uikit.util.KeyboardUtils
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Card view that also acts as its own DI scope component, so its view model and keyboard helper
 * are resolved from the giveaway feature scope.
 */
internal class GiveawayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = giveawayFeatureScope()

    /**
     * Inflated with attachToParent true, so the giveaway layout becomes this FrameLayout's only
     * child and binding.root is that child.
     */
    private val binding = FwLivestreamPlayerViewGiveawayBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel: GiveawayViewModel by lazyViewModel()

    private val keyboardUtils: KeyboardUtils by lazyInject()

    /**
     * Resting top-left position of the entry card inside the parent; zero until the parent and the
     * card have both been measured.
     */
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * Card position used while the keyboard is open; equals the centered position unless a smaller
     * keyboard forces the card upward.
     */
    private var keyboardOpenX: Float = 0f
    private var keyboardOpenY: Float = 0f

    /**
     * Written both by each ui state and by the keyboard observer, so whichever reports last
     * decides which position pair is applied.
     */
    private var isKeyboardOpen = false
    private var isLandScape = false
    /**
     * Starts false, so the first state that reports the card as visible also triggers
     * onVisibilityChanged.
     */
    private var isVisible = false
    private var isActive = false
    private var isEntered = false

    /**
     * Flag to indicate that position needs to be recalculated after container dimensions stabilize.
     */
    private var needsPositionRecalculation = false

    /**
     * Guards against scheduling multiple delayed IME re-checks.
     */
    private var pendingImeRecheck = false

    /**
     * Delayed task that reveals the final winner layout; kept here so closing the winner card or
     * detaching can cancel it before it runs.
     */
    private var winedCallbackRunnable: Runnable? = null

    /**
     * Auto-minimize countdown started by InputTimeout; cancelled by typing, by minimizing and by
     * every non-launch state.
     */
    private var hideModelJob: Job? = null

    private val moduleShowTimeOut: Long = MODULE_SHOW_TIMEOUT

    /**
     * Lazy because resources are read on first use of the margin, not while fields are
     * initialized.
     */
    private val keyboardExtraMarginPx: Float by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            KEYBOARD_EXTRA_MARGIN_DP,
            resources.displayMetrics,
        )
    }

    /**
     * Call only once the view is in a tree that has a LifecycleOwner, since otherwise error()
     * throws; collectors then live as long as that owner's lifecycleScope.
     */
    fun init(
        onLaunched: (isLaunched: Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (termsAndServices: String) -> Unit,
        onGiveawayMiniVisible: (isVisible: Boolean) -> Unit,
    ) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        // Runs before setupUi and the collectors, which are the first to use the lazily injected
        // viewModel and keyboardUtils.
        bindDiToViewLifecycle()
        setupUi()
        observeUiAction(
            lifecycleOwner = lifecycleOwner,
            onGiveawayMiniVisible = onGiveawayMiniVisible,
            onGiveawayTermsAndConditionsOpen = onGiveawayTermsAndConditionsOpen,
        )
        observeUiState(lifecycleOwner, onLaunched, onVisibilityChanged)
    }

    /**
     * Collects one-shot actions from the view model and turns them into host callbacks, keyboard
     * calls or the input timeout.
     */
    private fun observeUiAction(
        lifecycleOwner: LifecycleOwner,
        onGiveawayMiniVisible: (isVisible: Boolean) -> Unit,
        onGiveawayAnswered: () -> Unit = {},
        onGiveawayTermsAndConditionsOpen: (termsAndServices: String) -> Unit,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { action ->
                when (action) {
                    is GiveawayUiAction.NotifyGiveawayAnswered -> onGiveawayAnswered()
                    GiveawayUiAction.ShowGiveawayMini -> onGiveawayMiniVisible(true)
                    GiveawayUiAction.HideGiveawayMini -> onGiveawayMiniVisible(false)
                    GiveawayUiAction.ShowKeyboard -> showKeyboard(this@GiveawayView)
                    GiveawayUiAction.HideKeyboard -> hideKeyboard(this@GiveawayView)
                    is GiveawayUiAction.OpenTermsAndConditions -> action.url?.also {
                        onGiveawayTermsAndConditionsOpen(it)
                    }
                    GiveawayUiAction.ClearEmail -> binding.email.text.clear()
                    // Each timeout action restarts the countdown; when it ends, the card is
                    // minimized only if the email field is still shown and still empty, so any
                    // typed text keeps it open.
                    GiveawayUiAction.InputTimeout -> {
                        hideModelJob?.cancel()
                        hideModelJob = lifecycleOwner.lifecycleScope.launch {
                            delay(moduleShowTimeOut)
                            if (binding.email.isVisible && binding.email.text.isEmpty()) {
                                viewModel.onMinimizeGiveawayClicked()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies every ui state to the views; the when below picks a single branch in order launch,
     * entered, entered-close, wined, other, so a state with several flags set shows only the
     * first.
     */
    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        onLaunched: (isLaunched: Boolean) -> Unit = {},
        onVisibilityChanged: (isVisible: Boolean) -> Unit = {},
    ) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                var isLaunched = true
                if (isVisible != uiState.isVisible) {
                    onVisibilityChanged(uiState.isVisible)
                }
                isVisible = uiState.isVisible
                isActive = uiState.isActive
                // Counts a won state as entered as well.
                isEntered = uiState.isEntered || uiState.isWined
                isKeyboardOpen = uiState.isKeyboardOpen
                binding.root.isVisible = uiState.isVisible

                when {
                    uiState.isLaunch -> {
                        binding.container.isVisible = true
                        binding.winedContainer.isVisible = false
                        binding.enteredContainer.isVisible = false
                        // Launch layouts change the card's size, so the position is marked for
                        // recomputation and a keyboard recheck is queued.
                        needsPositionRecalculation = true
                        scheduleImeRecheck()
                        binding.giveawayTitle.text = uiState.giveawayPrompt
                        binding.submit.isEnabled = uiState.isSubmitEnable
                        binding.error.isVisible = uiState.isAlreadyAnswer
                        // Switches the email field to the error outline while the state reports
                        // that the user already answered.
                        binding.email.background = if (uiState.isAlreadyAnswer) {
                            context.getDrawable(
                                com.zendevia.player.common.R.drawable.fw_player_common__shape_question_answer_error_v2,
                            )
                        } else {
                            context.getDrawable(
                                com.zendevia.player.common.R.drawable.fw_player_common__shape_question_answer_v2,
                            )
                        }

                        // The whole terms row is hidden when the terms url is null or empty.
                        val isTermsAndConditionsEmpty = uiState.termsAndServices.isNullOrEmpty()
                        binding.termsRow.isVisible = !isTermsAndConditionsEmpty
                        if (!isTermsAndConditionsEmpty) {
                            binding.termsAndService.isVisible = true
                            val acceptanceRequired = uiState.termsAcceptanceRequired
                            // When acceptance is required the checkbox wording and its link phrase
                            // are used; the link phrase is formatted into the full text and also
                            // passed as the part to make clickable.
                            val linkTextRes = if (acceptanceRequired) {
                                com.zendevia.player.common.R.string.fw_player_common__giveaway_terms_conditions_checkbox
                            } else {
                                com.zendevia.player.common.R.string.fw_player_common__giveaway_terms_conditions
                            }
                            val termsAndConditionsHighlight = if (acceptanceRequired) {
                                com.zendevia.player.common.R.string.fw_player_common__giveaway_terms_conditions_checkbox_link
                            } else {
                                com.zendevia.player.common.R.string.fw_player_common__giveaway_terms_conditions_link
                            }.let { resources.getString(it) }
                            val termsAndConditionsText = resources.getString(linkTextRes, termsAndConditionsHighlight)
                            // A tap on the link reports the url and prompt to the view model,
                            // which answers with an OpenTermsAndConditions action handled in
                            // observeUiAction.
                            binding.termsAndService.linkText(
                                termsAndConditionsText,
                                termsAndConditionsHighlight,
                                uiState.termsAndServices,
                                uiState.giveawayPrompt,
                            ) { url, prompt ->
                                viewModel.onGiveawayTermsAndConditionsClicked(url, prompt)
                            }
                            binding.termsAcceptanceCheckbox.isVisible = acceptanceRequired
                            if (acceptanceRequired) {
                                binding.termsAcceptanceCheckbox.isChecked = uiState.isTermsAccepted
                                // The checkbox stays locked while an entry is sending or after it
                                // was sent.
                                val termsAcceptanceInteractive = !uiState.isSending && !uiState.isSent
                                binding.termsAcceptanceCheckbox.isEnabled = termsAcceptanceInteractive
                            }
                        } else {
                            binding.termsAndService.isVisible = false
                            binding.termsAcceptanceCheckbox.isVisible = false
                        }

                        setLaunchedSubmitAndEmail(uiState)
                    }
                    // Entered state shows only the confirmation container and stops any pending
                    // auto-minimize.
                    uiState.isEntered -> {
                        hideModelJob?.cancel(null)
                        binding.container.isVisible = false
                        binding.winedContainer.isVisible = false
                        binding.enteredContainer.isVisible = true
                        setNickNameInEntered(uiState.nickName)
                        isLaunched = false
                    }
                    uiState.isEnteredClose -> {
                        hideModelJob?.cancel(null)
                        isLaunched = false
                    }
                    uiState.isWined -> {
                        hideModelJob?.cancel(null)
                        binding.container.isVisible = false
                        binding.enteredContainer.isVisible = false
                        binding.winedContainer.isVisible = true

                        binding.winedTitle.text = uiState.giveawayPrompt
                        binding.icWined.text = uiState.giveawayEmoji
                        // A count of exactly one uses the single winner wording; zero or any count
                        // above one uses the plural wording.
                        if (uiState.winnersCount == 1) {
                            binding.winedTitle.text =
                                resources.getString(R.string.fw_livestream_player__giveaway_single_winner_title)
                            binding.winedSubtitle.text =
                                resources.getString(R.string.fw_livestream_player__giveaway_single_winner_subtitle)
                        } else {
                            binding.winedTitle.text =
                                resources.getString(R.string.fw_livestream_player__giveaway_multi_winners_title)
                            binding.winedSubtitle.text =
                                resources.getString(R.string.fw_livestream_player__giveaway_multi_winners_subtitle)
                        }

                        // Cleared first so a repeated wined state does not stack a second set of
                        // winner rows.
                        binding.winnerList.removeAllViews()
                        // Each selected winner row is inserted at index 0, so the latest pick sits
                        // on top, and animates from faded, scaled to 0.8 and shifted up into place
                        // with an overshoot; once the lottery ends, the single winner view is kept
                        // for one winner and the list is shown otherwise.
                        startLottery(
                            winnersCount = uiState.winnersCount,
                            winners = uiState.winners,
                            onWinnerSelected = { index, winner ->
                                val orderedTextView = OrderedTextView(context)
                                orderedTextView.setOrderedText(index, winner)
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelSize(R.dimen.fw_livestream_player__giveaway_winner_item_height),
                                )
                                orderedTextView.layoutParams = layoutParams
                                orderedTextView.alpha = 0f
                                orderedTextView.scaleX = 0.8f
                                orderedTextView.scaleY = 0.8f
                                orderedTextView.translationY = -ITEM_ANIM_TRANSLATION_Y
                                binding.winnerList.addView(orderedTextView, 0)
                                orderedTextView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                                    .setDuration(ITEM_ANIM_DURATION)
                                    .setInterpolator(OvershootInterpolator(ITEM_ANIM_OVERSHOOT))
                                    .start()
                                binding.winnerListContainer.isVisible = true
                            },
                            onWinedListener = {
                                binding.winner.isVisible = uiState.winnersCount == 1 || uiState.winners.size <= 1
                                binding.winnerListContainer.isVisible = !binding.winner.isVisible
                            },
                        )
                    }
                    else -> {
                        hideModelJob?.cancel(null)
                        isLaunched = false
                    }
                }

                // Reported for every state, so the host hears true for launch and wined states and
                // false for all others.
                onLaunched(isLaunched)
            }
        }
    }

    /**
     * Debounced recheck: repeated calls within IME_RECHECK_DELAY_MS queue one task, which forces a
     * new layout pass only if the keyboard is open by then, so onLayout can place the card using
     * the settled inset.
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
     * Card width is the parent width times the orientation ratio, and all three containers share
     * it; for a 1000 px portrait parent the width is 934 and centerX becomes 33.
     */
    private fun setContainerWidthByOrientation(width: Int) {
        val modelWidth = when {
            isLandScape -> (width * LANDSCAPE_WIDTH_RATIO).toInt()
            else -> (width * PORTRAIT_WIDTH_RATIO).toInt()
        }
        // Containers without layout params yet are left as they are.
        binding.container.layoutParams = binding.container.layoutParams?.also {
            it.width = modelWidth
        }
        binding.winedContainer.layoutParams = binding.winedContainer.layoutParams?.also {
            it.width = modelWidth
        }
        binding.enteredContainer.layoutParams = binding.enteredContainer.layoutParams?.also {
            it.width = modelWidth
        }

        // Only the horizontal center is known here; updateGiveawayPosition replaces both
        // coordinates once the card is measured.
        centerX = (width - modelWidth) / 2f
    }

    /**
     * Sending and sent both lock the email and show a fixed non-clickable send button, differing
     * only in label; otherwise the button is active and the email gets focus and the keyboard.
     */
    private fun setLaunchedSubmitAndEmail(uiState: GiveawayUiState) {
        when {
            uiState.isSending -> {
                binding.email.isEnabled = false
                binding.submit.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.zendevia.player.common.R.drawable.fw_player_common__shape_question_button_send_v2,
                    )
                binding.submit.isClickable = false
                binding.submit.text =
                    resources.getString(com.zendevia.player.common.R.string.fw_player_common__question_sending)
                binding.submit.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        com.zendevia.uikit.R.color.fw__gnt_white,
                    ),
                )
            }
            uiState.isSent -> {
                binding.email.isEnabled = false
                binding.submit.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.zendevia.player.common.R.drawable.fw_player_common__shape_question_button_send_v2,
                    )
                binding.submit.isClickable = false
                binding.submit.text =
                    resources.getString(com.zendevia.player.common.R.string.fw_player_common__question_sent)
                binding.submit.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        com.zendevia.uikit.R.color.fw__gnt_white,
                    ),
                )
            }
            else -> {
                binding.email.isEnabled = true
                binding.submit.background =
                    AppCompatResources.getDrawable(
                        context,
                        com.zendevia.player.common.R.drawable.fw_player_common__selector_question_button_v2,
                    )
                binding.submit.isClickable = true
                binding.submit.text = resources.getString(R.string.fw_livestream_player__giveaway_submit)
                binding.submit.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        com.zendevia.player.common.R.color.fw_player_common__selector_question_button_text_v2,
                    ),
                )
                // Runs on every launch state that is neither sending nor sent, so the keyboard is
                // requested again with each such emission.
                binding.email.requestFocus()
                showKeyboard(binding.email)
            }
        }
    }

    /**
     * Without a nickname the template is formatted with an empty value; with one, the first place
     * the nickname appears in the formatted text is set in bold, and no span is added if it cannot
     * be found.
     */
    private fun setNickNameInEntered(nickName: String?) {
        val textToDisplay: String? = if (nickName.isNullOrEmpty()) {
            resources.getString(R.string.fw_livestream_player__giveaway_entered_as, "")
        } else {
            val fullText = resources.getString(R.string.fw_livestream_player__giveaway_entered_as, nickName)
            val spannableString = SpannableString(fullText)
            val nickNameStartIndex = fullText.indexOf(nickName)
            val nickNameEndIndex = nickNameStartIndex + nickName.length
            if (nickNameStartIndex >= 0) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), nickNameStartIndex, nickNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.enterAs.text = spannableString
            // The styled text is already set, so the plain assignment below is skipped.
            return
        }
        binding.enterAs.text = textToDisplay
    }

    private fun setupUi() {
        // Keyboard tracking is set up only when an activity can be found for this view.
        getActivity()?.also { activity ->
            keyboardUtils.observerKeyboardStateChanges(activity) { isOpen ->
                isKeyboardOpen = isOpen
                // On opening, the keyboard offsets are zeroed until a recheck can read the real
                // inset; on closing, the email loses focus.
                if (isKeyboardOpen) {
                    keyboardOpenX = 0f
                    keyboardOpenY = 0f
                    scheduleImeRecheck()
                } else {
                    binding.email.clearFocus()
                }
                // Recomputes, applies the position and asks for a layout, so the card moves at
                // once and again in onLayout.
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
                override fun afterTextChanged(p0: Editable?) {
                    // no op
                }

                override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                // Every edit reports the full text to the view model and cancels the auto-minimize
                // countdown, so the card is not minimized while the user types.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.onEmailChanged(s.toString())
                    hideModelJob?.cancel()
                    hideModelJob = null
                }
            },
        )
        binding.termsAcceptanceCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTermsAcceptanceChanged(isChecked)
        }

        binding.minimize.setOnClickListener {
            viewModel.onMinimizeGiveawayClicked()
            hideModelJob?.cancel()
        }

        binding.enteredClose.setOnClickListener {
            viewModel.onEnteredCloseClicked()
        }

        // Stops the lottery animation and cancels the pending winner reveal before telling the
        // view model, so the reveal cannot run after closing.
        binding.winedClose.setOnClickListener {
            binding.winner.stopLottery()
            winedCallbackRunnable?.let {
                removeCallbacks(it)
                winedCallbackRunnable = null
            }
            viewModel.onWinedCloseClicked()
        }
    }

    /**
     * Both keyboard helpers return null when no insets controller is available for the view, and
     * nothing else happens.
     */
    private fun showKeyboard(view: View) =
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())

    private fun hideKeyboard(view: View) =
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())

    private fun startLottery(winnersCount: Int, winners: List<String>) {
        binding.winner.isVisible = true
        binding.winner.resetLottery()

        if (winnersCount > 1 && winners.size > 1) {
            binding.winner.isVisible = false
            binding.winnerListContainer.isVisible = true

            binding.winnerList.removeAllViews()

            val visibleWinnerCount = minOf(winnersCount, winners.size)
            for (index in 0 until visibleWinnerCount) {
                val winnerName = winners.getOrNull(index).orEmpty()
                val textView = OrderedTextView(context)
                textView.setOrderedText(index + 1, winnerName)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.fw_livestream_player__giveaway_winner_item_height),
                )
                textView.layoutParams = layoutParams
                binding.winnerList.addView(textView)
            }
        } else {
            binding.winner.startLotteryWithoutAnimation(winners)
            binding.winnerListContainer.isVisible = false
        }
    }

    /**
     * Computes the centered position of the entry card inside the parent and, with the keyboard
     * open, a raised position; nothing changes while the card is hidden or the parent has no size
     * yet.
     */
    private fun updateGiveawayPosition(isKeyboardOpen: Boolean) {
        when {
            !binding.container.isVisible -> return
        }
        val parentView = parent as? View ?: return
        val containerWidth = parentView.width
        val containerHeight = parentView.height

        if (containerWidth <= 0 || containerHeight <= 0) {
            return
        }

        // Laid-out size first, measured size as fallback, so a card measured but not yet laid out
        // can still be placed.
        val modelWidth = binding.container.width.takeIf { it > 0 } ?: binding.container.measuredWidth
        val modelHeight = binding.container.height.takeIf { it > 0 } ?: binding.container.measuredHeight

        // An unmeasured card resets all offsets to zero, putting it at the parent's top-left until
        // a later pass.
        if (modelWidth <= 0 || modelHeight <= 0) {
            centerX = 0f
            centerY = 0f
            keyboardOpenX = 0f
            keyboardOpenY = 0f
            return
        }

        // Negative values are clamped to zero, so a card larger than its parent is pinned at the
        // top-left.
        centerX = ((containerWidth - modelWidth) / 2f).coerceAtLeast(0f)
        centerY = ((containerHeight - modelHeight) / 2f).coerceAtLeast(0f)
        keyboardOpenX = centerX
        keyboardOpenY = centerY

        if (isKeyboardOpen) {
            val keyboardHeight = getKeyboardHeight().coerceIn(0, containerHeight)
            // No inset, or an inset as tall as the parent, leaves the card centered.
            if (keyboardHeight == 0 || keyboardHeight >= containerHeight) {
                keyboardOpenX = centerX
                keyboardOpenY = centerY
                return
            }

            val keyboardRatio = keyboardHeight.toFloat() / containerHeight.toFloat()
            // A keyboard covering at least IME_TRANSITION_THRESHOLD_RATIO of the parent also
            // leaves the card centered.
            if (keyboardRatio >= IME_TRANSITION_THRESHOLD_RATIO) {
                keyboardOpenX = centerX
                keyboardOpenY = centerY
                return
            }

            keyboardOpenX = centerX
            // Keep the model's bottom above the keyboard top (no overlap).
            val keyboardTopY = containerHeight - keyboardHeight
            // Example: parent 2000 px high, card 600 px, keyboard 800 px; the keyboard top is at
            // 1200, the card may start no lower than 600 minus the extra margin, and keyboardOpenY
            // is the smaller of that and centerY 700.
            val maxAllowedTop = keyboardTopY - modelHeight - keyboardExtraMarginPx
            val targetY = if (maxAllowedTop < 0f) 0f else maxAllowedTop
            // minOf only ever moves the card up from its centered position.
            keyboardOpenY = minOf(centerY, targetY)
        }
    }

    /**
     * Moves the card by setting its absolute x and y inside this view, choosing the keyboard pair
     * or the centered pair.
     */
    private fun updatePosition(isKeyboardOpen: Boolean) {
        binding.container.y = if (isKeyboardOpen) keyboardOpenY else centerY
        binding.container.x = if (isKeyboardOpen) keyboardOpenX else centerX
    }

    /**
     * Reads the bottom IME inset of the root window; if that throws, it falls back to a third of
     * the parent height, or 0 when the parent has no height.
     */
    private fun getKeyboardHeight(): Int {
        return try {
            val insets = ViewCompat.getRootWindowInsets(rootView)
            val imeInsets = insets?.getInsets(WindowInsetsCompat.Type.ime())
            imeInsets?.bottom ?: 0
        } catch (@Suppress("SwallowedException", "TooGenericExceptionCaught") e: Exception) {
            val parentHeight = parent?.let { (it as? View)?.height } ?: 0
            if (parentHeight > 0) {
                parentHeight / 3
            } else {
                0
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keep the wined container's layout transition from animating its parent views.
        (binding.winedContainer.layoutTransition as? LayoutTransition)
            ?.setAnimateParentHierarchy(false)
    }

    /**
     * Drops a pending winner reveal so it does not run on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        winedCallbackRunnable?.let {
            removeCallbacks(it)
            winedCallbackRunnable = null
        }
    }

    /**
     * An aspect ratio above 1 counts as landscape; only a flip between orientations resets the
     * offsets, schedules a recheck and resizes the containers to parentWidth.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float, parentWidth: Int) {
        val landScapeOrientation = aspectRatio > 1f
        if (landScapeOrientation != isLandScape) {
            isLandScape = landScapeOrientation
            centerY = 0f
            centerX = 0f
            keyboardOpenX = 0f
            keyboardOpenY = 0f
            needsPositionRecalculation = true
            scheduleImeRecheck()
            setContainerWidthByOrientation(parentWidth)
        }
    }

    /**
     * A pending recalculation is taken only on a pass where the bounds changed, and is then posted
     * so the card's new size is final; all other passes place the card at once, keeping the flag
     * set until such a pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (needsPositionRecalculation && changed) {
            needsPositionRecalculation = false
            post {
                updateGiveawayPosition(isKeyboardOpen)
                updatePosition(isKeyboardOpen)
            }
        } else {
            updateGiveawayPosition(isKeyboardOpen)
            updatePosition(isKeyboardOpen)
        }
    }

    /**
     * Stops the keyboard state observer when the DI scope is unbound.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    /**
     * Same reset as an aspect-ratio flip without resizing the containers; the card is placed again
     * on a later layout that changed its bounds.
     */
    fun onScreenOrientationChanged() {
        centerY = 0f
        centerX = 0f
        keyboardOpenX = 0f
        keyboardOpenY = 0f
        needsPositionRecalculation = true
        scheduleImeRecheck()
    }

    /**
     * Only the first touch of a gesture reaches the view model, with the current keyboard state;
     * its result decides whether the view takes the gesture, and returning false leaves the rest
     * to other views.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.onTouched(isKeyboardOpen)
            }
            else -> false
        }
    }

    fun requestCollapse() {
        viewModel.onCollapse()
    }

    fun toggleCollapse() {
        viewModel.toggleCollapse()
    }

    /**
     * Runs the animated lottery; per-winner callbacks are forwarded only when more than one winner
     * will be shown, and completion is delayed by LOTTERY_DELAY_TIME_START so the last pick can be
     * seen before onWinedListener runs.
     */
    private fun startLottery(
        winnersCount: Int,
        winners: List<String>,
        onWinnerSelected: ((Int, String) -> Unit)? = null,
        onWinedListener: (() -> Unit)? = null,
    ) {
        binding.winner.isVisible = true
        binding.winner.resetLottery()

        // Each completion replaces any earlier pending reveal, so at most one is queued; the
        // runnable clears the field after it runs.
        val onWined: () -> Unit = {
            winedCallbackRunnable?.let { removeCallbacks(it) }
            winedCallbackRunnable = Runnable {
                onWinedListener?.invoke()
                winedCallbackRunnable = null
            }
            winedCallbackRunnable?.let { postDelayed(it, LOTTERY_DELAY_TIME_START) }
        }

        // Shown winners are capped by both the requested count and the names given; for example 3
        // requested with 2 names shows 2.
        val allWinnerCount = min(winnersCount, winners.size)

        binding.winner.startLotteryWithAnimation(
            winners,
            allWinnerCount,
            { index, winner ->
                if (allWinnerCount > 1) { // not animation for single winner, only for multiple winners
                    onWinnerSelected?.invoke(index, winner)
                }
            },
            onWined,
        )
    }

    internal companion object {
        private const val MODULE_SHOW_TIMEOUT = 10000L
        private const val LANDSCAPE_WIDTH_RATIO = 0.43133047f
        private const val PORTRAIT_WIDTH_RATIO = 0.9348837f
        private const val LOTTERY_DELAY_TIME_START = 1500L
        private const val KEYBOARD_EXTRA_MARGIN_DP = 0f
        private const val IME_TRANSITION_THRESHOLD_RATIO = 0.8f
        private const val IME_RECHECK_DELAY_MS = 100L
        private val ITEM_ANIM_TRANSLATION_Y = 80f
        private const val ITEM_ANIM_DURATION = 600L
        private val ITEM_ANIM_OVERSHOOT = 0.6f
    }
}
