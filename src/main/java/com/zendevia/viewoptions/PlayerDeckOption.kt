/*
 * Holds the player's control and subtitle settings, and only the nested Builder can create it. The
 * Builder starts every field at its companion default, and its setters take only non-null values.
 * So build() never passes null, even though the constructor parameters are nullable.
 */
package com.zendevia.viewoptions

import androidx.annotation.ColorInt

public class PlayerDeckOption private constructor(
    public val showFullScreenIcon: Boolean?,
    public val showShareButton: Boolean?,
    public val showSubtitle: Boolean?,
    @ColorInt public val subtitleBackgroundColor: Int?,
    @ColorInt public val subtitleTextColor: Int?
) {
    /**
     * If build() is called without any setter, every value equals its companion default. The
     * Builder can be reused, and each build() copies its current values.
     */
    public class Builder {
        /**
         * The field types are inferred from the constants as Boolean or Int, so the fields cannot
         * hold null.
         */
        private var showFullScreenIcon = DEFAULT_SHOW_FULL_SCREEN_ICON
        private var showShareButton = DEFAULT_SHOW_SHARE_BUTTON
        private var showSubtitle = DEFAULT_SHOW_SUBTITLE
        private var subtitleBackgroundColor = DEFAULT_SUBTITLE_BACKGROUND_COLOR
        private var subtitleTextColor = DEFAULT_SUBTITLE_TEXT_COLOR

        public fun showFullScreenIcon(showFullScreenIcon: Boolean): Builder =
            apply { this.showFullScreenIcon = showFullScreenIcon }

        public fun showShareButton(showShareButton: Boolean): Builder =
            apply { this.showShareButton = showShareButton }

        public fun showSubtitle(showSubtitle: Boolean): Builder =
            apply { this.showSubtitle = showSubtitle }

        public fun subtitleBackgroundColor(@ColorInt subtitleBackgroundColor: Int): Builder =
            apply { this.subtitleBackgroundColor = subtitleBackgroundColor }

        public fun subtitleTextColor(@ColorInt subtitleTextColor: Int): Builder =
            apply { this.subtitleTextColor = subtitleTextColor }

        public fun build(): PlayerDeckOption = PlayerDeckOption(
            showFullScreenIcon = showFullScreenIcon,
            showShareButton = showShareButton,
            showSubtitle = showSubtitle,
            subtitleBackgroundColor = subtitleBackgroundColor,
            subtitleTextColor = subtitleTextColor
        )
    }

    public companion object {
        public const val DEFAULT_SHOW_FULL_SCREEN_ICON: Boolean = true
        public const val DEFAULT_SHOW_SHARE_BUTTON: Boolean = true
        public const val DEFAULT_SHOW_SUBTITLE: Boolean = true

        public const val DEFAULT_SUBTITLE_BACKGROUND_COLOR: Int = 0x66121212
        /**
         * 0xFFFFFFFF is larger than Int.MAX_VALUE, so Kotlin types the literal as Long. toInt()
         * keeps the same 32 bits as a negative Int, which lets it be a const Int.
         */
        public const val DEFAULT_SUBTITLE_TEXT_COLOR: Int = 0xFFFFFFFF.toInt()
    }
}
