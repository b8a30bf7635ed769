/*
 * A FrameLayout holding one play/pause button that shows or hides itself from a DI-provided flag
 * and mirrors the player's playing state. init must run first: it binds DI to the view lifecycle,
 * sets visibility, stores the playable and commander, then wires the playback controller. A click
 * sends analytics through a view model held by the nearest ViewModelStoreOwner, toggles playback
 * and notifies the story block commander. Each player event swaps the icon and TalkBack
 * description, announcing only a changed description.
 */
package com.zendevia.player.common.widget.playpause

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPlayPauseBinding
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.controller.PlayerPlaybackController

class PlayPauseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewScopeComponent,
    StateListener,
    PlayPauseController {

    override val view: View = this
    override val scope: DiScope = EmptyScope()
    /**
     * Inflated with attachToRoot true, so the button layout becomes this view's child at
     * construction.
     */
    private val binding = FwPlayerCommonViewPlayPauseBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read by onPlayerEvent and the click handler, so init must set it before either runs, or the
     * lateinit read throws.
     */
    private lateinit var playable: Playable
    private var storyBlockCommander: StoryBlockCommander? = null

    // View model is kept in the nearest ViewModelStoreOwner, keyed by this view's DI scope
    private val viewModel: PlayInteractionTrackingViewModel by SynchronizedLazyImpl<PlayInteractionTrackingViewModel>({
        val key = createKey("", PlayInteractionTrackingViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        // The lookup happens on first access of viewModel, so an unattached view with no owner
        // above it fails here.
        val owner = view.findNearestViewModelStoreOwner()
            ?: throw IllegalStateException("Cannot find ViewModelStoreOwner")
        // Owners that supply default creation extras pass them to the factory; others get
        // CreationExtras.Empty.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The store key includes scope.scopeId, so views with different scope ids get separate
        // view model instances from the same owner.
        ViewModelProvider(owner.viewModelStore, factory, extras)[
            key.getViewModelKey(scope.scopeId),
            PlayInteractionTrackingViewModel::class.java
        ]
    }, null)

    /**
     * Resolved once from the DI scope on first read; a missing binding throws instead of
     * defaulting.
     */
    private val isPlayPauseButtonVisible: Boolean by SynchronizedLazyImpl<Boolean>({
        val key = createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType)
        scope.provideOrNull(key, ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${Boolean::class.javaObjectType}")
    }, null)

    override fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander?,
        playPauseClickListener: (() -> Unit)?,
        generalEventCallback: (GeneralTrackingEvent) -> Unit
    ) {
        // Runs before the visibility flag below is first read from the scope.
        bindDiToViewLifecycle()
        visibility = if (isPlayPauseButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Stored before setPlaybackController registers this view as a state listener, since
        // onPlayerEvent reads this.playable.
        this.playable = playable
        this.storyBlockCommander = storyBlockCommander
        setPlaybackController(
            playerPlaybackController = playbackController,
            analyticsCallback = generalEventCallback
        )
    }

    private fun setPlaybackController(
        playerPlaybackController: PlayerPlaybackController,
        analyticsCallback: (GeneralTrackingEvent) -> Unit
    ) {
        viewModel.registerPlaybackLifeCycle(playerPlaybackController)
        playerPlaybackController.addPlayerStateListener(this)

        // Analytics is built before playPause, so the view model gets the controller before the
        // toggle.
        setOnClickListener {
            viewModel.makeAnalyticsEventAndCallback(
                playerPlaybackController,
                playable,
                analyticsCallback
            )
            playerPlaybackController.playPause()
            storyBlockCommander?.onUserPlayVideo()
        }
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        // Uses the playable from init, not the event's playable argument, to pick ad wording.
        val isAd = this.playable.isAd
        val previousContentDescription = binding.btnPlayPause.contentDescription
        // A playing player shows the pause icon; for example, a playing ad gets the pause-ad
        // description, a paused non-ad the plain play description.
        val resizeDrawableRes = if (player.isPlaying) {
            binding.btnPlayPause.contentDescription = context.getString(
                if (isAd) {
                    R.string.fw_player_common__talkback_playback_pause_ad_video_btn
                } else {
                    R.string.fw_player_common__talkback_playback_pause_btn
                }
            )
            R.drawable.fw_player_common__ic_pause
        } else {
            binding.btnPlayPause.contentDescription = context.getString(
                if (isAd) {
                    R.string.fw_player_common__talkback_playback_play_ad_video_btn
                } else {
                    R.string.fw_player_common__talkback_playback_play_btn
                }
            )
            R.drawable.fw_player_common__ic_play
        }
        binding.btnPlayPause.setImageResource(resizeDrawableRes)
        // Announcing only on change keeps repeated events in the same state silent for TalkBack
        // users.
        if (binding.btnPlayPause.contentDescription != previousContentDescription) {
            binding.btnPlayPause.announceForAccessibility(binding.btnPlayPause.contentDescription)
        }
    }
}
