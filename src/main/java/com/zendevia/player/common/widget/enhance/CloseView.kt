/*
 * Shows a close button driven by an injected view model. init must run after the view sits in a
 * tree with a lifecycle owner: it binds the dependency scope, routes clicks to the view model,
 * draws the current state once and relays each close action to the caller's callback within that
 * owner's lifecycle scope.
 */
package com.zendevia.player.common.widget.enhance

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.zendevia.common.widget.WidgetImage
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.databinding.FwPlayerCommonViewCloseBinding
import com.zendevia.uikit.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent {
    override val scope: DiScope = getCloseFeatureScope()
    override val view: View = this
    /**
     * Inflating with attachToParent set to true adds the layout as a child of this frame at
     * construction.
     */
    private val binding = FwPlayerCommonViewCloseBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: CloseViewModel by lazyViewModel()

    private fun getCloseIcon(customCloseIcon: WidgetImage?): Drawable? {
        val defaultCloseIcon = R.drawable.fw__ic_close
        @DrawableRes val actualCloseIcon = customCloseIcon?.drawableRes ?: defaultCloseIcon
        // mutate gives this drawable its own state, so tinting it does not alter other uses of the
        // same resource.
        return context.getDrawable(actualCloseIcon)
            ?.mutate()
            ?.apply {
                val actualTintColor = customCloseIcon?.tintColor
                if (actualTintColor != null) {
                    setTint(actualTintColor)
                }
            }
    }

    private fun renderUiState(viewBinding: FwPlayerCommonViewCloseBinding, uiState: CloseUiState) = with(viewBinding) {
        // visibility here is this view's own, since the binding has no such property, so the whole
        // button is hidden with GONE.
        visibility = if (uiState.isCloseVisible) VISIBLE else GONE
        val actualDrawable = if (uiState.isCloseVisible) {
            getCloseIcon(uiState.customCloseIcon)
        } else {
            // When hidden, the default icon is still set, untinted.
            context.getDrawable(R.drawable.fw__ic_close)
        }
        imgClose.setImageDrawable(actualDrawable)
    }

    fun init(onCloseClickListener: () -> Unit = {}) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            bindDiToViewLifecycle()
            binding.root.setOnClickListener { viewModel.onClicked() }
            // Draws the state once as computed now; later changes in PiP or compact mode are not
            // redrawn by this call.
            renderUiState(binding, viewModel.uiState)
            viewModel
                .uiActionFlow
                .onEach { uiAction ->
                when(uiAction) {
                    CloseUiAction.OnCloseClicked -> onCloseClickListener()
                }
            }
                .launchIn(lifecycleOwner.lifecycleScope)
        } else {
            // Throws IllegalStateException, so calling init before the view is attached to a
            // lifecycle-owning tree fails.
            error("Cannot find LifecycleOwner")
        }
    }
}
