/*
 * Immutable close-button settings: an optional icon and a flag for showing the button while
 * picture-in-picture is enabled. It is built through a chainable Builder that starts from
 * defaults.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class CloseButtonOption private constructor(
    val icon: WidgetImage?,
    val shouldShowWhenPiPEnabled: Boolean
) {

    class Builder {
        private var icon: WidgetImage? = null
        /**
         * Starts as false, so without a call to shouldShowWhenPiPEnabled the built option carries
         * false.
         */
        private var shouldShowWhenPiPEnabled: Boolean = DEFAULT_SHOULD_SHOW_WHEN_PIP_ENABLED

        fun icon(icon: WidgetImage?): Builder {
            this.icon = icon
            return this
        }

        fun shouldShowWhenPiPEnabled(shouldShow: Boolean): Builder {
            this.shouldShowWhenPiPEnabled = shouldShow
            return this
        }

        /**
         * The icon stays null unless a setter supplied one.
         */
        fun build(): CloseButtonOption {
            return CloseButtonOption(
                icon = icon,
                shouldShowWhenPiPEnabled = shouldShowWhenPiPEnabled
            )
        }
    }

    companion object {
        private const val DEFAULT_SHOULD_SHOW_WHEN_PIP_ENABLED = false
    }
}
