/*
 * Describes whether to show a logo, and which kind, as a sealed set of cases. Both Logo kinds
 * carry a channelId and an isClickable flag that defaults to true, and both fix showLogo to true.
 * NoLogo carries neither value and fixes showLogo to false.
 */
package com.zendevia.viewoptions

public sealed interface LogoConfig {

    public val showLogo: Boolean

    public sealed interface Logo : LogoConfig {
        public val channelId: String
        public val isClickable: Boolean

        public data class CreatorLogo(
            override val channelId: String,
            override val isClickable: Boolean = true
        ) : Logo {
            override val showLogo: Boolean = true
        }

        public data class AggregatorLogo(
            override val channelId: String,
            override val isClickable: Boolean = true
        ) : Logo {
            override val showLogo: Boolean = true
        }
    }

    public object NoLogo : LogoConfig {
        override val showLogo: Boolean = false
    }
}
