/*
 * Turns a snapshot of playback and accessibility flags into a PlayButtonUiState. Each private
 * getter picks one field (spoken label, icon, tint) from the flags and the optional custom icons,
 * and toPlayUiState adds the visibility and alpha rules.
 */
package com.zendevia.player.common.widget.playpause

import android.graphics.Color
import androidx.annotation.StringRes
import com.zendevia.common.widget.WidgetImage
import com.zendevia.player.common.R

internal data class PlayButtonState(
    val isPlayButtonVisible: Boolean,
    val isPlaying: Boolean,
    val isFrozen: Boolean,
    val isTalkbackOn: Boolean,
    val isAd: Boolean = false
) {

    @StringRes
    private fun getButtonContentDescription(): Int {
        // The ad flag is checked before isPlaying, so a playing ad gets the pause-ad label and a
        // paused ad the play-ad label. Only non-ad content falls through to the plain labels.
        return when {
            isAd && isPlaying -> {
                R.string.fw_player_common__talkback_playback_pause_ad_video_btn
            }
            isAd -> {
                R.string.fw_player_common__talkback_playback_play_ad_video_btn
            }
            isPlaying -> {
                R.string.fw_player_common__talkback_playback_pause_btn_v2
            }
            else -> {
                R.string.fw_player_common__talkback_playback_play_btn_v2
            }
        }
    }

    private fun getButtonDrawable(playIcon: WidgetImage?, pauseIcon: WidgetImage?): Int {
        // A custom icon is used only when the one for the current state is given, so a pauseIcon
        // alone never changes the paused look.
        return when {
            isPlaying && pauseIcon != null -> {
                pauseIcon.drawableRes
            }
            isPlaying -> {
                R.drawable.fw_player_common__button_pause
            }
            playIcon != null -> {
                playIcon.drawableRes
            }
            else -> {
                R.drawable.fw_player_common__button_play
            }
        }
    }

    private fun getButtonTintColor(playIcon: WidgetImage?, pauseIcon: WidgetImage?): Int {
        // The tint is white when the matching custom icon is missing or has no tint of its own.
        return when {
            isPlaying && pauseIcon != null -> {
                pauseIcon.tintColor ?: Color.WHITE
            }
            isPlaying -> {
                Color.WHITE
            }
            playIcon != null -> {
                playIcon.tintColor ?: Color.WHITE
            }
            else -> {
                Color.WHITE
            }
        }
    }

    /**
     * If we are playing than we can pause.
     */
    fun toPlayUiState(playIcon: WidgetImage?, pauseIcon: WidgetImage?): PlayButtonUiState {
        // Frozen always hides the whole widget; otherwise the widget shows when the button is
        // flagged visible or talkback is on. For example, isPlaying=true with isTalkbackOn=false
        // gives isButtonVisible=false.
        return PlayButtonUiState(
            isButtonVisible = !isPlaying || isTalkbackOn,
            isWidgetVisible = (isPlayButtonVisible && !isFrozen) || (isTalkbackOn && !isFrozen),
            buttonAlpha = if (isTalkbackOn) ALPHA_ON_TALKBACK else ALPHA_ON_DEFAULT,
            contentDescriptionResource = getButtonContentDescription(),
            buttonDrawable = getButtonDrawable(playIcon, pauseIcon),
            buttonTint = getButtonTintColor(playIcon, pauseIcon)
        )
    }

    companion object {
        private const val ALPHA_ON_DEFAULT = 1f
        private const val ALPHA_ON_TALKBACK = 0.5f
    }
}
