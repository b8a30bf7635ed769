/*
 * Holds a video player's display and behaviour settings as a tree of immutable value objects: the
 * top-level model keeps feature flags and enums, and points to nested models for CTA timing and
 * button style, horizontal layout and chat text with its shadow. Every field is nullable, and each
 * class has a no-argument constructor that leaves all fields null. Each class writes its own
 * equals, hashCode and toString over its fields in declaration order. A nested field is compared,
 * hashed and printed by its own class, so the rules for Double fields carry up to the top-level
 * model.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWCtaDelayType
import com.torbedex.bridge.models.enums.FWPlayerStyle
import com.torbedex.bridge.models.enums.FWVideoCompleteAction
import com.torbedex.bridge.models.enums.FWVideoPlayerCTAWidth
import com.torbedex.bridge.models.enums.FWVideoPlayerScrollDirection

/**
 * A plain class rather than a data class, so it has no copy or componentN functions. A new
 * constructor field must also be added to the no-argument constructor, equals, hashCode and
 * toString, or equal objects could hash differently.
 */
class FWVideoPlayerConfigModel(
        val playerStyle: FWPlayerStyle?,
        val scrollDirection: FWVideoPlayerScrollDirection?,
        val enableScrollForVertical: Boolean?,
        val videoCompleteAction: FWVideoCompleteAction?,
        val showShareButton: Boolean?,
        val ctaButtonStyle: FWCtaButtonStyleModel?,
        val showMuteButton: Boolean?,
        val showPlaybackButton: Boolean?,
        val showBranding: Boolean?,
        val ctaDelay: FWCtaDelayModel?,
        val ctaHighlightDelay: FWCtaDelayModel?,
        val shareBaseUrl: String?,
        val ctaWidth: FWVideoPlayerCTAWidth?,
        val enablePictureInPicture: Boolean?,
        val showVideoDetailTitle: Boolean?,
        val buttonConfiguration: FWPlayerButtonConfigurationModel?,
        val videoPlayerLogoConfiguration: FWVideoPlayerLogoConfigurationModel?,
        val countdownTimerConfiguration: FWCountdownTimerConfigurationModel?,
        val actionButtonStyle: FWActionButtonModel?,
        val cancelButtonStyle: FWActionButtonModel?,
        val showFullScreenIcon: Boolean?,
        val enableAutoPlay: Boolean?,
        val enableAutoPause: Boolean?,
        val enableSmallSizeInCompact: Boolean?,
        val chatStyle: FWChatStyleModel?,
        val horizontalLayout: FWHorizontalLayoutConfigurationModel?
) {

    /**
     * Builds an instance where every field is null. Two such instances are equal, and each has
     * hashCode 0.
     */
    constructor() : this(

            playerStyle = null,
            scrollDirection = null,
            enableScrollForVertical = null,
            videoCompleteAction = null,
            showShareButton = null,
            ctaButtonStyle = null,
            showMuteButton = null,
            showPlaybackButton = null,
            showBranding = null,
            ctaDelay = null,
            ctaHighlightDelay = null,
            shareBaseUrl = null,
            ctaWidth = null,
            enablePictureInPicture = null,
            showVideoDetailTitle = null,
            buttonConfiguration = null,
            videoPlayerLogoConfiguration = null,
            countdownTimerConfiguration = null,
            actionButtonStyle = null,
            cancelButtonStyle = null,
            showFullScreenIcon = null,
            enableAutoPlay = null,
            enableAutoPause = null,
            enableSmallSizeInCompact = null,
            chatStyle = null,
            horizontalLayout = null,
    )

    /**
     * Two models are equal only when every field is equal. A null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final unless marked open, so this check only passes for this exact
        // class.
        if (other !is FWVideoPlayerConfigModel) return false

        // == on nullable values is null-safe and calls the value's equals, so enums compare by
        // identity and strings by content.
        if (playerStyle != other.playerStyle) return false
        if (scrollDirection != other.scrollDirection) return false
        if (enableScrollForVertical != other.enableScrollForVertical) return false
        if (videoCompleteAction != other.videoCompleteAction) return false
        if (showShareButton != other.showShareButton) return false
        if (ctaButtonStyle != other.ctaButtonStyle) return false
        if (showMuteButton != other.showMuteButton) return false
        if (showPlaybackButton != other.showPlaybackButton) return false
        if (showBranding != other.showBranding) return false
        // Both delay fields use FWCtaDelayModel.equals, so their Double values follow its boxed
        // comparison.
        if (ctaDelay != other.ctaDelay) return false
        if (ctaHighlightDelay != other.ctaHighlightDelay) return false
        if (shareBaseUrl != other.shareBaseUrl) return false
        if (ctaWidth != other.ctaWidth) return false
        if (enablePictureInPicture != other.enablePictureInPicture) return false
        if (showVideoDetailTitle != other.showVideoDetailTitle) return false
        // The nested configuration classes used here are not shown in this file. Their own equals
        // decides this result.
        if (buttonConfiguration != other.buttonConfiguration) return false
        if (videoPlayerLogoConfiguration != other.videoPlayerLogoConfiguration) return false
        if (countdownTimerConfiguration != other.countdownTimerConfiguration) return false
        if (actionButtonStyle != other.actionButtonStyle) return false
        if (cancelButtonStyle != other.cancelButtonStyle) return false
        if (showFullScreenIcon != other.showFullScreenIcon) return false
        if (enableAutoPlay != other.enableAutoPlay) return false
        if (enableAutoPause != other.enableAutoPause) return false
        if (enableSmallSizeInCompact != other.enableSmallSizeInCompact) return false
        if (chatStyle != other.chatStyle) return false
        if (horizontalLayout != other.horizontalLayout) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals checks, with 0 for null.
     * This keeps equal objects at equal hashes.
     */
    override fun hashCode(): Int {
        // When playerStyle is null, the fold starts at 0. A model with every field null therefore
        // ends at 0.
        var result = playerStyle?.hashCode() ?: 0
        result = 31 * result + (scrollDirection?.hashCode() ?: 0)
        result = 31 * result + (enableScrollForVertical?.hashCode() ?: 0)
        result = 31 * result + (videoCompleteAction?.hashCode() ?: 0)
        result = 31 * result + (showShareButton?.hashCode() ?: 0)
        result = 31 * result + (ctaButtonStyle?.hashCode() ?: 0)
        result = 31 * result + (showMuteButton?.hashCode() ?: 0)
        result = 31 * result + (showPlaybackButton?.hashCode() ?: 0)
        result = 31 * result + (showBranding?.hashCode() ?: 0)
        result = 31 * result + (ctaDelay?.hashCode() ?: 0)
        result = 31 * result + (ctaHighlightDelay?.hashCode() ?: 0)
        result = 31 * result + (shareBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (ctaWidth?.hashCode() ?: 0)
        result = 31 * result + (enablePictureInPicture?.hashCode() ?: 0)
        result = 31 * result + (showVideoDetailTitle?.hashCode() ?: 0)
        result = 31 * result + (buttonConfiguration?.hashCode() ?: 0)
        result = 31 * result + (videoPlayerLogoConfiguration?.hashCode() ?: 0)
        result = 31 * result + (countdownTimerConfiguration?.hashCode() ?: 0)
        result = 31 * result + (actionButtonStyle?.hashCode() ?: 0)
        result = 31 * result + (cancelButtonStyle?.hashCode() ?: 0)
        result = 31 * result + (showFullScreenIcon?.hashCode() ?: 0)
        result = 31 * result + (enableAutoPlay?.hashCode() ?: 0)
        result = 31 * result + (enableAutoPause?.hashCode() ?: 0)
        result = 31 * result + (enableSmallSizeInCompact?.hashCode() ?: 0)
        result = 31 * result + (chatStyle?.hashCode() ?: 0)
        result = 31 * result + (horizontalLayout?.hashCode() ?: 0)
        // The Int arithmetic can overflow and wrap around. That is harmless here, because only the
        // same inputs need to give the same output.
        return result
    }

    override fun toString(): String {
        // Nested models print through their own toString and null fields print as "null".
        // Everything comes out on one line in declaration order.
        return "FWVideoPlayerConfigModel(" +
                "playerStyle=$playerStyle, " +
                "scrollDirection=$scrollDirection, " +
                "enableScrollForVertical=$enableScrollForVertical, " +
                "videoCompleteAction=$videoCompleteAction, " +
                "showShareButton=$showShareButton, " +
                "ctaButtonStyle=$ctaButtonStyle, " +
                "showMuteButton=$showMuteButton, " +
                "showPlaybackButton=$showPlaybackButton, " +
                "showBranding=$showBranding, " +
                "ctaDelay=$ctaDelay, " +
                "ctaHighlightDelay=$ctaHighlightDelay, " +
                "shareBaseUrl=$shareBaseUrl, " +
                "ctaWidth=$ctaWidth, " +
                "enablePictureInPicture=$enablePictureInPicture, " +
                "showVideoDetailTitle=$showVideoDetailTitle, " +
                "buttonConfiguration=$buttonConfiguration, " +
                "videoPlayerLogoConfiguration=$videoPlayerLogoConfiguration, " +
                "countdownTimerConfiguration=$countdownTimerConfiguration, " +
                "actionButtonStyle=$actionButtonStyle, " +
                "cancelButtonStyle=$cancelButtonStyle, " +
                "showFullScreenIcon=$showFullScreenIcon, " +
                "enableAutoPlay=$enableAutoPlay, " +
                "enableAutoPause=$enableAutoPause, " +
                "enableSmallSizeInCompact=$enableSmallSizeInCompact, " +
                "chatStyle=$chatStyle, " +
                "horizontalLayout=$horizontalLayout" +
                ")"
    }

    /**
     * Pairs a delay type with a numeric amount. Both can be null, and the no-argument constructor
     * sets both to null.
     */
    class FWCtaDelayModel(
            val type: FWCtaDelayType?,
            val value: Double?
    ) {

        constructor() : this(
                type = null,
                value = null,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FWCtaDelayModel) return false

            // Enum values compare by identity.
            if (type != other.type) return false
            // Boxed equality, not IEEE 754 comparison
            if (value as Any? != other.value as Any?) return false
            return true
        }

        /**
         * Double.hashCode follows the boxed equality. So NaN always hashes the same, while 0.0 and
         * -0.0 hash differently, just as they compare unequal.
         */
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FWCtaDelayModel(" +
                    "type=$type, " +
                    "value=$value" +
                    ")"
        }
    }

    /**
     * Style settings for the call-to-action button. The colours are plain strings that this class
     * does not check or parse.
     */
    class FWCtaButtonStyleModel(
            val backgroundColor: String?,
            val fontSize: Int?,
            val textColor: String?,
            val shape: FWShape?
    ) {

        constructor() : this(
                backgroundColor = null,
                fontSize = null,
                textColor = null,
                shape = null,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FWCtaButtonStyleModel) return false

            if (backgroundColor != other.backgroundColor) return false
            // Int? values compare by value, so two separately boxed 14s are equal.
            if (fontSize != other.fontSize) return false
            if (textColor != other.textColor) return false
            if (shape != other.shape) return false
            return true
        }

        /**
         * Worked example with only fontSize = 14 set: the result starts at 0, becomes 31*0+14 =
         * 14, then 31*14+0 = 434 for textColor, then 31*434+0 = 13454 for shape.
         */
        override fun hashCode(): Int {
            var result = backgroundColor?.hashCode() ?: 0
            result = 31 * result + (fontSize?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            result = 31 * result + (shape?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FWCtaButtonStyleModel(" +
                    "backgroundColor=$backgroundColor, " +
                    "fontSize=$fontSize, " +
                    "textColor=$textColor, " +
                    "shape=$shape" +
                    ")"
        }
    }

    /**
     * Wraps a single nullable flag, so null, true and false are three separate states that compare
     * and hash differently.
     */
    class FWHorizontalLayoutConfigurationModel(
            val isEnabled: Boolean?
    ) {

        constructor() : this(
                isEnabled = null,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FWHorizontalLayoutConfigurationModel) return false

            if (isEnabled != other.isEnabled) return false
            return true
        }

        override fun hashCode(): Int {
            // Boolean.hashCode gives 1231 for true and 1237 for false, and null maps to 0. That
            // makes three distinct hashes for the three states.
            return isEnabled?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "FWHorizontalLayoutConfigurationModel(" +
                    "isEnabled=$isEnabled" +
                    ")"
        }
    }

    /**
     * Chat text styling: a colour string and an optional nested shadow.
     */
    class FWChatStyleModel(
            val textColor: String?,
            val textShadow: FWTextShadowModel?
    ) {

        constructor() : this(
                textColor = null,
                textShadow = null,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FWChatStyleModel) return false

            if (textColor != other.textColor) return false
            // The shadow is compared with FWTextShadowModel.equals, so its Double rules apply here
            // too.
            if (textShadow != other.textShadow) return false
            return true
        }

        override fun hashCode(): Int {
            var result = textColor?.hashCode() ?: 0
            result = 31 * result + (textShadow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FWChatStyleModel(" +
                    "textColor=$textColor, " +
                    "textShadow=$textShadow" +
                    ")"
        }
    }

    /**
     * Shadow settings held as nullable Doubles plus a colour string. No range is enforced on the
     * opacity or radius values.
     */
    class FWTextShadowModel(
            val opacity: Double?,
            val color: String?,
            val offsetX: Double?,
            val offsetY: Double?,
            val radius: Double?
    ) {

        constructor() : this(
                opacity = null,
                color = null,
                offsetX = null,
                offsetY = null,
                radius = null,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FWTextShadowModel) return false

            // Doubles are compared boxed, not by IEEE 754 rules
            if (opacity as Any? != other.opacity as Any?) return false
            // Strings compare by content, and null matches only null.
            if (color != other.color) return false
            // Boxed comparison means 0.0 and -0.0 are treated as different offsets, and NaN equals
            // NaN. This stays consistent with the Double hashes below.
            if (offsetX as Any? != other.offsetX as Any?) return false
            if (offsetY as Any? != other.offsetY as Any?) return false
            if (radius as Any? != other.radius as Any?) return false
            return true
        }

        /**
         * Hashes the fields in the same order as the constructor. Reordering them changes hash
         * values but not equality.
         */
        override fun hashCode(): Int {
            var result = opacity?.hashCode() ?: 0
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (offsetX?.hashCode() ?: 0)
            result = 31 * result + (offsetY?.hashCode() ?: 0)
            result = 31 * result + (radius?.hashCode() ?: 0)
            return result
        }

        /**
         * The Doubles print in Kotlin's default form, such as 1.0 or NaN, with no rounding.
         */
        override fun toString(): String {
            return "FWTextShadowModel(" +
                    "opacity=$opacity, " +
                    "color=$color, " +
                    "offsetX=$offsetX, " +
                    "offsetY=$offsetY, " +
                    "radius=$radius" +
                    ")"
        }
    }
}
