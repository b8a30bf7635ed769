/*
 * Immutable livestream countdown settings (hidden flag and theme). A Builder records only explicit
 * choices and fills in the rest from defaults at build time.
 */
package com.zendevia.common.player

import com.zendevia.common.Theme

class LivestreamCountDownOption private constructor(
    val isHidden: Boolean,
    val theme: Theme
) {
    class Builder {
        companion object {
            private const val DEFAULT_IS_HIDDEN = true
            private val DEFAULT_THEME: Theme = Theme.DARK
        }

        /**
         * These are nullable so build can tell an unset value apart and substitute the default.
         * For example, calling only theme(Theme.LIGHT) yields isHidden = true.
         */
        private var isHidden: Boolean? = null
        private var theme: Theme? = null

        fun isHidden(isHidden: Boolean): Builder {
            this.isHidden = isHidden
            return this
        }

        fun theme(theme: Theme): Builder {
            this.theme = theme
            return this
        }

        /**
         * Each unset field falls back independently, so a bare Builder().build() gives hidden with
         * Theme.DARK.
         */
        fun build() = LivestreamCountDownOption(
            isHidden = isHidden ?: DEFAULT_IS_HIDDEN,
            theme = theme ?: DEFAULT_THEME,
        )
    }
}
