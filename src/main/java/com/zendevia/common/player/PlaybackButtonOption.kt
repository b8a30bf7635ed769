/*
 * Immutable pair of optional play and pause icons, created through a chainable Builder. An icon
 * that is never set, or set to null, remains null in the result.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class PlaybackButtonOption private constructor(
    val playIcon: WidgetImage?,
    val pauseIcon: WidgetImage?
) {
    class Builder {
        private var playIcon: WidgetImage? = null
        private var pauseIcon: WidgetImage? = null

        fun playIcon(playIcon: WidgetImage?): Builder {
            this.playIcon = playIcon
            return this
        }

        fun pauseIcon(pauseIcon: WidgetImage?): Builder {
            this.pauseIcon = pauseIcon
            return this
        }

        /**
         * Each call creates a new option from the current icons.
         */
        fun build(): PlaybackButtonOption {
            return PlaybackButtonOption(
                playIcon = playIcon,
                pauseIcon = pauseIcon
            )
        }
    }
}
