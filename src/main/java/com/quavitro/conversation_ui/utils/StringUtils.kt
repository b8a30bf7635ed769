/*
 * Finds the first index where two strings differ, or INDEX_NOT_FOUND when they are equal.
 */
package com.quavitro.conversation_ui.utils

object StringUtils {
    const val INDEX_NOT_FOUND = -1

    /**
     * "abc" vs "abd" gives 2, and "ab" vs "abc" gives 2, where the shorter string ends. Any empty
     * input gives 0, even when both are empty.
     */
    fun indexOfDifference(s1: String, s2: String): Int {
        if (s1.isEmpty() || s2.isEmpty()) return 0
        if (s1 == s2) return INDEX_NOT_FOUND
        var i = 0
        while (i < s1.length && i < s2.length) {
            if (s1[i] != s2[i]) {
                break
            }
            i++
        }
        return if (i < s2.length || i < s1.length) i else INDEX_NOT_FOUND
    }
}
