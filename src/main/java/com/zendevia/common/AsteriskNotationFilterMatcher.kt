/*
 * Checks whether text equals, or wholly matches, any filter where each asterisk means any
 * character run.
 */
package com.zendevia.common

import kotlin.text.Regex

internal class AsteriskNotationFilterMatcher {
    private fun buildRegexFromPatterns(filters: List<String>): Regex {
        val patterns = filters.joinToString("|") { filter ->
            filter.split("*").joinToString(".*") { Regex.escape(it) }
        }
        return patterns.toRegex()
    }

    fun matches(text: String, patterns: List<String>): Boolean {
        // An empty pattern list builds an empty regex, which matches only empty text.
        return (patterns.isNotEmpty() && patterns.any { it == text }) || buildRegexFromPatterns(
            patterns
        ).matches(text)
    }
}
