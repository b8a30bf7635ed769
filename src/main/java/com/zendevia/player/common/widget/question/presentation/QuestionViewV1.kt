/*
 * Shows a question card with answer and email inputs, forwards what the user does to
 * QuestionViewModelV1, and redraws itself from that view model's state. The host must call init
 * once the view is attached to a tree that has a LifecycleOwner. init binds the DI scope, wires
 * the input listeners, then starts two collectors: one runs one-off actions and one applies UI
 * state. The isActive state is kept in a field that onLayout reads to move the container between
 * saved positions and to switch the background overlay. Keyboard visibility and touches are also
 * sent to the view model, and keyboardUtils is released when the scope unbinds.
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
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.getActivity
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.databinding.FwPlayerCommonViewQuestionBinding
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.questionFeatureScopeV1
import com.zendevia.uikit.util.KeyboardUtils
import kotlinx.coroutines.launch

class QuestionViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs),
    ViewScopeComponent {

    /**
     * Gives the DI helpers this view as the starting point, for example when
     * findNearestViewModelStoreOwner walks up from it.
     */
    override val view = this

    override val scope: DiScope = questionFeatureScopeV1()

    // Resolves the view model through the scope's factory, stored in the nearest ViewModelStoreOwner
    private val viewModel: QuestionViewModelV1 by SynchronizedLazyImpl<QuestionViewModelV1>({
        val key = createKey("", QuestionViewModelV1::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
        // Passes the owner's default creation extras to the factory when it has them, and empty
        // extras otherwise.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The key includes the scope id, so the same owner and scope reuse one view model, while a
        // different scope id gets its own.
        ViewModelProvider(owner.viewModelStore, factory, extras)[
            key.getViewModelKey(scope.scopeId),
            QuestionViewModelV1::class.java,
        ]
    }, null)

    /**
     * Resolved from the scope on first use and throws IllegalStateException if the scope provides
     * nothing; setupUi (only when an activity is found) or onScopeUnBinding may be that first use.
     */
    private val keyboardUtils: KeyboardUtils by SynchronizedLazyImpl<KeyboardUtils>({
        val key = createKey("", KeyboardUtils::class.java)
        val value: KeyboardUtils? = scope.provideOrNull(key, ParametersHolder())
        value ?: throw IllegalStateException("No value found for type ${KeyboardUtils::class.java}")
    }, null)

    private val binding =
        FwPlayerCommonViewQuestionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last isActive received from state; onLayout reads it, so a layout pass started by
     * requestLayout applies the new value.
     */
    private var isActive = false

    /**
     * Last visibility received from state, used to fire onVisibilityChanged only on a change; it
     * starts false, so a first state that is hidden fires nothing.
     */
    private var isVisible = false

    /**
     * Filled in by onLayout, where 0 means "not yet captured"; a container that really sits at 0
     * is read again on each layout.
     */
    private var initialX = 0.toFloat()
    private var centerX = 0.toFloat()
    private var initialY = 0.toFloat()
    private var centerY = 0.toFloat()

    fun init(
        widthPercentage: Float = 1f,
        onOpened: (isOpened: Boolean) -> Unit = {},
        onVisibilityChanged: (isVisible: Boolean) -> Unit = {},
        onQuestionAnswered: (questionAnswerTracking: QuestionAnswerTracking) -> Unit,
    ) {
        // Throws if init runs before the view is attached under a LifecycleOwner.
        val lifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }

        // Must run before setupUi, which reaches keyboardUtils and viewModel through the scope.
        bindDiToViewLifecycle()

        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            },
        )

        setupUi()

        // Both collectors live in the owner's lifecycleScope and stop when that scope is
        // cancelled.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { action ->
                when (action) {
                    QuestionUiAction.ClearAnswer -> {
                        binding.answer.text.clear()
                    }

                    QuestionUiAction.ClearEmail -> {
                        binding.email.text.clear()
                    }

                    QuestionUiAction.HideKeyboard -> {
                        hideKeyboard(this@QuestionViewV1)
                    }

                    // Timeout actions need no change in this view.
                    QuestionUiAction.InputTimeout -> Unit
                    // The V1 view model sends no show, hide or terms actions.
                    QuestionUiAction.HideQuestion, QuestionUiAction.ShowQuestion, is QuestionUiAction.OpenTermsAndConditions -> Unit
                    is QuestionUiAction.NotifyQuestionAnswered -> {
                        onQuestionAnswered(action.payload)
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { result ->
                if (isVisible != result.isVisible) {
                    onVisibilityChanged(result.isVisible)
                }
                isVisible = result.isVisible

                // Callbacks fire only on transitions, and requestLayout makes onLayout move the
                // container and redraw the overlay; the field is set below before that later
                // layout pass runs.
                if (isActive != result.isActive) {
                    onOpened(result.isActive)
                    requestLayout()
                }
                isActive = result.isActive

                binding.root.visibility = if (result.isVisible) View.VISIBLE else View.GONE

                // In the collapsed state only the thanks text is shown, whatever the other
                // visibility flags say.
                if (result.isCollapsed) {
                    binding.thanks.visibility = View.VISIBLE
                    binding.prompt.visibility = View.GONE
                    binding.enterEmail.visibility = View.GONE
                    binding.answer.visibility = View.GONE
                    binding.email.visibility = View.GONE
                    binding.submit.visibility = View.GONE
                    binding.send.visibility = View.GONE
                } else {
                    binding.thanks.visibility = View.GONE
                    binding.prompt.text = result.questionPrompt
                    binding.prompt.visibility = if (result.isQuestionPromptVisible) View.VISIBLE else View.GONE
                    binding.enterEmail.visibility = if (result.isEmailPromptVisible) View.VISIBLE else View.GONE
                    binding.answer.visibility = if (result.isAnswerInputVisible) View.VISIBLE else View.GONE
                    binding.email.visibility = if (result.isEmailInputVisible) View.VISIBLE else View.GONE
                    binding.submit.visibility = if (result.isSubmitVisible) View.VISIBLE else View.GONE
                    binding.send.visibility = if (result.isSendVisible) View.VISIBLE else View.GONE
                }

                // Enabled states are applied in both branches, even while the buttons are hidden.
                binding.submit.isEnabled = result.isSubmitEnable
                binding.send.isEnabled = result.isSendEnable
            }
        }
    }

    /**
     * Hides the soft keyboard through the window insets controller, and does nothing when no
     * controller is returned.
     */
    private fun hideKeyboard(view: View) = view.let {
        ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun setupUi() {
        // Keyboard changes are observed only when an activity can be found from this view.
        val activity = getActivity()
        activity?.also {
            keyboardUtils.observerKeyboardStateChanges(activity) {
                viewModel.onKeyboardVisibilityChanged(it)
            }
        }

        binding.submit.setOnClickListener {
            viewModel.onSubmitClicked()
        }

        binding.send.setOnClickListener {
            viewModel.onSendClicked()
        }

        binding.answer.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Sends the whole text on every change, including clears done by ClearAnswer, which
            // report an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onAnswerChanged(s.toString())
            }
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEmailChanged(s.toString())
            }
        })
    }

    /**
     * Uses a color resource as the background while active and a transparent background otherwise.
     */
    private fun updateOverlayColor(isActive: Boolean) {
        if (isActive) {
            binding.root.setBackgroundResource(com.zendevia.uikit.R.color.fw__gnt_black_50)
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Snaps the container straight to the centered or resting position captured in onLayout.
     */
    private fun updatePosition(isActive: Boolean) {
        binding.container.y = if (isActive) {
            centerY
        } else {
            initialY
        }

        binding.container.x = if (isActive) {
            centerX
        } else {
            initialX
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Keeps the container's layout transitions from animating its parents; nothing happens if
        // the container has no transition.
        binding.container.layoutTransition?.setAnimateParentHierarchy(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Assumes the parent is a View; its width is the span used to center the container
        // horizontally.
        val screenWidth = (parent as View).width
        if (initialY == 0f) {
            initialY = binding.container.y
        }

        if (centerY == 0f) {
            // The centered y is half the first resting y, so a container at y=800 moves to y=400
            // when active.
            centerY = (binding.container.y / 2f)
        }

        if (initialX == 0f) {
            initialX = binding.container.x
        }

        // Waits until the container has a width; for example, a parent 1080 wide and a container
        // 600 wide give centerX = (1080 - 600) / 2 = 240.
        if (centerX == 0f && binding.container.width != 0) {
            centerX = (screenWidth - binding.container.width) / 2f
        }

        // Runs on every layout, so the position and overlay always follow the latest isActive.
        updatePosition(isActive)
        updateOverlayColor(isActive)
    }

    /**
     * Releases the keyboard observer that setupUi registered once the DI scope unbinds.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN asks the view model, and its result decides whether this view takes the
        // gesture; every other event returns false.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                return viewModel.onTouched()
            }
            else -> false
        }
    }
}
