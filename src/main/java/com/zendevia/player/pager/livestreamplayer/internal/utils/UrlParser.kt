/*
 * Finds every substring of the given text that matches a URL pattern for the http, https, ftp or
 * file schemes, and reports each one with its start and end offsets.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern

class UrlParser(val text: String) {

    fun getAllUrlsTextPositions(): List<UrlTextPositionResult> {
        val resultList = mutableListOf<UrlTextPositionResult>()

        val pattern: Pattern = Pattern.compile(URL_REGEX)
        val urlMatcher: Matcher = pattern.matcher(text)

        while (urlMatcher.find()) {
            val url = Objects.requireNonNull(urlMatcher.group())
            resultList.add(
                UrlTextPositionResult(
                    url,
                    urlMatcher.start(),
                    urlMatcher.end()
                )
            )
        }

        return resultList
    }

    /**
     * endIndex is exclusive, as returned by Matcher.end().
     */
    data class UrlTextPositionResult(
        val url: String,
        val startIndex: Int,
        val endIndex: Int
    )

    companion object {
        /**
         * The final character class leaves out period, comma, question mark and similar marks, so
         * punctuation that ends a sentence stays outside the match.
         */
        private const val URL_REGEX =
            "\\b(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]"
    }
}
