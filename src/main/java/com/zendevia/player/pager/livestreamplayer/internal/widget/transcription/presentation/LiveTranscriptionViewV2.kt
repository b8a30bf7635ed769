/*
 * Shows caption text from a livestream player and picks the text source by player type. init needs
 * a view-tree lifecycle owner, binds the DI scope to the view lifecycle and starts collecting on
 * that owner's lifecycle scope. A multihost controller supplies its own text state; any other
 * player goes through the view model, which is subscribed first. destroy clears the view model's
 * transcription only when init ran and the view-model path was taken. Unlike
 * LiveTranscriptionView, blank text empties the caption instead of being ignored, and no fade
 * runs.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.presentation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerLiveTranscriptionBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * This view automatically handles displaying transcription depending on the livestream player
 * and ui state.
 */
internal class LiveTranscriptionViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    ViewScopeComponent {

    override val view: View = this

    override val scope: DiScope = EmptyScope()
    private var isInitialized = false
    internal var isViewModelUsed = false

    companion object {
        private const val FADE_OUT_ANIMATION_DELAY_MS = 3_000L
    }

    private val binding = FwLivestreamPlayerLiveTranscriptionBinding.inflate(LayoutInflater.from(context), this, true)

    private var animatorSet: AnimatorSet? = null
    private var fadeOutAnimator: ValueAnimator? = null

    private val transcriptionViewModel: TranscriptionViewModel by lazyViewModel<TranscriptionViewModel>()

    private val fadeOutAnimatorUpdater = ValueAnimator.AnimatorUpdateListener { animator ->
        val value = animator.animatedValue as Float
        binding.liveCaption.alpha = 1f - value
    }

    private fun observeUiState(
        lifecycleOwner: LifecycleOwner,
        livestreamPlayer: LivestreamPlayer,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            when (livestreamPlayer) {
                is LivestreamMultihostController -> {
                    // collectLatest cancels work for an older value when a newer one arrives.
                    // setText does not suspend, so each value is shown in turn.
                    livestreamPlayer.transcriptionStringState.collectLatest { text ->
                        setText(text)
                    }
                }
                else -> {
                    // Set before subscribing, so destroy knows the view model holds transcription
                    // that needs clearing.
                    isViewModelUsed = true
                    transcriptionViewModel.subscribe()
                    transcriptionViewModel.currentTranscriptionFlow.collectLatest { text ->
                        setText(text)
                    }
                }
            }
        }
    }

    /**
     * Clears the transcription held by the view model, if it was used.
     */
    fun destroy() {
        // Skips clearing when init never ran or the multihost path supplied the text. Resetting
        // isInitialized makes repeated calls do nothing until the next init.
        if (isInitialized && isViewModelUsed) {
            transcriptionViewModel.clearTranscription()
            isInitialized = false
        }
    }

    /**
     * Initializes the view with relevant data.
     * @param livestreamPlayer The livestream player that should provide the data
     */
    fun init(livestreamPlayer: LivestreamPlayer) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            bindDiToViewLifecycle()
            isInitialized = true
            observeUiState(lifecycleOwner, livestreamPlayer)
        } else {
            // error throws IllegalStateException, so init must run only after the view is attached
            // under a lifecycle owner.
            error("Cannot find LifecycleOwner")
        }
    }

    override fun onScopeUnBinding() {
        super<ViewScopeComponent>.onScopeUnBinding()
        // Unbinding the scope also clears the view-model transcription through destroy.
        destroy()
    }

    /**
     * Shows a timed text cue the livestream player reports.
     */
    fun onCueReceived(cue: String) = setText(cue)

    fun setText(string: String) {
        if (string.isNotBlank()) {
            binding.liveCaption.alpha = 1f
            binding.liveCaption.text = string
        } else {
            // Blank input, such as whitespace only, clears the caption rather than leaving the
            // previous line visible.
            binding.liveCaption.text = ""
        }
    }
}
