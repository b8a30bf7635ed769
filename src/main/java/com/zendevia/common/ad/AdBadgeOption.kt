/*
 * Describes how an ad badge should look and behave, with every property nullable so that null
 * means "not specified". Instances come only from the nested Builder, which collects values and
 * copies them into a new object when build() is called; after that, the properties are read-only
 * from outside. prioritizedMerge layers one option over another field by field. The companion
 * constants hold default values for callers to use, because neither build() nor the merge fills
 * them in.
 */
package com.zendevia.common.ad

import android.graphics.Color
import android.graphics.Typeface

/**
 * The private constructor means an instance can only be created through Builder or
 * prioritizedMerge.
 */
class AdBadgeOption private constructor() {

    companion object {

        val DEFAULT_AD_BADGE_LABEL: AdBadgeTextType = AdBadgeTextType.SPONSORED
        val DEFAULT_AD_BADGE_FONT: Typeface = Typeface.DEFAULT

        const val DEFAULT_AD_BADGE_IS_HIDDEN = false
        const val DEFAULT_AD_BADGE_SHOW_ON_THUMBNAILS = false
        const val DEFAULT_AD_BADGE_LABEL_INDEX = 0
        const val DEFAULT_AD_BADGE_BACK_COLOR = -162432786
        const val DEFAULT_AD_BADGE_TEXT_COLOR = Color.WHITE
        const val DEFAULT_TYPEFACE_RESOURCE_ID = -1

        /**
         * Each field takes the priority value unless it is null, and otherwise falls back to the
         * other option. Only null falls through, so a priority adBadgeIsHidden of false beats a
         * fallback of true, while a priority of null with a fallback of true gives true. When both
         * are null, the result stays null.
         */
        fun prioritizedMerge(
            priorityAdBadgeOption: AdBadgeOption,
            adBadgeOption: AdBadgeOption
        ): AdBadgeOption {
            return Builder()
                .adBadgeBackColor(priorityAdBadgeOption.adBadgeBackColor ?: adBadgeOption.adBadgeBackColor)
                .adBadgeTextColor(priorityAdBadgeOption.adBadgeTextColor ?: adBadgeOption.adBadgeTextColor)
                .adBadgeLabel(priorityAdBadgeOption.adBadgeLabel ?: adBadgeOption.adBadgeLabel)
                .adBadgeIsHidden(priorityAdBadgeOption.adBadgeIsHidden ?: adBadgeOption.adBadgeIsHidden)
                .adBadgeShowOnThumbnails(
                    priorityAdBadgeOption.adBadgeShowOnThumbnails ?: adBadgeOption.adBadgeShowOnThumbnails
                )
                .adBadgeTypeface(
                    priorityAdBadgeOption.adBadgeTypeface ?: adBadgeOption.adBadgeTypeface
                ).build()
        }
    }

    /**
     * The setters are private, so only build() inside this class writes these fields.
     */
    var adBadgeBackColor: Int? = null
        private set
    var adBadgeTextColor: Int? = null
        private set
    var adBadgeLabel: AdBadgeTextType? = null
        private set
    var adBadgeIsHidden: Boolean? = null
        private set
    var adBadgeTypeface: Typeface? = null
        private set
    var adBadgeShowOnThumbnails: Boolean? = null
        private set

    /**
     * All builder state starts as null, so any setter that is never called leaves that property
     * null in the result. Each setter returns the builder for chaining.
     */
    class Builder {

        private var adBadgeBackColor: Int? = null
        private var adBadgeTextColor: Int? = null
        private var adBadgeLabel: AdBadgeTextType? = null
        private var adBadgeIsHidden: Boolean? = null
        private var adBadgeTypeface: Typeface? = null
        private var adBadgeShowOnThumbnails: Boolean? = null

        /**
         * Sets the BackColor property.
         */
        fun adBadgeBackColor(
            adBadgeBackColor: Int?
        ) = apply { this.adBadgeBackColor = adBadgeBackColor }

        /**
         * Sets the TextColor property.
         */
        fun adBadgeTextColor(
            adBadgeTextColor: Int?
        ) = apply { this.adBadgeTextColor = adBadgeTextColor }

        /**
         * Sets the AdBadgeLabel property.
         */
        fun adBadgeLabel(
            adBadgeLabel: AdBadgeTextType?
        ) = apply { this.adBadgeLabel = adBadgeLabel }

        /**
         * Sets the AdBadgeIsHidden property.
         */
        fun adBadgeIsHidden(
            adBadgeIsHidden: Boolean?
        ) = apply { this.adBadgeIsHidden = adBadgeIsHidden }

        /**
         * Sets the Typeface property.
         */
        fun adBadgeTypeface(
            adBadgeTypeface: Typeface?
        ) = apply { this.adBadgeTypeface = adBadgeTypeface }

        /**
         * Sets the ShowOnThumbnails property.
         */
        fun adBadgeShowOnThumbnails(
            adBadgeShowOnThumbnails: Boolean?
        ) = apply { this.adBadgeShowOnThumbnails = adBadgeShowOnThumbnails }

        /**
         * Returns an [AdBadgeOption] object.
         */
        fun build(): AdBadgeOption {
            // Copies the builder's current values, so later setter calls on the same builder do
            // not change an option that was already built.
            return AdBadgeOption().apply {
                this.adBadgeBackColor = this@Builder.adBadgeBackColor
                this.adBadgeTextColor = this@Builder.adBadgeTextColor
                this.adBadgeLabel = this@Builder.adBadgeLabel
                this.adBadgeIsHidden = this@Builder.adBadgeIsHidden
                this.adBadgeTypeface = this@Builder.adBadgeTypeface
                this.adBadgeShowOnThumbnails = this@Builder.adBadgeShowOnThumbnails
            }
        }
    }
}
