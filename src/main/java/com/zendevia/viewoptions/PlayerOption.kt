/*
 * Holds a player configuration in which every setting is nullable, so an unset value can be told
 * apart from an explicit one. Callers fill a PlayerOption.Builder through chained setters, each
 * returning the same builder, and then call build. Build copies the builder's current fields one
 * to one into a new instance through the private constructor. No default is applied on the way: a
 * setting never passed, or passed as null, stays null on the built object. The companion holds a
 * DEFAULT_ value for every setting except actionButtonOption, and neither the class nor its
 * Builder reads those values, so any fallback to them has to happen where the options are
 * consumed.
 */
package com.zendevia.viewoptions

import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.PlayerMode
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.common.player.FeedCompleteAction
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.player.ShareButtonPosition

/**
 * The constructor is private, so Builder.build is how callers obtain an instance. All properties
 * are read-only except sdkHandleCtaButtonClick and logoConfig. Those two are var and can be
 * reassigned on an instance that is already built, and every holder of that same reference sees
 * the change.
 */
class PlayerOption private constructor(
    val playerMode: PlayerMode? = null,
    val showFireworkLogo: Boolean? = null,
    val showShareButton: Boolean? = null,
    val showMuteButton: Boolean? = null,
    val showPlayPauseButtonInVideo: Boolean? = null,
    val autoPlayOnComplete: Boolean? = null,
    val autoplay: Boolean? = null,
    val enablePipMode: Boolean? = null,
    val shareBaseUrl: String? = null,
    val shareUrlCustomCallBack: (suspend (shareUrl: String, videoInfo: VideoInfo) -> String)? = null,
    var sdkHandleCtaButtonClick: Boolean? = null,
    var logoConfig: LogoConfig? = null,
    val playerUiOption: PlayerUiOption? = null,
    val livestreamCountDownOption: LivestreamCountDownOption? = null,
    val actionButtonOption: ActionButtonOption? = null,
    val showSubtitle: Boolean? = null,
    val showCaption: Boolean? = null,
    val showMoreButton: Boolean? = null,
    val reverseAudioControls: Boolean? = null,
    val subtitleBackgroundColor: Int? = null,
    val subtitleTextColor: Int? = null,
    val enableRotateOrientation: Boolean? = null,
    val tapToEnterLiveStreamHidden: Boolean? = null,
    val enableImmersiveMode: Boolean? = null,
    val scrollingOrientation: ScrollingOrientation? = null,
    val showProductCard: Boolean? = null,
    val productCardClickBehavior: ProductCardClickBehavior? = null,
    val feedCompleteAction: FeedCompleteAction? = null,
    val isArrowButtonVisible: Boolean? = null,
    val ignoreContentRatioMismatch: Boolean? = null,
    val shareButtonPosition: ShareButtonPosition? = null,
) {
    // Fallback values for settings left null. Reading one does not change or fill any
    // PlayerOption, so a consumer that wants a default must apply it itself. For example,
    // showMuteButton ?: DEFAULT_SHOW_MUTE_BUTTON yields true when the option was never set, and
    // yields false only when false was passed explicitly.
    companion object {
        const val DEFAULT_SHOW_FIREWORK_LOGO = true
        const val DEFAULT_SHOW_SHARE_BUTTON = true
        const val DEFAULT_SHOW_MUTE_BUTTON = true
        const val DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO = true
        const val DEFAULT_AUTO_PLAY_ON_COMPLETE = true
        const val DEFAULT_AUTOPLAY = false
        const val DEFAULT_ENABLE_PIP_MODE = false
        const val DEFAULT_SHARE_BASE_URL = ""
        const val DEFAULT_PLAYER_SHOW_SUBTITLE = true
        const val DEFAULT_SHOW_MORE_BUTTON = true
        const val DEFAULT_REVERSE_AUDIO_CONTROLS = false
        const val DEFAULT_ENABLE_ROTATE_ORIENTATION = false
        const val DEFAULT_TAP_TO_ENTER_LIVESTREAM_HIDDEN = false
        const val DEFAULT_ENABLE_IMMERSIVE_MODE = false
        const val DEFAULT_SHOW_CAPTION = true
        /**
         * This literal fits within the Int range, so toInt leaves the value unchanged.
         */
        const val DEFAULT_SUBTITLE_BACKGROUND_COLOR = (0x66121212).toInt()
        /**
         * This hex literal is larger than Int.MAX_VALUE, so Kotlin types it as a Long. The call
         * toInt keeps its low 32 bits, which gives -1 as a signed Int stored with the same bit
         * pattern.
         */
        const val DEFAULT_SUBTITLE_TEXT_COLOR = (0xFFFFFFFF).toInt()
        const val DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK = true
        const val DEFAULT_SHOW_PRODUCT_CARD = true
        const val DEFAULT_IS_ARROW_BUTTON_VISIBLE = true
        const val DEFAULT_IGNORE_CONTENT_RATIO_MISMATCH = false
        /**
         * Enum and object defaults cannot be const, because const only allows primitives and
         * String. These are ordinary vals, initialized once together with the companion object.
         */
        val DEFAULT_PLAYER_MODE = PlayerMode.FULL_BLEED_MODE
        val DEFAULT_PRODUCT_CARD_CLICK_BEHAVIOR: ProductCardClickBehavior = ProductCardClickBehavior.OpenProductDetails
        val DEFAULT_SCROLLING_ORIENTATION = ScrollingOrientation.HORIZONTAL
        val DEFAULT_LOGO_CONFIG = LogoConfig.NoLogo
        /**
         * Built once, from a builder with nothing set, when the companion object is first
         * initialized. Every read returns this same instance rather than a fresh one.
         */
        val DEFAULT_PLAYER_UI_OPTION = PlayerUiOption.Builder().build()
        val DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION = LivestreamCountDownOption.Builder().build()
        /**
         * Identity mapping that returns the incoming share URL unchanged and ignores the VideoInfo
         * argument, so it fits the shareUrlCustomCallBack signature while altering nothing.
         * Because the lambda is suspend, it can only be invoked from a coroutine or another
         * suspend function.
         */
        val DEFAULT_CUSTOM_SHARE_URL_CALLBACK: suspend (shareUrl: String, videoInfo: VideoInfo) -> String = { shareUrl, _ -> shareUrl }
        val DEFAULT_FEED_COMPLETE_ACTION = FeedCompleteAction.DISMISS
        val DEFAULT_SHARE_BUTTON_POSITION = ShareButtonPosition.MORE_MENU
    }

    // Collects settings one at a time; every field starts null and changes only through its
    // setter. Build reads the fields at the moment it is called, so one builder can produce
    // several instances. Setter calls made after build do not alter the properties of instances
    // already built.
    class Builder {
        private var showFireworkLogo: Boolean? = null
        private var showShareButton: Boolean? = null
        private var showMuteButton: Boolean? = null
        private var showPlayPauseButtonInVideo: Boolean? = null
        private var autoPlayOnComplete: Boolean? = null
        private var autoplay: Boolean? = null
        private var enablePipMode: Boolean? = null
        private var shareBaseUrl: String? = null
        /**
         * The parentheses around the function type make the whole suspend function nullable,
         * rather than its String return value.
         */
        private var shareUrlCustomCallBack: (suspend (shareUrl: String, videoInfo: VideoInfo) -> String)? = null
        private var playerMode: PlayerMode? = null
        private var sdkHandleCtaButtonClick: Boolean? = null
        private var logoConfig: LogoConfig? = null
        private var playerUiOption: PlayerUiOption? = null
        private var livestreamCountDownOption: LivestreamCountDownOption? = null
        private var actionButtonOption: ActionButtonOption? = null
        private var showSubtitle: Boolean? = null
        private var showCaption: Boolean? = null
        private var showMoreButton: Boolean? = null
        private var reverseAudioControls: Boolean? = null
        private var subtitleBackgroundColor: Int? = null
        private var subtitleTextColor: Int? = null
        private var enableRotateOrientation: Boolean? = null
        private var tapToEnterLiveStreamHidden: Boolean? = null
        private var enableImmersiveMode: Boolean? = null
        private var scrollingOrientation: ScrollingOrientation? = null
        private var showProductCard: Boolean? = null
        private var productCardClickBehavior: ProductCardClickBehavior? = null
        private var feedCompleteAction: FeedCompleteAction? = null
        private var isArrowButtonVisible: Boolean? = null
        private var ignoreContentRatioMismatch: Boolean? = null
        private var shareButtonPosition: ShareButtonPosition? = null
        /**
         * player mode to display the video
         */
        fun playerMode(playerMode: PlayerMode?) = apply {
            // The apply call runs the assignment on this builder and returns the builder itself,
            // which is what lets setters chain. Passing null clears an earlier value, and when a
            // setter is called twice the later call wins.
            this.playerMode = playerMode
        }

        /**
         * Firework logo
         */
        fun showFireworkLogo(showFireworkLogo: Boolean?) = apply {
            this.showFireworkLogo = showFireworkLogo
        }

        /**
         * show/hide share button in player
         */
        fun showShareButton(showShareButton: Boolean?) = apply {
            this.showShareButton = showShareButton
        }

        /**
         * show/hide mute button in player
         */
        fun showMuteButton(showMuteButton: Boolean?) = apply {
            this.showMuteButton = showMuteButton
        }

        /**
         * show/hide play/pause button in video
         */
        fun showPlayPauseButtonInVideo(showPlayPauseButtonInVideo: Boolean?) = apply {
            this.showPlayPauseButtonInVideo = showPlayPauseButtonInVideo
        }

        /**
         * player to auto play on completes last video
         */
        fun autoPlayOnComplete(autoPlayOnComplete: Boolean?) = apply {
            this.autoPlayOnComplete = autoPlayOnComplete
        }

        /**
         * player to auto play on first video
         */
        fun autoplay(autoplay: Boolean?) = apply {
            this.autoplay = autoplay
        }

        /**
         * allow user to experience picture-in-picture mode if set to true
         */
        fun enablePipMode(enablePipMode: Boolean?) = apply {
            this.enablePipMode = enablePipMode
        }

        /**
         * base share url
         */
        fun shareBaseUrl(shareBaseUrl: String?) = apply {
            // The URL is stored exactly as given; no trimming, parsing or validation happens here.
            this.shareBaseUrl = shareBaseUrl
        }

        /**
         * share url callback
         */
        fun shareUrlCustomCallBack(shareUrlCustomCallBack: (suspend (shareUrl: String, videoInfo: VideoInfo) -> String)?) = apply {
            // The callback is only stored here, never invoked. Whoever reads
            // shareUrlCustomCallBack from the built option decides when to call it. A null here
            // means no callback was set, which is distinct from DEFAULT_CUSTOM_SHARE_URL_CALLBACK.
            this.shareUrlCustomCallBack = shareUrlCustomCallBack
        }

        /**
         * whether the SDK handles Call-To-Action (CTA) button clicks
         */
        fun sdkHandleCtaButtonClick(sdkHandleCtaButtonClick: Boolean?)
                = apply { this.sdkHandleCtaButtonClick = sdkHandleCtaButtonClick }

        /**
         * LogoConfig
         */
        fun logoConfig(logoConfig: LogoConfig?) = apply {
            // This sets only the starting value, because logoConfig is a var on PlayerOption and
            // can still be replaced after build.
            this.logoConfig = logoConfig
        }

        /**
         * Video player UI option
         */
        fun playerUiOption(playerUiOption: PlayerUiOption?) = apply {
            this.playerUiOption = playerUiOption
        }

        /**
         * Livestream count down configuration
         */
        fun livestreamCountDownOption(livestreamCountDownOption: LivestreamCountDownOption?) = apply {
            this.livestreamCountDownOption = livestreamCountDownOption
        }

        /**
         * ActionButtonOption
         */
        fun actionButtonOption(actionButtonOption: ActionButtonOption?) = apply {
            this.actionButtonOption = actionButtonOption
        }

        /**
         * Enable or disable subtitle
         */
        fun showSubtitle(showSubtitle: Boolean?) = apply {
            this.showSubtitle = showSubtitle
        }

        /**
         * Enable or disable closed caption
         */
        fun showCaption(showCaption: Boolean?) = apply {
            this.showCaption = showCaption
        }

        /**
         * Enable or disable more button
         */
        fun showMoreButton(showMoreButton: Boolean?) = apply {
            this.showMoreButton = showMoreButton
        }

        /**
         * Reverse audio controls
         */
        fun reverseAudioControls(reverseAudioControls: Boolean?) = apply {
            this.reverseAudioControls = reverseAudioControls
        }

        /**
         * Background color for subtitle
         */
        fun subtitleBackgroundColor(subtitleBackgroundColor: Int?) = apply {
            // Colors are kept as raw Int values with no range check. Any Int is accepted as is,
            // including negative ones such as DEFAULT_SUBTITLE_TEXT_COLOR.
            this.subtitleBackgroundColor = subtitleBackgroundColor
        }

        /**
         * Text color for subtitle
         */
        fun subtitleTextColor(subtitleTextColor: Int?) = apply {
            this.subtitleTextColor = subtitleTextColor
        }

        /**
         * Enable rotating the player orientation
         */
        fun enableRotateOrientation(enableRotateOrientation: Boolean?) = apply {
            this.enableRotateOrientation = enableRotateOrientation
        }

        /**
         * Hide tap to enter livestream
         */
        fun hideTapToEnterLiveStream(isHidden: Boolean?) = apply {
            // The setter name and the field name differ. hideTapToEnterLiveStream(true) stores
            // true into tapToEnterLiveStreamHidden, so true means hidden, and build passes the
            // value on under the field's name.
            this.tapToEnterLiveStreamHidden = isHidden
        }

        /**
         * Enable immersive mode
         */
        fun enableImmersiveMode(enableImmersiveMode: Boolean?) = apply {
            this.enableImmersiveMode = enableImmersiveMode
        }

        /**
         * Scrolling orientation of the video screen
         */
        fun scrollingOrientation(scrollingOrientation: ScrollingOrientation?) = apply {
            this.scrollingOrientation = scrollingOrientation
        }

        /**
         * Show or hide product card
         */
        fun showProductCard(showProductCard: Boolean?) = apply {
            this.showProductCard = showProductCard
        }

        /**
         * Behavior when user clicks on product card
         */
        fun productCardClickBehavior(productCardClickBehavior: ProductCardClickBehavior?) = apply {
            this.productCardClickBehavior = productCardClickBehavior
        }

        /**
         * Action to take when the feed completes
         */
        fun feedCompleteAction(feedCompleteAction: FeedCompleteAction?) = apply {
            this.feedCompleteAction = feedCompleteAction
        }

        /**
         * Hides or shows arrow button
         */
        fun isArrowButtonVisible(isArrowButtonVisible: Boolean?) = apply {
            // Despite the is- prefix, this is a setter like the others and returns the builder,
            // not a Boolean.
            this.isArrowButtonVisible = isArrowButtonVisible
        }

        /**
         * Ignore a mismatch between content ratio and screen ratio
         */
        fun ignoreContentRatioMismatch(ignoreContentRatioMismatch: Boolean?) = apply {
            this.ignoreContentRatioMismatch = ignoreContentRatioMismatch
        }

        /**
         * Stores the position, or clears it when null is passed, and returns this builder for
         * chaining like the other setters.
         */
        fun shareButtonPosition(shareButtonPosition: ShareButtonPosition?) = apply {
            this.shareButtonPosition = shareButtonPosition
        }

        /**
         * Passes each builder field straight to the constructor by name, with no validation and no
         * substitution of companion defaults. A builder with nothing set therefore yields an
         * instance whose every property is null. Named arguments keep the mapping correct
         * regardless of parameter order. A setting added to PlayerOption needs a builder field, a
         * setter and an entry here, or it stays at its constructor default of null.
         */
        fun build() = PlayerOption(
            playerMode = playerMode,
            showFireworkLogo = showFireworkLogo,
            showShareButton = showShareButton,
            showMuteButton = showMuteButton,
            showPlayPauseButtonInVideo = showPlayPauseButtonInVideo,
            autoPlayOnComplete = autoPlayOnComplete,
            autoplay = autoplay,
            enablePipMode = enablePipMode,
            shareBaseUrl = shareBaseUrl,
            shareUrlCustomCallBack = shareUrlCustomCallBack,
            sdkHandleCtaButtonClick = sdkHandleCtaButtonClick,
            logoConfig = logoConfig,
            playerUiOption = playerUiOption,
            livestreamCountDownOption = livestreamCountDownOption,
            actionButtonOption = actionButtonOption,
            showSubtitle = showSubtitle,
            showCaption = showCaption,
            showMoreButton = showMoreButton,
            reverseAudioControls = reverseAudioControls,
            subtitleBackgroundColor = subtitleBackgroundColor,
            subtitleTextColor = subtitleTextColor,
            enableRotateOrientation = enableRotateOrientation,
            tapToEnterLiveStreamHidden = tapToEnterLiveStreamHidden,
            enableImmersiveMode = enableImmersiveMode,
            scrollingOrientation = scrollingOrientation,
            showProductCard = showProductCard,
            productCardClickBehavior = productCardClickBehavior,
            feedCompleteAction = feedCompleteAction,
            isArrowButtonVisible = isArrowButtonVisible,
            ignoreContentRatioMismatch = ignoreContentRatioMismatch,
            shareButtonPosition = shareButtonPosition,
        )
    }
}
