/*
 * Immutable pair of optional mute and unmute icons, created through a chainable Builder. Any icon
 * not set, or set to null, stays null in the built option.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class MuteButtonOption private constructor(
    val muteIcon: WidgetImage?,
    val unmuteIcon: WidgetImage?
) {

    class Builder {
        private var muteIcon: WidgetImage? = null
        private var unmuteIcon: WidgetImage? = null

        fun muteIcon(muteIcon: WidgetImage?): Builder {
            this.muteIcon = muteIcon
            return this
        }

        fun unmuteIcon(unmuteIcon: WidgetImage?): Builder {
            this.unmuteIcon = unmuteIcon
            return this
        }

        /**
         * Builds a new option from the current icons each time it is called.
         */
        fun build(): MuteButtonOption {
            return MuteButtonOption(
                muteIcon = muteIcon,
                unmuteIcon = unmuteIcon
            )
        }
    }
}
