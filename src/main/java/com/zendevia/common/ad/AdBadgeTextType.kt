/*
 * Lists the allowed badge labels, each with its display string.
 */
package com.zendevia.common.ad

/**
 * allowed AdBadge text options.
 */
enum class AdBadgeTextType(val value: String) {
    SPONSORED("Sponsored"),
    AD("Ad");

    companion object {
        /**
         * Matches value exactly, case-sensitively; text that matches no label returns null.
         */
        fun from(string: String): AdBadgeTextType? {
            return values().firstOrNull { it.value == string }
        }
    }
}
