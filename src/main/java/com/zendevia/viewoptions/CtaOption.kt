package com.zendevia.viewoptions

import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.cta.CtaStyle

/**
 * CTA option to configure the display settings
 *
 * @property ctaDelay Displays a call-to-action (CTA) after the specified delay.
 * @property ctaMode Sets the CTA view mode.
 * @property ctaHighlightDelay Highlights a call-to-action (CTA) after a specified delay.
 * @property ctaStyle The style configuration for the CTA view.
 */
class CtaOption private constructor(
    val ctaDelay: CtaDelay? = null,
    val ctaMode: CtaMode? = null,
    val ctaHighlightDelay: CtaDelay? = null,
    val ctaStyle: CtaStyle? = null,
) {

    /**
     * build never applies these defaults: an unset ctaMode stays null, and CtaDelay values are
     * passed through unchanged.
     */
    companion object {
        val DEFAULT_CTA_MODE = CtaMode.FULL_WIDTH
        val DEFAULT_CTA_DELAY_UNIT_TYPE = CtaDelayUnit.SECONDS
    }

    class Builder {
        private var ctaDelay: CtaDelay? = null
        private var ctaHighlightDelay: CtaDelay? = null
        private var ctaMode: CtaMode? = null
        private var ctaStyle: CtaStyle? = null

        fun ctaDelay(ctaDelay: CtaDelay?) = apply { this.ctaDelay = ctaDelay }
        fun ctaMode(ctaMode: CtaMode?) = apply { this.ctaMode = ctaMode }
        fun ctaHighlightDelay(ctaHighlightDelay: CtaDelay?) = apply { this.ctaHighlightDelay = ctaHighlightDelay }
        fun ctaStyle(ctaStyle: CtaStyle?) = apply { this.ctaStyle = ctaStyle }
        /**
         * Arguments are positional and must follow the constructor order, not the order of the
         * fields above. ctaDelay and ctaHighlightDelay share a type, so swapping them would still
         * compile.
         */
        fun build() = CtaOption(ctaDelay, ctaMode, ctaHighlightDelay, ctaStyle)
    }

    /**
     * CTA view mode options.
     */
    enum class CtaMode {
        /**
         * CTA view expands to the full width.
         */
        FULL_WIDTH,

        /**
         * CTA view uses a compact width.
         */
        COMPACT,

        /**
         * CTA view size is determined by the content size.
         */
        SIZE_TO_FIT,
    }
}
