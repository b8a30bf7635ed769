/*
 * Shows a play/pause button in a FrameLayout and keeps it in step with playback through
 * PlayButtonViewModel. Player events, talkback changes and freeze calls go to the view model. Its
 * playButtonUiState flow is collected in the view-tree lifecycle scope and drawn by render. A
 * click toggles playback through the controller given to init. init must run before any click or
 * render, since both read playable or caption, which only init sets.
 */
package com.zendevia.player.common.widget.playpause

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.databinding.FwPlayerCommonViewPlayButtonBinding
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.widget.TalkbackSupport
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PlayButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewScopeComponent, StateListener, PlayPauseController, TalkbackSupport {

    private val binding: FwPlayerCommonViewPlayButtonBinding

    override val view: View
        get() = this
    override val scope: DiScope = EmptyScope()

    init {
        binding = FwPlayerCommonViewPlayButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The view model is built on first access from a factory summoned by DI. It is stored in the
     * nearest ViewModelStoreOwner under a key derived from scope.scopeId, so views with the same
     * owner and key share one instance. Throws when no owner is found.
     */
    private val viewModel: PlayButtonViewModel by lazy {
        val key = createKey("", PlayButtonViewModel::class.java)
        val viewModelFactory = summonFactory(
            key,
            ParametersHolder()
        ) as ViewModelProvider.Factory
        view.findNearestViewModelStoreOwner()?.let {
            ViewModelProvider(
                it.viewModelStore,
                viewModelFactory,
                if (it is HasDefaultViewModelProviderFactory) {
                    it.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            )[key.getViewModelKey(scope.scopeId), PlayButtonViewModel::class.java]
        } ?: error("Cannot find ViewModelStoreOwner")
    }

    /**
     * Set only in init, like caption. Reading either before init throws.
     */
    private lateinit var playable: Playable

    private lateinit var caption: String

    private var storyBlockCommander: StoryBlockCommander? = null

    private fun render(
        binding: FwPlayerCommonViewPlayButtonBinding,
        playButtonUiState: PlayButtonUiState
    ) {
        visibility = if (playButtonUiState.isWidgetVisible) VISIBLE else GONE
        alpha = playButtonUiState.buttonAlpha

        // The caption is passed as the format argument of the chosen string resource.
        val text = context.getString(playButtonUiState.contentDescriptionResource, caption)
        val prevContentDescription = binding.btnPlayPause.contentDescription
        binding.btnPlayPause.contentDescription = text
        // The label is announced only when it changes, so repeated emissions of the same state are
        // not spoken again.
        if (text != prevContentDescription) {
            binding.btnPlayPause.announceForAccessibility(text)
        }
        binding.btnPlayPause.setImageResource(playButtonUiState.buttonDrawable)
        binding.btnPlayPause.visibility = if (playButtonUiState.isButtonVisible) VISIBLE else GONE
        binding.btnPlayPause.setColorFilter(playButtonUiState.buttonTint)
    }

    private fun setPlaybackController(
        playbackController: PlayerPlaybackController,
        playPauseClickListener: (() -> Unit)? = null,
        callback: (GeneralTrackingEvent) -> Unit,
    ) {
        viewModel.registerPlaybackLifeCycle(playbackController)
        // On a click, the analytics event is made first, then the optional listener runs, then
        // playback toggles and the story block is notified.
        binding.btnPlayPause.setOnClickListener {
            viewModel.makeAnalyticsEventAndCallback(playbackController, playable, callback)
            playPauseClickListener?.invoke()
            playbackController.playPause()
            storyBlockCommander?.onUserPlayVideo()
        }
        // Registering this view routes later player state changes into onPlayerEvent.
        playbackController.addPlayerStateListener(this)
    }

    private fun setupPlayButtonStateListener() {
        this@PlayButtonView.findViewTreeLifecycleOwner()?.let { viewTreeLifecycleOwner ->
            viewTreeLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops an unfinished render when a newer state arrives. The launch
                // throws when no LifecycleOwner is set on this view or its ancestors.
                viewModel.playButtonUiState.collectLatest { newState ->
                    render(binding, newState)
                }
            }
        } ?: error("Cannot find LifecycleOwner")
    }

    /**
     * Freezing goes through the view model, so it reaches the screen only through the next emitted
     * UI state.
     */
    fun freeze() {
        viewModel.onFreeze(true)
    }

    fun unfreeze() {
        viewModel.onFreeze(false)
    }

    override fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander?,
        playPauseClickListener: (() -> Unit)?,
        generalEventCallback: (GeneralTrackingEvent) -> Unit,
    ) {
        bindDiToViewLifecycle()
        this.storyBlockCommander = storyBlockCommander

        // Visibility is set from the current state at once, before the collector started below
        // delivers its first UI state.
        visibility =
            if (viewModel.playButtonState.value.isPlayButtonVisible) {
                VISIBLE
            } else {
                GONE
            }

        setPlaybackController(playbackController, playPauseClickListener, generalEventCallback)

        // Both are assigned before setupPlayButtonStateListener, because render reads caption as
        // soon as collection begins.
        this.caption = caption
        this.playable = playable
        viewModel.setIsAd(isAd = playable.isAd)
        setupPlayButtonStateListener()
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // Talkback is queried anew on each event. Only player.isPlaying is passed on, and the
        // state and playable arguments go unused.
        val isTalkbackOn = context.isTalkbackEnabled()
        viewModel.onPlayEvent(player.isPlaying, isTalkbackOn)
    }

    override fun setTalkbackMode(isTalkbackOn: Boolean) {
        viewModel.onTalkbackMode(isTalkbackOn)
    }
}
