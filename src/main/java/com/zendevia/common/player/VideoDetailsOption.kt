package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

/**
 * Options for the Video Details button.
 *
 * @property buttonIcon Button icon in Video Details button. Show text instead if null.
 * @property showCaption Whether captions are shown.
 *
 */
class VideoDetailsOption private constructor(val buttonIcon: WidgetImage?, val showCaption: Boolean) {

    /**
     * Builder for [VideoDetailsOption].
     */
    class Builder {
        private var buttonIcon: WidgetImage? = null
        /**
         * Nullable so build() can tell "never set" apart from an explicit false; only an unset
         * value falls back to DEFAULT_SHOW_CAPTION.
         */
        private var showCaption: Boolean? = null

        /**
         * Sets the icon of the Video Details button.
         *
         * @param icon Button icon in Video Details button. Show text instead if null.
         */
        fun buttonIcon(icon: WidgetImage?) = apply { this.buttonIcon = icon }

        /**
         * Sets whether captions are shown. If not set, captions are shown.
         *
         * @param isShown True, captions are shown - False, captions are hidden
         */
        fun showCaption(isShown: Boolean) = apply { this.showCaption = isShown }

        /**
         * The builder is not reset, so repeated calls give equal options. Calling
         * showCaption(false) gives false; skipping it gives true.
         */
        fun build() = VideoDetailsOption(
            buttonIcon = buttonIcon,
            showCaption = showCaption ?: DEFAULT_SHOW_CAPTION
        )
    }

    companion object {
        private const val DEFAULT_SHOW_CAPTION = true
    }
}
