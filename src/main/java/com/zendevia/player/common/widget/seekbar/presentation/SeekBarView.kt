/*
 * Shows a seek bar with progress and duration labels and connects it both ways to a view model
 * obtained through the DI scope. After init, player progress goes to the view model, its state
 * flow redraws the bar and labels, and user drags go to the view model, whose SeekTo actions reach
 * the registered OnSeekToListener. isScopeBound gates player progress: it turns true at the end of
 * init and false on scope unbinding. The bar's container is hidden whenever the view is laid out
 * narrower than 100 dp.
 */
package com.zendevia.player.common.widget.seekbar.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Progress
import com.zendevia.player.common.databinding.FwPlayerCommonViewSeekbarBinding
import com.zendevia.player.common.widget.seekbar.seekBarFeatureScope
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.player.observable.PlayerProgressObservable

import kotlinx.coroutines.launch

class SeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    ProgressListener,
    ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = seekBarFeatureScope

    // Resolves the factory from the DI scope and keeps the view model in the nearest ViewModelStoreOwner
    private val viewModel: SeekBarViewModel by run {
        val qualifier = ""
        val paramsHolder = ParametersHolder()
        // The lookup is deferred until first use, in init; get returns an instance already stored
        // under the derived key, or creates one with the factory.
        SynchronizedLazyImpl<SeekBarViewModel>({
            val key = createKey(qualifier, SeekBarViewModel::class.java)
            val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            val owner = requireNotNull(view.findNearestViewModelStoreOwner()) { "Cannot find ViewModelStoreOwner" }
            // Owners that provide default extras pass them to the factory; otherwise it gets empty
            // extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            ViewModelProvider(owner.viewModelStore, factory, extras)
                .get(key.getViewModelKey(scope.scopeId), SeekBarViewModel::class.java)
        }, null)
    }

    private var onSeekToListener: OnSeekToListener? = null

    /**
     * False until init finishes and again after unbinding; player updates are dropped while it is
     * false.
     */
    private var isScopeBound = false

    private val binding: FwPlayerCommonViewSeekbarBinding =
        FwPlayerCommonViewSeekbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(playerProgressObservable: PlayerProgressObservable) {
        // requireNotNull throws IllegalArgumentException here, so init must run once the view is
        // in a tree with a LifecycleOwner.
        val lifecycleOwner = requireNotNull(this.findViewTreeLifecycleOwner()) { "Cannot find LifecycleOwner" }
        bindDiToViewLifecycle()

        // Both collectors are cancelled when the owner's lifecycle is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // Each action goes to whatever listener is set when it arrives; with none set it is
            // dropped.
            viewModel.uiActionsFlow.collect { action ->
                when (action) {
                    is SeekBarViewModel.UiAction.SeekTo -> onSeekToListener?.onSeekToListener(action.progress)
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect { state ->
                binding.seekbar.max = state.progressMax
                binding.seekbar.progress = state.progress
                binding.seekbar.secondaryProgress = state.secondaryProgress
                binding.tvProgress.text = state.progressTime
                binding.tvDuration.text = state.progressMaxTime
            }
        }

        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The state collector's writes also fire this callback with fromUser false;
                // skipping them keeps redraws from being sent back as user input.
                if (!fromUser) {
                    return
                }
                viewModel.onProgressChangedByUser(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.onTrackingStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.onTrackingStopped(seekBar.progress)
            }
        })

        // Callbacks may start from here, but they are ignored until the flag below is set.
        playerProgressObservable.addProgressListener(this)
        isScopeBound = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            hideIfTooSmall()
        }
    }

    @Suppress("MagicNumber")
    private fun hideIfTooSmall() {
        // Skips the check until the view has a width.
        if (width <= 0f) return
        val scale: Float = context.resources.displayMetrics.density
        // 300 px at density 3.0 gives 100 dp and stays visible; 280 px gives about 93 dp and hides
        // the container.
        val dp = width / scale
        val minDp = 100
        binding.seekbarContainer.isVisible = dp >= minDp
    }

    override fun onProgressChanged(progress: Progress) {
        if (!isScopeBound) return
        viewModel.onProgressChangedByPlayer(progress)
    }

    override fun onScopeUnBinding() {
        // Drag and player progress callbacks stop reaching the view model once the scope is
        // unbound. The player holds its listeners weakly and has no way to remove one.
        binding.seekbar.setOnSeekBarChangeListener(null)
        isScopeBound = false
    }

    /**
     * Passing null drops later SeekTo actions.
     */
    fun setOnSeekBarListener(onSeekToListener: OnSeekToListener?) {
        this.onSeekToListener = onSeekToListener
    }

    fun interface OnSeekToListener {
        fun onSeekToListener(newPosition: Int)
    }

    companion object {
        private const val MAX_WIDTH_DP = 100
    }
}
