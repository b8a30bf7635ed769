/*
 * Shows or hides the paused overlay from the view model's state. The layout is inflated and
 * attached in the constructor. init() must be called later, once the view has a LifecycleOwner in
 * its tree, to bind DI and start collecting uiState.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewPausedBinding
import com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.pausedFeatureScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PausedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle : Int = 0,
) : FrameLayout(context, attrs, defStyle), ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = pausedFeatureScope

    private val viewModel: PausedViewModel by lazyViewModel()

    @VisibleForTesting
    internal val binding: FwLivestreamPlayerViewPausedBinding

    init {
        binding = FwLivestreamPlayerViewPausedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Throws IllegalStateException when no LifecycleOwner is found, for example before the view is
     * attached.
     */
    fun init() {
        findViewTreeLifecycleOwner()?.run {
            bindDiToViewLifecycle()

            // The collection runs in the owner's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch {
                viewModel.uiState.collectLatest {
                    // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                    binding.pausedContainer.visibility = if (it.isPausedVisible) View.VISIBLE else View.GONE
                }
            }

        } ?: error("Cannot find LifecycleOwner")
    }

}
