/*
 * Renders a mute toggle button that mirrors and flips the shared audio mute state. init must run
 * first: it reads the icon options from the DI scope, then collects the mute flow and, on each
 * emission, drives the player controller and then onMuteChanged. A click writes the new state to
 * the global audio manager, toggles the observable, and reports an analytics event through
 * handleCallbackAndTracking. The click handler does not redraw anything itself; the icon follows
 * the next emission of the flow.
 */
package com.zendevia.player.common.widget.mute

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.Playable
import com.zendevia.player.common.R
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.player.controller.PlayerMuteController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class MuteToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), ViewScopeComponent {

    override val view: View = this
    override val scope: DiScope = EmptyScope()

    // Resolved lazily from the view's DI scope; fails if no binding exists
    private val analyticsEventsMapper: AnalyticsEventsMapper by SynchronizedLazyImpl({
        val holder = ParametersHolder()
        val key = createKey("", AnalyticsEventsMapper::class.java)
        scope.provideOrNull(key, holder)
            ?: error("No value found for type ${AnalyticsEventsMapper::class.java}")
    }, null)
    private val videoAnalystsReporter: VideoAnalystsReporter by SynchronizedLazyImpl({
        val holder = ParametersHolder()
        val key = createKey("", VideoAnalystsReporter::class.java)
        scope.provideOrNull(key, holder)
            ?: error("No value found for type ${VideoAnalystsReporter::class.java}")
    }, null)

    private var onTrackingCallback: ((Boolean) -> Unit)? = null
    /**
     * Set in init; onMuteChanged reads it, so calling onMuteChanged before init throws.
     */
    private lateinit var uiState: MuteToggleUiState
    /**
     * Set in init and passed to the analytics mapper on each click.
     */
    private lateinit var playable: Playable

    /**
     * isMuted is the state before the click. For example, if isMuted is true the user is unmuting,
     * so OnClickUnMute is mapped and the callback receives false, which is the new state.
     */
    private fun handleCallbackAndTracking(
        isMuted: Boolean,
        onTrackingCallback: ((Boolean) -> Unit)?
    ) {
        analyticsEventsMapper.mapVideoAnalyticsEvent(
            if (isMuted)
                VideoAnalyticsEvent.OnClickUnMute::class
            else
                VideoAnalyticsEvent.OnClickMute::class,
            playable
        )?.let { videoAnalystsReporter.report(it) }

        onTrackingCallback?.invoke(!isMuted)
    }

    internal fun onMuteChanged(isMuted: Boolean) {
        // The description names the action a tap will perform, so a muted view reads as unmute.
        contentDescription = context.getString(
            if (isMuted) R.string.fw_player_common__talkback_playback_unmute_btn else R.string.fw_player_common__talkback_playback_mute_btn
        )

        val muteIcon =
            if (isMuted) {
                uiState.muteIcon
            } else {
                uiState.unmuteIcon
            }
        val resId =
            if (isMuted) {
                R.drawable.fw_player_common__ic_mute
            } else {
                R.drawable.fw_player_common__ic_unmute
            }
        val colorId = com.zendevia.uikit.R.color.fw__gnt_white

        // A configured icon's drawableRes takes precedence over the default drawable for the
        // state.
        setImageResource(muteIcon?.drawableRes ?: resId)

        // Only configured icons are tinted, with their tintColor or else colorId. Default
        // drawables get any earlier filter cleared, so a tint left by a custom icon in the other
        // state does not stay on them.
        if (muteIcon != null) {
            val color = muteIcon.tintColor ?: ContextCompat.getColor(context, colorId)
            setColorFilter(color)
        } else {
            clearColorFilter()
        }

        announceForAccessibility(contentDescription)
    }

    fun init(
        muteController: PlayerMuteController,
        playable: Playable,
        audioStateObservable: AudioStateObservable,
        onTrackingCallback: ((Boolean) -> Unit)? = null

    ) {
        bindDiToViewLifecycle()
        this.playable = playable
        this.onTrackingCallback = onTrackingCallback
        this.scaleType = ScaleType.FIT_CENTER
        // Throws if the scope has no PlayerUiOption binding.
        val uiOption = scope.provideOrNull(createKey("", PlayerUiOption::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerUiOption::class.java}")
        // Built before the collector starts, because every emission calls onMuteChanged, which
        // reads uiState.
        uiState = MuteToggleUiState(
            muteIcon = uiOption.muteButtonOption.muteIcon,
            unmuteIcon = uiOption.muteButtonOption.unmuteIcon
        )
        // Without a view-tree lifecycle owner, for example on a view not yet attached, nothing is
        // collected and the icon is never set.
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // Each emitted state goes to the player controller first and then to the view.
            audioStateObservable.isMutedFlow().collectLatest { isMuted ->
                if (isMuted) {
                    muteController.mute()
                } else {
                    muteController.unmute()
                }

                onMuteChanged(isMuted)
            }
        }

        setOnClickListener {
            // Read before toggling. userMuteState receives its inverse, and tracking receives it
            // unchanged.
            val isMuted = audioStateObservable.isMuted()
            // Resolved on every click; a missing binding throws from inside the listener.
            val audioManager = scope.provideOrNull(createKey("", GlobalAudioManager::class.java), ParametersHolder())
                ?: error("No value found for type ${GlobalAudioManager::class.java}")
            audioManager.userMuteState = !isMuted
            audioStateObservable.toggleMute()
            handleCallbackAndTracking(isMuted, onTrackingCallback)
        }
    }
}
