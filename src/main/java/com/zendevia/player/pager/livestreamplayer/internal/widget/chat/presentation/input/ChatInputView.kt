/*
 * A chat input bar for the livestream player that swaps between an idle look (emoji button, single
 * line) and a focused look (send button, keyboard shown, multi-line) and hands typed text to
 * ChatInputViewModel. Callers must call init once the view sits in a view tree with a
 * LifecycleOwner. init wires the input listeners, collects the view model's actions and UI state
 * on lifecycleScope, and watches keyboard visibility. Focus changes on the text field drive the
 * button swap, padding and keyboard, while the keyboard closing clears focus and so feeds back
 * into that same focus handler.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.getActivity
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerChatInputViewBinding
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch

internal class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    private var emojiClickListener: OnEmojiClickListener? = null
    private var focusChangedListener : OnFocusChangedListener? = null
    private var onMessageSent: (() -> Unit)? = null

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    private val binding: FwLivestreamPlayerChatInputViewBinding =
        FwLivestreamPlayerChatInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val viewModel by lazyViewModel<ChatInputViewModel>()
    private val keyboardUtils by lazyInject<KeyboardUtils>()

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(binding.etChatInput, 0)
    }

    /**
     * Blank text is still passed to the view model, which may answer with ShowEmptyMessageError.
     * onMessageSent fires only for non-blank text, and the field is cleared in both cases. For
     * example, "  " reaches onSendClicked, triggers no callback, and the field is emptied.
     */
    private fun sendMessage() {
        val message = binding.etChatInput.text?.toString() ?: ""
        viewModel.onSendClicked(message)
        if (message.isNotBlank()) {
            onMessageSent?.invoke()
        }
        binding.etChatInput.text?.clear()
    }

    private fun toMultipleLines(editText: EditText) {
        editText.ellipsize = null
        editText.isSingleLine = false
    }

    /**
     * Only an empty field collapses, so a typed draft keeps its multi-line layout after the
     * keyboard closes.
     */
    private fun toSingleLineIfNoText(editText: EditText) {
        if (editText.text.isEmpty()) {
            editText.ellipsize = TextUtils.TruncateAt.END
            editText.isSingleLine = true
        }
    }

    /**
     * Only the end padding changes, to one of two uikit dimensions picked by focus. Start, top and
     * bottom padding are kept.
     */
    private fun updateChatInputFocusedPadding(editText: AppCompatEditText, hasFocus: Boolean) {
        val endPadding = editText.resources.getDimensionPixelSize(if (hasFocus) com.zendevia.uikit.R.dimen.fw__space_normal else com.zendevia.uikit.R.dimen.fw__padding_36)
        editText.setPaddingRelative(
            editText.paddingStart,
            editText.paddingTop,
            endPadding,
            editText.paddingBottom
        )
    }

    /**
     * Focus is cleared CLEAR_FOCUS_DELAY ms later on the view's handler. The focus listener set in
     * init then runs, hiding the keyboard and bringing the emoji button back.
     */
    fun clearInputFocus() {
        binding.etChatInput.postDelayed({
            binding.etChatInput.clearFocus()
        }, CLEAR_FOCUS_DELAY)
    }

    /**
     * Throws IllegalStateException when no LifecycleOwner is found, for example when the view is
     * not yet attached.
     */
    fun init(onMessageSent: (() -> Unit)? = null) {
        val lifecycleOwner =
            checkNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }

        // This runs before any line below touches viewModel or keyboardUtils.
        bindDiToViewLifecycle()

        // Focus swaps the emoji and send buttons, opens or closes the keyboard and adjusts
        // padding. The external OnFocusChangedListener is told last.
        binding.etChatInput.setOnFocusChangeListener { _, hasFocus ->
            binding.ivEmoji.visibility = if (hasFocus) View.GONE else View.VISIBLE
            binding.tvSendMessage.visibility = if (hasFocus) View.VISIBLE else View.GONE
            if (hasFocus) showKeyboard() else hideKeyboard()
            updateChatInputFocusedPadding(binding.etChatInput, hasFocus)
            focusChangedListener?.onFocusChanged(hasFocus)
        }
        binding.tvSendMessage.setOnSingleClick {
            sendMessage()
        }
        binding.ivEmoji.setOnClickListener {
            emojiClickListener?.onClick()
        }
        // Handles the IME Send action or a hardware Enter key-down. Returning true marks the event
        // as handled, and other actions, including the Enter key-up, fall through as unhandled.
        binding.etChatInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                sendMessage()
                true
            } else {
                false
            }
        }

        this.onMessageSent = onMessageSent

        lifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { action ->
                if (action == ChatInputViewModel.Action.ShowEmptyMessageError) {
                    Toast.makeText(
                        context, R.string.fw_livestream_player__empty_message_error, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.root.visibility = if (state.isVisible) View.VISIBLE else View.GONE
                // A null username falls back to the default string, which is then formatted into
                // the hint.
                val username = state.username ?: context.getString(R.string.fw_livestream_player__default_username)
                binding.etChatInput.hint = context.getString(R.string.fw_livestream_player__chat_input_hint, username)
            }
        }

        // Collapse the input to a single line when the keyboard is hidden, expand it when shown
        getActivity()?.run {
            keyboardUtils.observerKeyboardStateChanges(this) { isKeyboardVisible ->
                if (isKeyboardVisible.not()) {
                    // This clears focus from whichever child holds it, which fires the text
                    // field's focus listener.
                    clearFocus()
                    toSingleLineIfNoText(binding.etChatInput)
                } else {
                    toMultipleLines(binding.etChatInput)
                }
            }
        }
    }

    /**
     * Releases the keyboard observer registered in init.
     */
    override fun onScopeUnBinding() {
        keyboardUtils.destroy()
    }

    fun setOnEmojiClickListener(emojiClickListener: OnEmojiClickListener) {
        this.emojiClickListener = emojiClickListener
    }

    /**
     * This overload takes a different type from View.setOnFocusChangeListener, so it only stores
     * the callback and leaves the view's own focus handling untouched.
     */
    fun setOnFocusChangeListener(focusChangedListener: OnFocusChangedListener) {
        this.focusChangedListener = focusChangedListener
    }

    interface OnEmojiClickListener {
        fun onClick()
    }

    interface OnFocusChangedListener {
        fun onFocusChanged(focus: Boolean)
    }

    companion object {
        /**
         * Delay in milliseconds used by clearInputFocus.
         */
        private const val CLEAR_FOCUS_DELAY = 100L
    }

}
