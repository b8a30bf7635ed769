/*
 * Overlay that blocks the content beneath it until the view model reports it unlocked. Calling
 * init wires everything: it binds DI to the view, gets a GatewayViewModel from the nearest
 * ViewModelStore through the DI factory, and maps each emitted UiState to a handler that toggles
 * the inflated views. Text from the Enter button or a keyboard action is trimmed and sent to the
 * view model. Each state handler first calls resetUiState and then applies its own changes. init
 * must run only after the view sits in a tree that supplies both a LifecycleOwner and a
 * ViewModelStoreOwner.
 */
package com.zendevia.player.common.widget.gateway.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewGatewayBinding
import com.zendevia.player.common.widget.gateway.gatewayFeatureScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Gateway overlay that asks for an access code before unlocking the content below it.
 */
internal class GatewayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = gatewayFeatureScope

    /**
     * attachToRoot is true, so the inflated layout is added to this FrameLayout right away.
     */
    private val binding = FwPlayerCommonViewGatewayBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    /**
     * Assigned only in init, before the click and editor listeners that read it are installed.
     */
    private lateinit var viewModel: GatewayViewModel

    fun init(
        onUnlocked: (wasUnlockedBefore: Boolean) -> Unit = {}
    ) {
        // error() throws IllegalStateException when no owner is reachable through the view tree,
        // which happens if init is called before the view is attached.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()
        val key = createKey("", GatewayViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val viewModelStoreOwner = view.findNearestViewModelStoreOwner()
            ?: error("Cannot find ViewModelStoreOwner")
        // The owner's default extras are used when it provides them; otherwise the factory gets
        // CreationExtras.Empty.
        val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The store returns its cached instance for the same key, so a repeated init against the
        // same store reuses the existing view model.
        viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, creationExtras)
            .get(key.getViewModelKey(scope.scopeId), GatewayViewModel::class)
            .also {
                lifecycleOwner.lifecycleScope.launch {
                    // Collection runs while the lifecycle is at least CREATED and is cancelled
                    // once it falls below that, for example on destroy.
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        it.uiState
                            .collectLatest {
                                when (it) {
                                    GatewayViewModel.UiState.Checking -> {
                                        handleCheckingUiState()
                                    }

                                    GatewayViewModel.UiState.Error.UnknownError -> {
                                        handleUnknownErrorUiState()
                                    }

                                    GatewayViewModel.UiState.Error.WrongPassword -> {
                                        handleWrongPasswordUiState()
                                    }

                                    is GatewayViewModel.UiState.Locked -> {
                                        handleLockedUiState(it.isPip)
                                    }

                                    is GatewayViewModel.UiState.Unlocked -> {
                                        // The callback fires before the overlay is hidden.
                                        onUnlocked(it.wasUnlockedBefore)
                                        handleUnlockedUiState()
                                    }
                                }
                            }
                    }
                }
            }

        binding.btnEnter.setOnClickListener {
            onEnterClicked()
        }

        // Either the IME Done action or a hardware Enter key-down submits; returning false for
        // other actions leaves them to default handling.
        binding.etAccessCode.setOnEditorActionListener { _, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                onEnterClicked()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        binding.gatewayContainer.run {
            // An empty listener still makes the container clickable, so taps on the overlay are
            // consumed and never reach the views under it.
            setOnClickListener {
                // Consume clicks made on Gateway
            }
            setOnDragListener(object : View.OnDragListener {
                // Returning false declines the drag, so this container receives no further events
                // for that drag.
                override fun onDrag(v: View?, event: DragEvent?): Boolean {
                    // Drag events on Gateway are not handled
                    return false
                }
            })
        }
    }

    private fun onEnterClicked() {
        // Surrounding whitespace is dropped, so " 1234 " is submitted as "1234".
        viewModel.onEnterClicked(binding.etAccessCode.text.toString().trim())
    }

    private fun handleLockedUiState(isPip: Boolean) {
        resetUiState(isPip)
    }

    private fun handleCheckingUiState() {
        resetUiState()
        binding.etAccessCode.isEnabled = false
        binding.progress.isVisible = true
        // isInvisible keeps the button's layout space, so the layout does not shift while the
        // progress indicator shows.
        binding.btnEnter.isInvisible = true
    }

    private fun handleWrongPasswordUiState() {
        resetUiState()
        binding.etAccessCode.error =
            context.getString(R.string.fw_player_common__wrong_access_code)
        binding.etAccessCode.requestFocus()
    }

    private fun handleUnknownErrorUiState() {
        resetUiState()
    }

    private fun handleUnlockedUiState() {
        resetUiState()
        // resetUiState makes the container visible, and this line then hides it.
        binding.gatewayContainer.isGone = true
    }

    /**
     * Returns the views to a baseline, clearing a leftover error, spinner or disabled input; only
     * the Locked state passes isPip, and every other state uses false.
     */
    private fun resetUiState(isPip: Boolean = false) {
        binding.gatewayContainer.isVisible = true
        // This evaluates to !isPip: with isPip true, takeUnless yields null and the elvis gives
        // false, which disables and hides the input controls in PiP.
        binding.etAccessCode.isEnabled = true.takeUnless { isPip } ?: false
        binding.etAccessCode.isVisible = true.takeUnless { isPip } ?: false
        binding.tvLabel.isVisible = true.takeUnless { isPip } ?: false
        binding.etAccessCode.error = null
        binding.progress.isGone = true
        binding.btnEnter.isVisible = true.takeUnless { isPip } ?: false
    }
}
