package com.zendevia.viewoptions

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable

/**
 * The constructor is private, so instances come only from Builder. Every field is nullable, and
 * null means the caller set nothing. build() copies values as they are and never substitutes the
 * companion defaults, so an unset field stays null here.
 */
public class TitleOption private constructor(
    public val showFeedTitle: Boolean? = null,
    public val feedTitleTextColor: Int? = null,
    public val feedTitleBackgroundColor: Int? = null,
    public val feedTitleBackgroundDrawable: GradientDrawable? = null,
    public val feedTitleTextSize: Int? = null,
    public val feedTitleTextNumberOfLines: Int? = null,
    public val feedTitleTextPadding: Int? = null,
    public val feedTitleTextTypeface: Typeface? = null,
) {

    /**
     * Each setter takes null to clear a value and returns the same builder for chaining. build()
     * may be called repeatedly; each call snapshots the current values.
     */
    public class Builder {
        private var showFeedTitle: Boolean? = null
        private var feedTitleTextColor: Int? = null
        private var feedTitleBackgroundColor: Int? = null
        private var feedTitleBackgroundDrawable: GradientDrawable? = null
        private var feedTitleTextSize: Int? = null
        private var feedTitleTextNumberOfLines: Int? = null
        private var feedTitleTextPadding: Int? = null
        private var feedTitleTextTypeface: Typeface? = null

        /**
         * Should hide or show the feed title.
         * Defaults to `true`
         *
         * @param showFeedTitle Boolean used for controlling the visibility of the feed title
         */
        public fun showFeedTitle(showFeedTitle: Boolean?): Builder = apply { this.showFeedTitle = showFeedTitle }

        /**
         * Sets the feed title text color
         *
         * @param feedTitleTextColor a color of the feed title. Defaults to `Color.WHITE`.
         */
        public fun feedTitleTextColor(feedTitleTextColor: Int?): Builder = apply { this.feedTitleTextColor = feedTitleTextColor }

        /**
         * Sets the feed title background color
         *
         * @param feedTitleBackgroundColor a color of the feed title background.
         */
        public fun feedTitleBackgroundColor(feedTitleBackgroundColor: Int?): Builder = apply { this.feedTitleBackgroundColor = feedTitleBackgroundColor }

        /**
         * Sets the feed title background drawable
         *
         * @param feedTitleBackgroundDrawable a drawable of the feed title background. Defaults to a semi-transparent black `GradientDrawable`.
         */
        public fun feedTitleBackgroundDrawable(feedTitleBackgroundDrawable: GradientDrawable?): Builder = apply {
            // The drawable reference is stored as given, not copied. Later changes to that
            // drawable show through every option built with it.
            this.feedTitleBackgroundDrawable = feedTitleBackgroundDrawable
        }

        /**
         * Sets the feed title text size
         *
         * @param feedTitleTextSize a text size in scale independent pixel.
         */
        public fun feedTitleTextSize(feedTitleTextSize: Int?): Builder = apply { this.feedTitleTextSize = feedTitleTextSize }

        /**
         * Sets the feed title number of lines
         *
         * @param feedTitleTextNumberOfLines number of lines for the feed title. Defaults to `2`.
         */
        public fun feedTitleTextNumberOfLines(feedTitleTextNumberOfLines: Int?): Builder = apply { this.feedTitleTextNumberOfLines = feedTitleTextNumberOfLines }

        /**
         * Sets the feed title padding
         *
         * @param feedTitleTextPadding a padding in density independent pixel.
         */
        public fun feedTitleTextPadding(feedTitleTextPadding: Int?): Builder = apply { this.feedTitleTextPadding = feedTitleTextPadding }

        /**
         * Sets the feed title typeface
         *
         * @param feedTitleTextTypeface a typeface of the feed title. Defaults to `Typeface.DEFAULT`.
         */
        public fun feedTitleTextTypeface(feedTitleTextTypeface: Typeface?): Builder = apply { this.feedTitleTextTypeface = feedTitleTextTypeface }

        /**
         * Builds [TitleOption]
         */
        public fun build(): TitleOption = TitleOption(
            showFeedTitle = showFeedTitle,
            feedTitleTextColor = feedTitleTextColor,
            feedTitleBackgroundColor = feedTitleBackgroundColor,
            feedTitleBackgroundDrawable = feedTitleBackgroundDrawable,
            feedTitleTextSize = feedTitleTextSize,
            feedTitleTextNumberOfLines = feedTitleTextNumberOfLines,
            feedTitleTextPadding = feedTitleTextPadding,
            feedTitleTextTypeface = feedTitleTextTypeface,
        )
    }

    /**
     * The defaults the setter docs describe live here. Reading a null field and falling back to
     * one of these is left to whoever consumes the option.
     */
    public companion object {
        public const val DEFAULT_SHOW_FEED_TITLE: Boolean = true
        public const val DEFAULT_FEED_TEXT_COLOR: Int = Color.WHITE
        public const val DEFAULT_FEED_TEXT_NUMBER_OF_LINES: Int = 2
        /**
         * This cannot be const, because const allows only primitives and String. The drawable
         * below is likewise a single shared instance, so a mutation such as setColor on it is seen
         * by every reader.
         */
        public val DEFAULT_FEED_TITLE_TYPEFACE: Typeface = Typeface.DEFAULT

        // Semi-transparent black (0x80000000)
        public val DEFAULT_FEED_TEXT_BACKGROUND_DRAWABLE: GradientDrawable = GradientDrawable().apply { setColor(Int.MIN_VALUE) }
    }
}
