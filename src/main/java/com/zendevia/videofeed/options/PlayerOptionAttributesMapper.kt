/*
 * Reads the player-related FwVideoFeedView attributes into a PlayerOption, using one private
 * TypedArray reader per builder call. Most readers are getBoolean or getColor calls with a
 * fallback. The player mode is an integer index mapped to PlayerMode, and the share URL is a
 * nullable string that from turns into an empty one when unset. The subtitle, caption, more-button
 * and product-card readers default to true inline, and reverse audio controls defaults to false,
 * instead of using named constants. DEFAULT_PLAYER_MODE is internal, so code outside this object
 * can use the same mode that index 0 selects.
 */
package com.zendevia.videofeed.options

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Color
import com.zendevia.common.PlayerMode
import com.zendevia.videofeed.R
import com.zendevia.viewoptions.PlayerOption

@SuppressLint("Recycle")
internal object PlayerOptionAttributesMapper {

    private const val DEFAULT_SHOW_SHARE_BUTTON = true
    private const val DEFAULT_AUTO_PLAY_ON_COMPLETE = true
    private const val DEFAULT_AUTOPLAY = false
    /**
     * A PlayerMode value cannot be const, so this is a plain val; it is the mode that index 0 maps
     * to in getPlayerMode.
     */
    internal val DEFAULT_PLAYER_MODE = PlayerMode.FULL_BLEED_MODE
    private const val DEFAULT_ENABLE_IMMERSIVE_MODE = false
    private const val DEFAULT_ENABLE_PIP_MODE = false
    private const val DEFAULT_SHOW_FIREWORK_LOGO = true
    /**
     * Index 0 selects FULL_BLEED_MODE, matching DEFAULT_PLAYER_MODE.
     */
    private const val DEFAULT_PLAYER_MODE_INDEX = 0
    private const val DEFAULT_BASE_SHARE_URL = ""
    private const val DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK = true
    private const val DEFAULT_SHOW_MUTE_BUTTON = true
    private const val DEFAULT_SUBTITLE_TEXT_COLOR = Color.WHITE
    /**
     * As an ARGB color, the top byte 0x66 (102 of 255) gives roughly 40 percent opacity over the
     * 0x121212 color.
     */
    private const val DEFAULT_SUBTITLE_BACKGROUND_COLOR = 0x66121212
    private const val DEFAULT_HIDE_TAP_TO_ENTER_LIVESTREAM = false

    fun from(attributes: TypedArray): PlayerOption {
        // The player mode is read first, so an illegal mode index throws before any other
        // attribute is read.
        return PlayerOption.Builder()
            .playerMode(attributes.getPlayerMode())
            .showShareButton(attributes.getShowShareButton())
            .showFireworkLogo(attributes.getShowFireworkLogo())
            .autoPlayOnComplete(attributes.getAutoPlayOnComplete())
            .enableImmersiveMode(attributes.getEnableImmersiveMode())
            .showMuteButton(attributes.getShowMuteButton())
            .autoplay(attributes.getAutoplay())
            .enablePipMode(attributes.getEnablePipMode())
            .shareBaseUrl(attributes.getShareBaseUrl().orEmpty())
            .sdkHandleCtaButtonClick(attributes.getSdkHandleCtaButtonClick())
            .showSubtitle(attributes.getShowSubtitle())
            .showCaption(attributes.getShowCaption())
            .showMoreButton(attributes.getShowMoreButton())
            .reverseAudioControls(attributes.getReverseAudioControls())
            .subtitleTextColor(attributes.getSubtitleTitleTextColor())
            .subtitleBackgroundColor(attributes.getSubtitleTitleBackgroundColor())
            .hideTapToEnterLiveStream(attributes.getHideTapToEnterLivestream())
            .showProductCard(attributes.getShowProductCard())
            .build()
    }

