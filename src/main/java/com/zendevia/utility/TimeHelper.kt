package com.zendevia.utility

import java.util.Date

/**
 * Clock and date helpers; the points in time it returns are epoch milliseconds.
 */
interface TimeHelper {
    fun currentTime(): Long

    fun currentTimeMillis(): Long

    /** Parses an ISO-8601 UTC date such as `2024-05-01T10:00:00Z` or `2024-05-01T10:00:00.123Z`. */
    fun parseUTCDate(date: String): Date?

    fun nextHourTime(): Long

    fun tomorrowTime(): Long

    fun dayAfterTomorrowTime(): Long

    fun nextWeekTime(): Long

    /** Milliseconds as seconds, rounded to microseconds. */
    fun millisToSecondsAndMicrosecondsPrecision(millis: Long): Double
}
