/*
 * A player overlay button that shows a fullscreen, picture-in-picture or close icon according to a
 * view model's UI state, and reports taps to callbacks supplied by the caller. Call init once the
 * view has a lifecycle owner in its view tree. It binds the DI scope and sends root taps to the
 * view model. It also subscribes to a livestream or video state source, draws the first state, and
 * collects UI actions. Each playback event updates the view model's playing flag and redraws.
 */
package com.zendevia.player.common.widget.close

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.common.widget.WidgetImage
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.LivestreamStateObservable
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.databinding.FwPlayerCommonViewCloseBinding
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerPlaybackObservable
import com.zendevia.uikit.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent, StateListener, LivestreamStateListener {
    override val view: View = this

    /**
     * Its scopeId is part of the view model key, so views sharing a scope id share one view model
     * within a store.
     */
    override val scope: DiScope = getPlayerControlFeatureScope()

    // Resolves the view model through the DI factory from the nearest ViewModelStoreOwner
    private val viewModel: PlayerControlViewModel by SynchronizedLazyImpl({
        val key = createKey("", PlayerControlViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // The lookup is lazy, so a missing owner fails on first use, which is the first render in
        // init.
        val owner = view.findNearestViewModelStoreOwner() ?: error("Cannot find ViewModelStoreOwner")
        // The owner's default creation extras go to the factory when it offers them; otherwise the
        // extras are empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        ViewModelProvider(owner.viewModelStore, factory, extras)
            .get(key.getViewModelKey(scope.scopeId), PlayerControlViewModel::class.java)
    }, null)

    private val binding: FwPlayerCommonViewCloseBinding =
        FwPlayerCommonViewCloseBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the default close icon unless a custom one is given. Mutating first keeps the tint off
     * other users of the same drawable. The tint is applied only when a custom tint is given.
     */
    private fun getCloseIcon(customCloseIcon: WidgetImage?) =
        context.getDrawable(customCloseIcon?.drawableRes ?: R.drawable.fw__ic_close)
            ?.mutate()?.apply {
                customCloseIcon?.tintColor?.let { tintColor ->
                    setTint(tintColor)
                }
            }

    private fun getPipIcon(customPipIcon: WidgetImage?) =
        context.getDrawable(customPipIcon?.drawableRes ?: R.drawable.fw__ic_down)
            ?.mutate()?.apply {
                customPipIcon?.tintColor?.let { tintColor ->
                    setTint(tintColor)
                }
            }

    private fun renderUiState(
        binding: FwPlayerCommonViewCloseBinding,
        uiState: PlayerControlUiState
    ) {
        // When hidden, the whole view goes and the previous image is left as it was.
        isVisible = !uiState.hideFullScreenIcon
        if (uiState.hideFullScreenIcon) return

        // Checks run in priority order. For example, with both isPipVisible and isCloseVisible
        // true, the pip icon wins. If no flag is set, the untinted default close icon is used.
        val drawable = when {
            uiState.isFullScreenVisible -> context.getDrawable(
                com.zendevia.player.common.R.drawable.fw_player_common_fullscreen
            )

            uiState.isPipVisible -> getPipIcon(uiState.customPipIcon)

            uiState.isCloseVisible -> getCloseIcon(uiState.customCloseIcon)

            else -> context.getDrawable(
                R.drawable.fw__ic_close
            )
        }
        binding.imgClose.setImageDrawable(drawable)
    }

    /**
     * Registers this view so that events arrive at onLivestreamEvent or onPlayerEvent.
     */
    private fun subscribeToPlaybackSource(playbackSource: PlaybackSource) {
        when (playbackSource) {
            is PlaybackSource.Livestream -> {
                playbackSource.stateListener.addLivestreamStateListener(this)
            }

            is PlaybackSource.Video -> {
                playbackSource.stateListener.addPlayerStateListener(this)
            }
        }
    }

    public fun init(
        onCloseClickListener: () -> Unit = { },
        onFullscreenClickListener: () -> Unit = { },
        onPipClickListener: () -> Unit = { },
        playbackSource: PlaybackSource?
    ) {
        // Fails unless the view is already attached under a LifecycleOwner.
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        bindDiToViewLifecycle()

        // The view model decides which action a tap means and emits it on the action flow
        // collected below.
        binding.root.setOnClickListener {
            viewModel.onClicked()
        }

        if (playbackSource != null) {
            subscribeToPlaybackSource(playbackSource)
        }

        // Draws the state immediately, before any playback event arrives.
        renderUiState(binding, viewModel.getUiState())

        // Collection runs in the owner's lifecycleScope and is cancelled when that scope ends.
        viewModel.getUiActionFlow().onEach { action ->
            when (action) {
                PlayerControlUiAction.OnCloseClicked -> onCloseClickListener()
                PlayerControlUiAction.OnFullscreenClicked -> onFullscreenClickListener()
                PlayerControlUiAction.OnPipClicked -> onPipClickListener()
            }
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun onLivestreamEvent(state: LivestreamState, livestreamId: String) {
        // Only the Streaming state counts as playing; every other livestream state reports false.
        val isStreaming =
            state is LivestreamState.Streaming
        viewModel.onPlayingStateChanged(isStreaming)
        renderUiState(binding, viewModel.getUiState())
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // The playing flag comes from player.isPlaying, not from the event's state.
        viewModel.onPlayingStateChanged(player.isPlaying)
        renderUiState(binding, viewModel.getUiState())
    }

    /**
     * The variant chosen decides which listener interface this view registers with.
     */
    public sealed interface PlaybackSource {
        public data class Livestream(
            val stateListener: LivestreamStateObservable
        ) : PlaybackSource

        public data class Video(
            val stateListener: PlayerPlaybackObservable
        ) : PlaybackSource
    }
}
