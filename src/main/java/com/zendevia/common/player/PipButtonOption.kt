/*
 * Immutable picture-in-picture button settings holding one optional icon. The icon is set through
 * a chainable Builder and is null when never supplied.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.WidgetImage

class PipButtonOption private constructor(
    val icon: WidgetImage?
) {
    class Builder {
        private var icon: WidgetImage? = null

        fun icon(icon: WidgetImage?): Builder {
            this.icon = icon
            return this
        }

        fun build(): PipButtonOption {
            return PipButtonOption(
                icon = icon
            )
        }
    }
}
