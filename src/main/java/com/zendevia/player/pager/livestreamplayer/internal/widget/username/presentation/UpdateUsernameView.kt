/*
 * Shows an update-username label and, following the view model's UI states, opens, fills and
 * closes a dialog for entering a new username. init wires the view's click to the view model and
 * collects states while the lifecycle is STARTED. Each state sets the label's visibility and
 * passes its dialog part to handle. The last dialog state is kept so a dialog closed on detach can
 * be rebuilt on reattach.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewUpdateUsernameBinding
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.launch

class UpdateUsernameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {

    private var dialog: Dialog? = null
    /**
     * Kept after detach and replayed in onAttachedToWindow.
     */
    private var lastDialogState: UpdateUsernameViewModel.UiState.DialogState? = null
    override val scope: DiScope = EmptyScope()
    private val paramsHolder: ParametersHolder = ParametersHolder()

    override val view: View = this

    /**
     * Resolved on first use, in init's click or collector; throws if no ViewModelStoreOwner is
     * found up the view tree.
     */
    private val viewModel: UpdateUsernameViewModel by SynchronizedLazyImpl({
        val key = createKey("", UpdateUsernameViewModel::class.java)
        val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
        val viewModelStoreOwner = view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        ViewModelProvider(viewModelStoreOwner, factory)[UpdateUsernameViewModel::class.java]
    }, null)

    val binding =
        FwLivestreamPlayerViewUpdateUsernameBinding.inflate(LayoutInflater.from(context), this, true)

    private fun createDialog() {
        val dialog = AlertDialog.Builder(context)
            .setView(R.layout.fw_livestream_player__dialog_update_username)
            .setOnCancelListener { viewModel.onDialogCancelClicked() }
            .create()
        // Shown first so the custom layout is inflated before the findViewById lookups below.
        dialog.show()

        val etUsername = dialog.findViewById<EditText>(R.id.etUsername)
        // Every edit reports the full current text to the view model.
        etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.onUsernameTextChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // A new dialog starts with an empty field, so save follows it rather than the input of a
        // dialog dismissed on detach.
        viewModel.onUsernameTextChanged(etUsername.text.toString())

        // Save sends the field's text as it is at click time.
        dialog.findViewById<Button>(R.id.btnSave).setOnSingleClick {
            viewModel.onDialogSaveClicked(
                etUsername.text.toString()
            )
        }
        dialog.findViewById<Button>(R.id.btnCancel).setOnSingleClick {
            viewModel.onDialogCancelClicked()
        }
        this.dialog = dialog
    }

    /**
     * For a visible state with no dialog, createDialog runs and updateDialog then fills the new
     * dialog in the same call; a hidden state dismisses and drops the dialog.
     */
    private fun UpdateUsernameViewModel.UiState.DialogState.handle() {
        lastDialogState = this
        if (!isVisible) {
            dialog?.dismiss()
            dialog = null
            return
        }

        if (isVisible && dialog == null) {
            createDialog()
        }

        if (isVisible && dialog != null) {
            updateDialog(currentUsername, errorMessage, isSaveEnabled)
        }
    }

    private fun updateDialog(
        current: String?,
        error: String?,
        isSaveEnabled: Boolean
    ) {
        // Does nothing when no dialog is open.
        val dialog = dialog ?: return
        val etUsername = dialog.findViewById<EditText>(R.id.etUsername)
        // The current name is set only as a hint, so the field's text stays as typed; a null name
        // falls back to the default string.
        etUsername.hint =
            current ?: context.getString(R.string.fw_livestream_player__default_username)

        val errorTextView = dialog.findViewById<TextView>(R.id.tvError)
        // A null error hides the view; any non-null string, even an empty one, shows it.
        errorTextView.visibility = if (error != null) View.VISIBLE else View.GONE
        errorTextView.text = error

        val saveButton = dialog.findViewById<Button>(R.id.btnSave)
        saveButton.isEnabled = isSaveEnabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A visible stored state recreates the dialog closed on detach, with the same hint, error
        // and save state.
        lastDialogState?.handle()
    }

    override fun onDetachedFromWindow() {
        // Dismissed before super; lastDialogState is not cleared, so reattaching can restore the
        // dialog.
        dialog?.dismiss()
        dialog = null
        super.onDetachedFromWindow()
    }

    /**
     * Call only once the view is attached, since findViewTreeLifecycleOwner finds no owner before
     * that and this throws; each call launches another collector.
     */
    fun init() {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner == null) {
            error("Cannot find LifecycleOwner")
        }

        bindDiToViewLifecycle()
        setOnSingleClick { viewModel.onUpdateClicked() }
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // applied again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStatesFlow.collect { state ->
                    binding.lblUpdateUsername.visibility =
                        if (state.isUpdateVisible) View.VISIBLE else View.GONE

                    // update dialog
                    state.dialogState.handle()
                }
            }
        }
    }
}