    private fun TypedArray.getPlayerMode(): PlayerMode {
        val playerModeType =
            getInt(R.styleable.FwVideoFeedView_fw_playerMode, DEFAULT_PLAYER_MODE_INDEX)
        // Only 0 and 1 are valid; any other value throws IllegalArgumentException.
        return when (playerModeType) {
            0 -> PlayerMode.FULL_BLEED_MODE
            1 -> PlayerMode.FIT_MODE
            else -> throw IllegalArgumentException("Illegal player mode")
        }
    }

    private fun TypedArray.getShowMuteButton(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_showMuteButton,
            DEFAULT_SHOW_MUTE_BUTTON
        )
    }

    private fun TypedArray.getAutoplay(): Boolean {
        // This reads fw_feedAutoplay, not a player-prefixed attribute, and autoplay is off unless
        // it is set.
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_feedAutoplay,
            DEFAULT_AUTOPLAY
        )
    }

    private fun TypedArray.getShowShareButton(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_showShareButton,
            DEFAULT_SHOW_SHARE_BUTTON
        )
    }

    private fun TypedArray.getAutoPlayOnComplete(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_autoPlayOnComplete,
            DEFAULT_AUTO_PLAY_ON_COMPLETE
        )
    }

    private fun TypedArray.getEnableImmersiveMode(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_enableImmersiveMode,
            DEFAULT_ENABLE_IMMERSIVE_MODE
        )
    }

    private fun TypedArray.getEnablePipMode(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_enablePipMode,
            DEFAULT_ENABLE_PIP_MODE
        )
    }

    private fun TypedArray.getShowFireworkLogo(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_showFireworkLogo,
            DEFAULT_SHOW_FIREWORK_LOGO
        )
    }

    private fun TypedArray.getShareBaseUrl(): String? {
        return getString(
            R.styleable.FwVideoFeedView_fw_shareBaseUrl
        )
    }

    private fun TypedArray.getSdkHandleCtaButtonClick(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_sdkHandleCtaButtonClick,
            DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK
        )
    }

    /**
     * Like the other readers, this one takes its index from the FwVideoFeedView styleable.
     */
    private fun TypedArray.getShowSubtitle(): Boolean {
        // getBoolean returns this inline true only when the attribute is absent, so subtitles show
        // unless they are explicitly set to false.
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_playerShowSubtitle,
            true
        )
    }

    private fun TypedArray.getShowCaption(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_playerShowCaption,
            true
        )
    }

    private fun TypedArray.getShowMoreButton(): Boolean {
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_playerShowMoreButton,
            true
        )
    }

    private fun TypedArray.getReverseAudioControls(): Boolean {
        // Reverse audio controls is the only inline default that is false.
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_playerReverseAudioControls,
            false
        )
    }

    private fun TypedArray.getSubtitleTitleTextColor(): Int {
        // Subtitle text is white when the attribute is unset.
        return getColor(
            R.styleable.FwVideoFeedView_fw_playerSubtitleTitleTextColor,
            DEFAULT_SUBTITLE_TEXT_COLOR
        )
    }

    private fun TypedArray.getSubtitleTitleBackgroundColor(): Int {
        // When unset, the subtitle background falls back to the translucent
        // DEFAULT_SUBTITLE_BACKGROUND_COLOR.
        return getColor(
            R.styleable.FwVideoFeedView_fw_playerSubtitleBackgroundColor,
            DEFAULT_SUBTITLE_BACKGROUND_COLOR
        )
    }

    private fun TypedArray.getHideTapToEnterLivestream(): Boolean {
        // The tap-to-enter livestream prompt stays visible unless this attribute is set to true.
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_hideTapToEnterLivestream,
            DEFAULT_HIDE_TAP_TO_ENTER_LIVESTREAM
        )
    }

    private fun TypedArray.getShowProductCard(): Boolean {
        // Product cards are shown by default, like subtitles, captions and the more button.
        return getBoolean(
            R.styleable.FwVideoFeedView_fw_playerShowProductCard,
            true
        )
    }
}
