/*
 * A livestream chat input bar: a text field with a send icon, an emoji panel toggle, an
 * edit-username icon and a dialog for changing the username. `init` must run once the view sits in
 * a tree with a LifecycleOwner and a ViewModelStoreOwner. It wires the click, focus and editor
 * listeners, then launches collectors for `ChatInputViewModel` (toasts, visibility, hint),
 * `UpdateUsernameViewModel` (dialog state) and the shared `UpdateUsernameObserver` config. Focus
 * changes drive the keyboard, the send and edit icons and the end padding, while keyboard
 * visibility switches the field between single and multiple lines. The `dialog` field is shared by
 * `handle`, `createDialog`, `updateDialog` and the lifecycle `finally` block.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.getActivity
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerChatInputViewV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameObserver
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation.UpdateUsernameViewModel
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Also acts as a DI view component: its lazily resolved dependencies come from the nearest
 * ViewModelStoreOwner or from `scope`.
 */
internal class ChatInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    companion object {
        /**
         * Milliseconds `clearInputFocus` waits before clearing focus from the text field.
         */
        private const val CLEAR_FOCUS_DELAY = 100L
    }

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout.
     */
    internal val binding: FwLivestreamPlayerChatInputViewV2Binding =
        FwLivestreamPlayerChatInputViewV2Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Resolved on first access, so that access must happen after the view is attached; otherwise
     * `checkNotNull` throws. `ViewModelProvider` returns the instance already stored in the owner,
     * so other views under the same owner share this state.
     */
    internal val viewModel: ChatInputViewModel by SynchronizedLazyImpl({
        val key = createKey("", ChatInputViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = checkNotNull(view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        ViewModelProvider(owner, factory)[ChatInputViewModel::class.java]
    }, null)

    /**
     * Looked up from `scope` on first access; throws via `error` if the scope yields nothing for
     * the key.
     */
    private val keyboardUtils: KeyboardUtils by SynchronizedLazyImpl({
        val key = createKey("", KeyboardUtils::class.java)
        (scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${KeyboardUtils::class.java}")) as KeyboardUtils
    }, null)

    private var focusChangedListener: OnFocusChangedListener? = null

    /**
     * Resolved the same way as `viewModel`, against the same nearest ViewModelStoreOwner.
     */
    internal val updateUsernameViewModel: UpdateUsernameViewModel by SynchronizedLazyImpl({
        val key = createKey("", UpdateUsernameViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val owner = checkNotNull(view.findNearestViewModelStoreOwner()) {
            "Cannot find ViewModelStoreOwner"
        }
        ViewModelProvider(owner, factory)[UpdateUsernameViewModel::class.java]
    }, null)

    /**
     * The username dialog currently on screen, or null. Set by `createDialog`, cleared by `handle`
     * when the state hides it, and cleared by the `finally` block when collection ends.
     */
    private var dialog: Dialog? = null

    /**
     * Stored by `observeViewStatus` so `sendMessage` can call it after a successful, non-blank
     * send.
     */
    private var onMessageSent: (() -> Unit)? = null

    override fun bindDi(id: String) {
        super.bindDi(id)
    }

    override fun bindDiToViewLifecycle(owner: LifecycleOwner) {
        super.bindDiToViewLifecycle(owner)
    }

    override fun unbindDi() {
        super.unbindDi()
    }

    /**
     * The clear happens about 100 ms later on the field's handler. Clearing focus fires the focus
     * listener, which hides the keyboard and the send icon.
     */
    fun clearInputFocus() {
        binding.etChatInput.postDelayed(
            {
                binding.etChatInput.clearFocus()
            },
            CLEAR_FOCUS_DELAY
        )
    }

    /**
     * Initializes the view state and observers.
     *
     * @param onMessageSent Invoked after a non-blank message has been sent
     * @param onEmojiSent Invoked when an emoji is sent
     */
    fun init(
        onMessageSent: (() -> Unit)? = null,
        onEmojiSent: (() -> Unit)? = null
    ) {
        // Throws if the view is not yet attached to a tree that has a LifecycleOwner; all
        // collectors below are scoped to that owner.
        val owner = checkNotNull(this.findViewTreeLifecycleOwner()) {
            "Cannot find LifecycleOwner"
        }
        bindDiToViewLifecycle()
        observeViewStatus(onMessageSent, onEmojiSent)
        observeStatusEvents(owner)
        observeKeyboardStatus()
        observeUpdateUsername(owner)
    }

    fun setOnFocusChangeListener(listener: OnFocusChangedListener) {
        this.focusChangedListener = listener
    }

    override fun onScopeUnBinding() {
        // Reading `keyboardUtils` here resolves it from `scope` if `init` never touched it.
        keyboardUtils.destroy()
    }

    private fun observeViewStatus(
        onMessageSent: (() -> Unit)?,
        onEmojiSent: (() -> Unit)?
    ) {
        // Edit-username icon shows only while focused and while the shared config allows editing.
        // The external listener is told last, after the keyboard and padding have been updated.
        binding.etChatInput.setOnFocusChangeListener { _, hasFocus ->
            updateEditUsernameVisibility(
                hasFocus && UpdateUsernameObserver.updateUsernameConfigFlow.value.isEditable
            )
            updateIvSendMessageVisibility(hasFocus)
            if (hasFocus) {
                showKeyboard()
            } else {
                hideKeyboard()
            }

            updateChatInputFocusedPadding(binding.etChatInput, hasFocus)
            focusChangedListener?.onFocusChanged(hasFocus)
        }

        binding.ivSendMessage.setOnSingleClick {
            sendMessage()
        }

        binding.ivEmoji.setOnClickListener {
            binding.emojisView.toggleVisibility()
        }

        binding.ivUpdateUsername.setOnSingleClick {
            updateUsernameViewModel.onUpdateClicked()
        }

        binding.emojisView.init(
            onEmojiSent = {
                onEmojiSent?.invoke()
            },
            onEmojiVisible = {
                updateEmojiVisibility(it)
            }
        )

        // Handles both the IME send action and a hardware Enter key-down. Returning true consumes
        // the event; an Enter key-up or any other action returns false and is left to the default
        // handling.
        binding.etChatInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN
            ) {
                sendMessage()
                return@setOnEditorActionListener true
            }
            false
        }

        // Assigned after the listeners are set, but read only when a send happens.
        this.onMessageSent = onMessageSent
    }

    private fun observeStatusEvents(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            // Collected without `repeatOnLifecycle`, so it stays active while the owner is stopped
            // and ends only when its lifecycleScope is cancelled.
            viewModel.actionFlow.collect { action ->
                when (action) {
                    ChatInputViewModel.Action.ShowEmptyMessageError -> {
                        Toast.makeText(
                            context,
                            R.string.fw_livestream_player__empty_message_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            // Sets the hint as `observeUpdateUsername` does; each reads the other's current value,
            // so whichever emits last writes the same kind of hint.
            viewModel.uiState.collect { state ->
                binding.root.visibility = if (state.isVisible) VISIBLE else GONE
                if (!UpdateUsernameObserver.updateUsernameConfigFlow.value.isHidden) {
                    val username = state.username
                        ?: context.getString(R.string.fw_livestream_player__default_username)
                    binding.etChatInput.hint = context.getString(
                        R.string.fw_livestream_player__chat_input_hint,
                        username
                    )
                } else {
                    binding.etChatInput.hint = ""
                }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            try {
                // Collects only while at least STARTED and restarts on each return to STARTED.
                // `repeatOnLifecycle` returns once the lifecycle is destroyed, which leads into
                // the `finally` block.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    updateUsernameViewModel.uiStatesFlow.collect { state ->
                        handle(state.dialogState)
                    }
                }
            } finally {
                // The window goes away when the lifecycle ends, so it does not outlive the activity.
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    private fun sendMessage() {
        val message = binding.etChatInput.text?.toString().orEmpty()
        // The view model decides whether the message counts as sent; its Boolean result gates both
        // the callback and the clearing.
        val messageSent = viewModel.onSendClicked(message)
        if (messageSent) {
            // A whitespace-only message that the view model accepts still clears the field but
            // does not call `onMessageSent`.
            if (message.isNotBlank()) {
                onMessageSent?.invoke()
            }
            binding.etChatInput.text?.clear()
        }
    }

    private fun observeKeyboardStatus() {
        // With no activity, keyboard changes are never observed and the line mode never switches.
        getActivity()?.let { nonNullActivity ->
            keyboardUtils.observerKeyboardStateChanges(nonNullActivity) { isKeyboardVisible ->
                if (!isKeyboardVisible) {
                    // Clears focus inside this view group, which runs the text field's focus
                    // listener and updates the icons, padding and keyboard.
                    clearFocus()
                    binding.etChatInput.toSingleLineIfNoText()
                } else {
                    binding.etChatInput.toMultipleLines()
                }
            }
        }
    }

    private fun EditText.toMultipleLines() {
        // Ellipsizing is removed before leaving single-line mode so that wrapped text is not
        // truncated.
        ellipsize = null
        setSingleLine(false)
    }

    // Collapses the input back to a single ellipsized line only when nothing was typed
    private fun EditText.toSingleLineIfNoText() {
        if (text.isEmpty()) {
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
        }
    }

    /**
     * Uses this view's window token; nothing happens if the input service is unavailable.
     */
    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(binding.etChatInput, 0)
    }

    /**
     * The emoji panel takes the place of the text field and the emoji icon, and the two swap back
     * when the panel closes.
     */
    private fun updateEmojiVisibility(visible: Boolean) {
        binding.emojisView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.etChatInput.visibility = View.GONE
            binding.ivEmoji.visibility = View.GONE
        } else {
            binding.etChatInput.visibility = View.VISIBLE
            binding.ivEmoji.visibility = View.VISIBLE
        }

        if (visible) {
            // Focus is dropped only on show, so the keyboard goes away while emojis are picked.
            clearInputFocus()
        }
    }

    private fun updateIvSendMessageVisibility(visible: Boolean) {
        binding.ivSendMessage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the end padding changes, using the normal spacing when focused and the 36 padding
     * dimension otherwise; start, top and bottom are kept.
     */
    private fun updateChatInputFocusedPadding(
        etChatInput: AppCompatEditText,
        hasFocus: Boolean
    ) {
        val dimen = etChatInput.resources.getDimensionPixelSize(
            if (hasFocus) {
                com.zendevia.uikit.R.dimen.fw__space_normal
            } else {
                com.zendevia.uikit.R.dimen.fw__padding_36
            }
        )

        etChatInput.setPaddingRelative(
            etChatInput.paddingStart,
            etChatInput.paddingTop,
            dimen,
            etChatInput.paddingBottom
        )
    }

    private fun observeUpdateUsername(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            // `collectLatest` cancels handling of an older config when a newer one arrives. The
            // edit icon is hidden here when editing is off, but it is shown again only from the
            // focus listener.
            UpdateUsernameObserver.updateUsernameConfigFlow.collectLatest { state ->
                if (!state.isHidden) {
                    val username = viewModel.uiState.value.username ?: context.getString(
                        R.string.fw_livestream_player__default_username
                    )
                    binding.etChatInput.hint = context.getString(
                        R.string.fw_livestream_player__chat_input_hint,
                        username
                    )
                } else {
                    binding.etChatInput.hint = ""
                }
                if (!state.isEditable) {
                    // Editing being allowed does not show the icon here; only focus does.
                    updateEditUsernameVisibility(false)
                }
            }
        }
    }

    /**
     * Runs on every emission. Hidden state dismisses and forgets the dialog; visible state creates
     * one if none exists; then fields are refreshed. Example: the first emission is visible with
     * error "x", so the dialog is created and `updateDialog` shows "x".
     */
    private fun handle(dialog: UpdateUsernameViewModel.UiState.DialogState) {
        if (!dialog.isVisible) {
            this.dialog?.dismiss()
            this.dialog = null
        } else if (this.dialog == null && dialog.isVisible) {
            createDialog()
        }

        if (dialog.isVisible && this.dialog != null) {
            updateDialog(dialog.currentUsername, dialog.errorMessage, dialog.isSaveEnabled)
        }
    }

    private fun createDialog() {
        // `show()` comes before the `findViewById` calls because the content set through `setView`
        // is inflated when the dialog is first shown.
        AlertDialog.Builder(context)
            .setView(R.layout.fw_livestream_player__dialog_update_username)
            .setOnCancelListener {
                // Cancelling with back or an outside touch reports the same cancel as the Cancel
                // button.
                updateUsernameViewModel.onDialogCancelClicked()
            }
            .create()
            .apply {
                show()
                val etUsername = findViewById<EditText>(R.id.etUsername)
                etUsername.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Each keystroke goes to the view model, whose new state returns through
                        // `handle` to refresh the error text and the Save button.
                        updateUsernameViewModel.onUsernameTextChanged(s.toString())
                    }

                    override fun afterTextChanged(s: Editable) {
                    }
                })
                findViewById<Button>(R.id.btnSave).apply {
                    setOnSingleClick {
                        // Passes the field's current text at click time, not the last value sent
                        // by the watcher.
                        updateUsernameViewModel.onDialogSaveClicked(etUsername.text.toString())
                    }
                }
                findViewById<Button>(R.id.btnCancel).apply {
                    setOnSingleClick {
                        updateUsernameViewModel.onDialogCancelClicked()
                    }
                }
                // Stored so later visible states update this dialog instead of creating another.
                dialog = this
            }
    }

    private fun updateEditUsernameVisibility(visible: Boolean) {
        binding.ivUpdateUsername.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Returns quietly if no dialog exists. Only the hint is set, so text the user has typed is
     * kept across updates.
     */
    private fun updateDialog(currentUsername: String?, errorMessage: String?, isSaveAllowed: Boolean) {
        val currentDialog = dialog ?: return
        val etUsername = currentDialog.findViewById<EditText>(R.id.etUsername)
        etUsername.hint = currentUsername
            ?: context.getString(R.string.fw_livestream_player__default_username)
        val tvError = currentDialog.findViewById<TextView>(R.id.tvError)
        // A null error hides the error view and clears its text.
        tvError.visibility = if (errorMessage != null) View.VISIBLE else View.GONE
        tvError.text = errorMessage

        val btnSave = currentDialog.findViewById<Button>(R.id.btnSave)
        btnSave.isEnabled = isSaveAllowed
    }

    /**
     * Used for listening for chat input focus changes
     */
    fun interface OnFocusChangedListener {
        /**
         * Called from the text field's focus listener after the internal updates for that change
         * have run.
         */
        fun onFocusChanged(hasFocus: Boolean)
    }
}
