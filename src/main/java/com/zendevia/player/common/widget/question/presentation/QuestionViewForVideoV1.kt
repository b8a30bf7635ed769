/*
 * A FrameLayout widget that shows a question overlay on video, takes a typed answer and an email,
 * and mirrors a view model's state. init must run once the view sits under a lifecycle owner: it
 * binds the DI scope, wires click, text and keyboard listeners into the view model, then collects
 * uiAction and uiState in the owner's lifecycleScope. State updates toggle child visibility and
 * enabled flags, and fire the callbacks only when isVisible or isActive flips. onLayout caches the
 * container's starting and centered positions once, then moves it and tints the background by
 * isActive; onScreenOrientationChanged clears that cache.
 */
package com.zendevia.player.common.widget.question.presentation

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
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
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionForVideoBinding
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.questionFeatureScopeV1
import com.zendevia.uikit.R
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.launch

@Suppress("LongParameterList", "TooManyFunctions")
class QuestionViewForVideoV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    override val view: View = this
    /**
     * Each view instance builds its own scope, and its scopeId goes into the view model key, so
     * two views sharing one ViewModelStoreOwner get separate view models.
     */
    override val scope: DiScope = questionFeatureScopeV1()

    internal val binding = FwPlayerCommonViewQuestionForVideoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Last isActive and isVisible seen from uiState, kept so the callbacks fire only on a change;
     * both start false, so a first state with both false fires neither callback.
     */
    internal var isActive = false
    internal var isVisible = false

    // view model resolved from the DI scope and stored in the nearest ViewModelStoreOwner
    private val viewModel: QuestionViewModelV1 by SynchronizedLazyImpl({
        val key = createKey("", QuestionViewModelV1::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // Resolved lazily on first access, so this throws then if the view is not yet in a
        // hierarchy with a ViewModelStoreOwner.
        val owner = view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        // The factory gets the owner's default creation extras when the owner offers them, and
        // empty extras otherwise.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, factory, extras)
            .get(key.getViewModelKey(scope.scopeId), QuestionViewModelV1::class)
    }, null)

    /**
     * Looked up in the scope on first use; throws if the scope has no KeyboardUtils binding.
     */
    private val keyboardUtils: KeyboardUtils by SynchronizedLazyImpl({
        val key = createKey("", KeyboardUtils::class.java)
        (scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type " + KeyboardUtils::class.java)) as KeyboardUtils
    }, null)

    /**
     * Cached container coordinates where 0 means not yet measured, so a real coordinate of exactly
     * 0 is re-read on every layout pass.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var initialY = 0f
    private var initialX = 0f

    /**
     * Evaluates to null when the view has no insets controller, and then nothing is hidden.
     */
    internal fun hideKeyboard(view: View) =
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())

    fun init(
        onOpened: (Boolean) -> Unit = {},
        onVisibilityChanged: (Boolean) -> Unit = {},
        onQuestionAnswered: (QuestionAnswerTracking) -> Unit
    ) {
        // Throws if the view is not under a LifecycleOwner, so init must be called after
        // attachment.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")

        // The scope is bound before setupUi, because setupUi's first access pulls keyboardUtils
        // and viewModel from it.
        bindDiToViewLifecycle()
        setupUi()

        // Both collectors live as long as the owner's lifecycleScope; every call to init launches
        // another pair, and each pair invokes the callbacks again.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { action ->
                when (action) {
                    QuestionUiAction.HideKeyboard -> hideKeyboard(this@QuestionViewForVideoV1)
                    QuestionUiAction.ClearEmail -> binding.email.text.clear()
                    QuestionUiAction.ClearAnswer -> binding.answer.text.clear()
                    // InputTimeout needs no view work here.
                    QuestionUiAction.InputTimeout -> Unit
                    is QuestionUiAction.NotifyQuestionAnswered -> onQuestionAnswered(action.payload)
                    // The V1 view model sends no show, hide or terms actions.
                    QuestionUiAction.HideQuestion, QuestionUiAction.ShowQuestion, is QuestionUiAction.OpenTermsAndConditions -> Unit
                }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            // Example: stored false and state true calls onVisibilityChanged(true) and then stores
            // true; a repeat of true calls nothing.
            viewModel.uiState.collect { state ->
                if (isVisible != state.isVisible) {
                    onVisibilityChanged(state.isVisible)
                }
                isVisible = state.isVisible

                if (isActive != state.isActive) {
                    onOpened(state.isActive)
                }
                isActive = state.isActive

                binding.root.isVisible = state.isVisible

                when {
                    // Collapsed shows only the thanks view and hides every input, whatever the
                    // individual visibility flags say.
                    state.isCollapsed -> {
                        binding.thanks.isVisible = true

                        binding.prompt.isVisible = false
                        binding.enterEmail.isVisible = false
                        binding.answer.isVisible = false
                        binding.email.isVisible = false
                        binding.submit.isVisible = false
                        binding.send.isVisible = false
                    }

                    else -> {
                        binding.thanks.isVisible = false
                        binding.prompt.text = state.questionPrompt
                        binding.prompt.isVisible = state.isQuestionPromptVisible
                        binding.enterEmail.isVisible = state.isEmailPromptVisible
                        binding.answer.isVisible = state.isAnswerInputVisible
                        binding.email.isVisible = state.isEmailInputVisible
                        binding.submit.isVisible = state.isSubmitVisible
                        binding.send.isVisible = state.isSendVisible
                    }
                }

                // Enabled flags are applied in both branches, even when the buttons are hidden.
                binding.submit.isEnabled = state.isSubmitEnable
                binding.send.isEnabled = state.isSendEnable
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun setupUi() {
        // getActivity may yield null, and then keyboard visibility is never reported to the view
        // model.
        getActivity()?.let { activity ->
            keyboardUtils.observerKeyboardStateChanges(
                activity = activity,
                listener = { isShowing ->
                    viewModel.onKeyboardVisibilityChanged(isKeyboardVisible = isShowing)
                }
            )
        }
        binding.submit.setOnClickListener { viewModel.onSubmitClicked() }
        binding.send.setOnClickListener { viewModel.onSendClicked() }

        // Every edit sends the whole text; a ClearAnswer action that clears the field therefore
        // also sends an empty answer.
        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAnswerChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Same as the answer field; ClearEmail also sends an empty email through here.
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Called only from onLayout, so a change in isActive shows up in the overlay color and
     * position on the next layout pass.
     */
    private fun updateOverlayColor(isActive: Boolean) =
        if (isActive) {
            binding.root.setBackgroundResource(R.color.fw__gnt_black_50)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

    // adjust positions for different state
    private fun updatePosition(isActive: Boolean) {
        binding.container.y = if (isActive) centerY else initialY
        binding.container.x = if (isActive) centerX else initialX
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // don't animate the parent hierarchy on layout changes
        binding.container.layoutTransition?.setAnimateParentHierarchy(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Assumes the parent is a View; its width is used for horizontal centering.
        val viewWidth = (parent as View).width

        // store initial position
        if (initialY == 0f) {
            initialY = binding.container.y
        }

        // halfway between the top and the initial position
        if (centerY == 0f) {
            // Example: a container at y = 800 gives centerY = 400, halfway up to the top.
            centerY = (binding.container.y / 2)
        }

        // store initial position
        if (initialX == 0f) {
            initialX = binding.container.x
        }

        // place container in the middle horizontally
        if (centerX == 0f && binding.container.width != 0) {
            // Example: parent width 1080 and container width 600 give centerX = (1080 - 600) / 2 =
            // 240.
            centerX = (viewWidth - binding.container.width) / 2f
        }

        updatePosition(isActive)
        updateOverlayColor(isActive)
    }

    override fun onScopeUnBinding() {
        // Releases the keyboard observer started in setupUi when the DI scope unbinds.
        keyboardUtils.destroy()
    }

    /**
     * Only clears the cache; the new positions are read on the next onLayout.
     */
    fun onScreenOrientationChanged() {
        initialY = 0f
        centerY = 0f
        initialX = 0f
        centerX = 0f
    }

    /**
     * ACTION_DOWN returns the view model's answer, and if that is false no later events of the
     * gesture reach this view; every other action returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> viewModel.onTouched()
            else -> false
        }
}
